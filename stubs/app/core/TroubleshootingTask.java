package app.core;

import com.google.android.gms.ads.internal.util.zzag;

/**
 * Stand-in for the ad SDK's debug troubleshooting request; there is no ad server to ask here.
 */
public final class TroubleshootingTask implements Runnable {

    public TroubleshootingTask(zzag target) {
    }

    @Override
    public void run() {
    }
}
