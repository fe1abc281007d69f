package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob ad event listener: the app's listeners override the events they need.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
