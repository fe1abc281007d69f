package app.core;

import com.google.android.gms.ads.AdListener;
import com.obvivio.freemusicplayer.mp3player.activities.SplashActivity;

/**
 * Listener of the splash interstitial: while it is open, AdsHelper.adOpened is set, as for the
 * interstitial of AdsHelper.
 */
public class InterstitialAdListener extends AdListener {

    public final SplashActivity activity;

    public InterstitialAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdOpened() {
        AdsHelper.adOpened = true;
    }

    @Override
    public void onAdClosed() {
        AdsHelper.adOpened = false;
    }
}
