package app.core;

import com.google.android.gms.ads.internal.util.zzf;

/**
 * Stand-in for the ad SDK's runtime: holds its settings store.
 */
public final class AdsRuntimeInfo {
    public final zzf settingsStore = new zzf();

    public zzf getSettingsStore() {
        return settingsStore;
    }
}
