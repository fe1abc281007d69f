package app.core;

/**
 * Stand-in for the ad SDK's internal error of an ad request: its code.
 */
public final class AdError {
    public int code;
}
