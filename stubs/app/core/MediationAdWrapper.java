package app.core;

/**
 * Stand-in for the ad SDK's mediated ad: its delegate is set once the ad is created.
 */
public final class MediationAdWrapper {
    public Object delegate;

    public MediationAdWrapper(AdResponseData response, MediationAdapter adapter, boolean flag) {
    }
}
