package app.core;

/**
 * Stand-in for the ad SDK's wrapped request: its configuration.
 */
public final class RequestWrapper {
    public AdResponseInfo config;
}
