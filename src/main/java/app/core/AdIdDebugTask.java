/*
 * Asks Google Play services whether the advertising ID is a fake one meant for debug logging, then
 * writes the answer into the shared AdDebugState fields and logs it. Any of the four caught
 * failures is logged and counted as false, so the state is still marked set afterwards.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.internal.util.zza;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdIdDebugTask extends zza {

    public Context context;

    public AdIdDebugTask(Context context) {
        this.context = context;
    }

    @Override
    public final void zzwc() {
        boolean isAdIdFakeForDebugLogging;
        try {
            isAdIdFakeForDebugLogging = AdvertisingIdClient.getIsAdIdFakeForDebugLogging(this.context);
        } catch (IOException | IllegalStateException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            Logger.logError("Fail to get isAdIdFakeForDebugLogging", e);
            // Using false here lets the block below mark the state as set even when the lookup
            // failed.
            isAdIdFakeForDebugLogging = false;
        }
        // Both fields are written under one lock, so a reader holding the same lock never sees
        // isSet true next to an old isAdIdFake.
        synchronized (AdDebugState.lock) {
            AdDebugState.isSet = true;
            AdDebugState.isAdIdFake = isAdIdFakeForDebugLogging;
        }
        Logger.logInfo(new StringBuilder(43).append("Update ad debug logging enablement as ").append(isAdIdFakeForDebugLogging).toString());
    }
}
