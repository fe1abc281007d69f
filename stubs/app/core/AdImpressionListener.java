package app.core;

/**
 * Stand-in for the ad SDK's listener to an ad's impression.
 */
public interface AdImpressionListener {

    void onAdImpression();
}
