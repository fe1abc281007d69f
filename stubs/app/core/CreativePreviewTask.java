package app.core;

import com.google.android.gms.ads.internal.util.zzag;

/**
 * Stand-in for the ad SDK's debug creative preview request; there is no ad server to ask here.
 */
public final class CreativePreviewTask implements Runnable {

    public CreativePreviewTask(zzag target) {
    }

    @Override
    public void run() {
    }
}
