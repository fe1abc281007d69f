package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.obvivio.freemusicplayer.mp3player.R;

/**
 * When the native banner fails to load, hides the container and the activity's banner and shows
 * adCard, as the screen does offline.
 */
public class NativeBannerAdListener extends AdListener {

    public final Activity activity;
    public final LinearLayout container;
    public final CardView adCard;

    public NativeBannerAdListener(Activity activity, LinearLayout container, CardView adCard) {
        this.activity = activity;
        this.container = container;
        this.adCard = adCard;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        container.setVisibility(View.GONE);
        activity.findViewById(R.id.fb_native_banner).setVisibility(View.GONE);
        adCard.setVisibility(View.VISIBLE);
    }
}
