package com.google.android.gms.ads.internal.util;

/**
 * Stand-in for the ad SDK's settings store: the app settings JSON and the content opt-out.
 */
public final class zzf {
    public String appSettingsJson;
    public boolean contentVerticalOptedOut;

    public void setAppSettingsJson(String json) {
        appSettingsJson = json;
    }

    public void zzap(boolean optedOut) {
        contentVerticalOptedOut = optedOut;
    }
}
