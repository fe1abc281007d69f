package app.core;

import android.app.Activity;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.obvivio.freemusicplayer.mp3player.R;

/**
 * When the ad of a screen with the big ad area fails to load, hides the ad area and shows the
 * card in its place.
 */
public class MainNativeAdListener extends AdListener {

    public final View adContainer;
    public final CardView adCard;

    public MainNativeAdListener(Activity activity) {
        this(activity.findViewById(R.id.lytTempBig), (CardView) activity.findViewById(R.id.view1));
    }

    public MainNativeAdListener(View adContainer, CardView adCard) {
        this.adContainer = adContainer;
        this.adCard = adCard;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        adContainer.setVisibility(View.GONE);
        adCard.setVisibility(View.VISIBLE);
    }
}
