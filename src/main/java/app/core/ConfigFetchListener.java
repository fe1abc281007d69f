/*
 * Handles the end of a remote-config fetch started from the splash activity. On success it sets
 * the activity's permissionRequested flag and copies seven ad unit ids from the activity's
 * remoteConfig into AdsHelper's static fields. On failure nothing is changed, so AdsHelper keeps
 * whatever ids it held before.
 */
package app.core;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.obvivio.freemusicplayer.mp3player.activities.SplashActivity;

public class ConfigFetchListener implements OnCompleteListener<Void> {
    public final SplashActivity activity;
    
    public ConfigFetchListener(SplashActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            activity.permissionRequested = true;
            // Concatenating with "" turns each config value into a String through its toString,
            // which is the type the AdsHelper fields receive.
            AdsHelper.nativeAdUnitId = "" +
                    activity.remoteConfig.getValue("google_native");
            AdsHelper.nativeAdUnitIdAlt = "" +
                    activity.remoteConfig.getValue("google_native_exite");
            AdsHelper.nativeAdUnitIdTwo = "" +
                    activity.remoteConfig.getValue("google_small_native");
            AdsHelper.bannerAdUnitId = "" +
                    activity.remoteConfig.getValue("google_banner");
            AdsHelper.interstitialAdUnitId = "" +
                    activity.remoteConfig.getValue("google_intr");
            AdsHelper.interstitialAdUnitIdAlt = "" +
                    activity.remoteConfig.getValue("google_intr_splash");
            AdsHelper.appOpenAdUnitId = "" +
                    activity.remoteConfig.getValue("openapp_ads");
        }
    }
}
