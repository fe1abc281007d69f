package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's overlay: closing it finishes its activity.
 */
public final class zze {
    public final Activity activity;

    public zze(Activity activity) {
        this.activity = activity;
    }

    public void close() {
        activity.finish();
    }
}
