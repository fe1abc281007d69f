package app.core;

import android.app.Activity;

/**
 * Opens a screen as the app's other home-tile screens open: with the interstitial ad, if one is
 * loaded.
 */
public class ActivityInitializer {

    public ActivityInitializer(Activity activity) {
        AdsHelper.showInterstitialAd(activity);
    }
}
