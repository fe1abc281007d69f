package app.core;

/**
 * Stand-in for the ad SDK's exception of an interstitial that could not be shown.
 */
public final class InterstitialFailure extends Exception {

    public InterstitialFailure(Throwable cause) {
        super(cause);
    }
}
