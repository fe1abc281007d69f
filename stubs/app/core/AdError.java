package app.core;

/**
 * Stand-in for the ad SDK's internal error of an ad request: its code.
 */
public final class AdError {
    public final int code;

    public AdError(int code) {
        this.code = code;
    }
}
