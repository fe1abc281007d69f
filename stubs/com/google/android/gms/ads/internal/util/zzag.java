package com.google.android.gms.ads.internal.util;

import android.content.Context;

/**
 * Stand-in for the ad SDK's debug-gesture handler: its context (a) and its debug data (b).
 */
public final class zzag {
    public Context a;
    public String b;
}
