package app.core;

/**
 * Stand-in for the ad SDK's loader of a mediated ad.
 */
public interface MediationLoader {

    void load(RequestWrapper wrapper, AdResponseData request, AdController controller) throws InterstitialException;

    Object createAd(RequestWrapper wrapper, AdResponseData request, AdController controller);
}
