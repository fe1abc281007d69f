package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the AdMob SDK entry point. No ad service is rebuilt here, so there is nothing to
 * set up: the stand-in ads answer without it.
 */
public class MobileAds {

    public static void initialize(Context context) {
    }
}
