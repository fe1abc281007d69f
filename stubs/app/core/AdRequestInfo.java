package app.core;

/**
 * Stand-in for the ad SDK's information on an ad request that an ad component is built with.
 */
public final class AdRequestInfo {

    public AdRequestInfo(AdTransaction transaction, AdConfiguration configuration, Object extra) {
    }
}
