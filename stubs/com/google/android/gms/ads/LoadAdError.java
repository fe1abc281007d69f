package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob error of a failed ad load.
 */
public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
