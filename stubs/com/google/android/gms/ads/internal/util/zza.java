package com.google.android.gms.ads.internal.util;

/**
 * Stand-in for the ad SDK's background task: its work is zzwc().
 */
public abstract class zza {

    public abstract void zzwc();
}
