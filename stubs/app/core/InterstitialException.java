package app.core;

/**
 * Stand-in for the ad SDK's exception of a failed call into an interstitial's adapter.
 */
public final class InterstitialException extends Exception {

    public InterstitialException(Throwable cause) {
        super(cause);
    }
}
