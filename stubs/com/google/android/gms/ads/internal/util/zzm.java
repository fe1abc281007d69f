package com.google.android.gms.ads.internal.util;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's utilities: whether the user is present (c), and a URI's query as a map.
 */
public final class zzm {
    public boolean c;

    public static Map<String, String> zzg(Uri uri) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
