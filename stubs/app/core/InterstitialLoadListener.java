package app.core;

/**
 * Stand-in for the ad SDK's listener that a mediation adapter tells of its interstitial's load.
 */
public final class InterstitialLoadListener {

    public InterstitialLoadListener(LoaderAdapter adapter, AdController controller) {
    }
}
