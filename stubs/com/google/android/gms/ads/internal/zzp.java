package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.util.zzm;

import app.core.AdsRuntimeInfo;

/**
 * Stand-in for the ad SDK's registry of shared parts: the utilities and the runtime.
 */
public final class zzp {
    public static final zzm utils = new zzm();
    public static final AdsRuntimeInfo runtime = new AdsRuntimeInfo();

    public static zzm zzkq() {
        return utils;
    }

    public static AdsRuntimeInfo zzku() {
        return runtime;
    }

    public static AdsRuntimeInfo zzlo() {
        return runtime;
    }
}
