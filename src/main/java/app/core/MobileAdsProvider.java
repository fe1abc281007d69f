/*
 * Factory that returns the runtime info from zzp.zzlo after passing it to CheckUtils.checkNotNull;
 * the module argument is not kept.
 */
package app.core;

import com.google.android.gms.ads.internal.zzp;

public final class MobileAdsProvider implements Factory {
    public MobileAdsProvider(AdsModule module) {
    }

    @Override
    public final Object get() {
        AdsRuntimeInfo instance = zzp.zzlo();
        CheckUtils.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
