package app.core;

/**
 * Stand-in for the ad SDK's ad response: its settings.
 */
public final class AdResponseInfo {
    public ResponseSettings settings;
}
