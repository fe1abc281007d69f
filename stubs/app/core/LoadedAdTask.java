package app.core;

/**
 * Stand-in for the ad SDK's component of a loaded mediated ad.
 */
public interface LoadedAdTask {

    Object getDelegate();

    Object getListener();

    Object getAd();
}
