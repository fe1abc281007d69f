package app.core;

/**
 * Stand-in for the ad SDK's loaded ad; the stand-in has nothing to start.
 */
public final class LoadedAd {

    public void start() {
    }
}
