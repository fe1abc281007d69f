package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob callback of a full-screen ad (shown, dismissed, failed to show).
 */
public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
