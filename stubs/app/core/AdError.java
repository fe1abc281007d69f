package app.core;

/**
 * Stand-in for the ad SDK's internal error of an ad request: its code and message.
 */
public final class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
