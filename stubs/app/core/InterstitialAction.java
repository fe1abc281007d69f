package app.core;

import android.content.Context;

/**
 * Stand-in for the ad SDK's action that shows an interstitial.
 */
public interface InterstitialAction {

    void showInterstitial(boolean isRewardOwner, Context context) throws InterstitialFailure;
}
