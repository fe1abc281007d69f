package app.core;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.obvivio.freemusicplayer.mp3player.R;

/**
 * The banner's listener: a loaded banner hides the message shown in its place; a failed one hides
 * the banner views and shows the message, as the screen does offline.
 */
public class AdViewListener extends AdListener {

    public final Activity activity;

    public AdViewListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.findViewById(R.id.txtMessageAds).setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.findViewById(R.id.banner_container).setVisibility(View.GONE);
        activity.findViewById(R.id.adView).setVisibility(View.GONE);
        activity.findViewById(R.id.txtMessageAds).setVisibility(View.VISIBLE);
    }
}
