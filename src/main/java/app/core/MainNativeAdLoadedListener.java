/*
 * Puts a loaded native ad into a screen's ad placeholder. The fallback card is hidden and a
 * native-ad layout is inflated. Its media, headline, body and call-to-action views are registered
 * with the UnifiedNativeAdView and filled from the ad. The ad is then bound, and the result
 * replaces whatever the placeholder held. The one-argument constructor finds the placeholder and
 * the card by id in the activity.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.obvivio.freemusicplayer.mp3player.R;

/**
 * When an ad loads on a screen with the big ad area, hides the card shown in its place and puts
 * the inflated ad view in the placeholder.
 */
public class MainNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final Context context;
    public final FrameLayout adPlaceholder;
    public final CardView adCard;

    public MainNativeAdLoadedListener(Activity activity) {
        this(activity, (FrameLayout) activity.findViewById(R.id.fl_adplaceholder), (CardView) activity.findViewById(R.id.view1));
    }

    public MainNativeAdLoadedListener(Context context, FrameLayout adPlaceholder, CardView adCard) {
        this.context = context;
        this.adPlaceholder = adPlaceholder;
        this.adCard = adCard;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

        adCard.setVisibility(View.GONE);

        // Inflated with no parent, so the view is only attached when it is added to the
        // placeholder at the end.
        View adView = LayoutInflater.from(context).inflate(R.layout.google_native_banner_start, null);

        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) adView.findViewById(R.id.ad_view);

        MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);

        // Asset views are registered on the ad view so that the SDK knows which views show which
        // assets.
        unifiedNativeAdView.setMediaView(mediaView);

        mediaView.setMediaContent(unifiedNativeAd.getMediaContent());

        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));

        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));

        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));

        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) unifiedNativeAdView.getBodyView()).setText(unifiedNativeAd.getBody());

        ((Button) unifiedNativeAdView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

        // Binding comes after every asset view is registered and filled.
        unifiedNativeAdView.setNativeAd(unifiedNativeAd);

        // Cleared first, so a later ad replaces the earlier one instead of stacking under it.
        adPlaceholder.removeAllViews();

        adPlaceholder.addView(adView);
    }
}
