/*
 * Shows a freshly loaded unified native ad in place of the other ad views. It reveals the
 * container, hides the given card and the activity's fb_native_banner view, and inflates an ad
 * layout. It then registers that layout's media, headline, body and call-to-action views on the ad
 * view, fills them from the ad, and makes the layout the container's only child.
 */
package app.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.obvivio.freemusicplayer.mp3player.R;

public class NativeAdLoadedListener  implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final LinearLayout container;
    public final CardView adCard;
    public final Activity activity;

    public NativeAdLoadedListener(Activity activity, LinearLayout container, CardView adCard) {
        this.container = container;
        this.adCard = adCard;
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(final UnifiedNativeAd unifiedNativeVideoAd) {

        container.setVisibility(View.VISIBLE);
        adCard.setVisibility(View.GONE);
        // The activity must contain this view, or findViewById returns null and the call throws.
        activity.findViewById(R.id.fb_native_banner).setVisibility(View.GONE);

        LayoutInflater inflater = activity.getLayoutInflater();

        // With a null parent the layout is attached only by addView below, and its root's XML
        // layout parameters are not applied.
        final View adView = inflater.inflate(R.layout.google_native_banner_start, null);

        final UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) adView.findViewById(R.id.ad_view);

        final MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);

        // All asset views are registered before setNativeAd, the call that binds the ad to the
        // views already set.
        unifiedNativeAdView.setMediaView(mediaView);

        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);

        mediaView.setMediaContent(unifiedNativeVideoAd.getMediaContent());

        TextView tvSponsored = unifiedNativeAdView.findViewById(R.id.ad_notification_view);

        TextView descriptionTextView = (TextView) unifiedNativeAdView.findViewById(R.id.ad_body);

        final Button actionButton = (Button) unifiedNativeAdView.findViewById(R.id.ad_call_to_action);

        unifiedNativeAdView.setHeadlineView((TextView) unifiedNativeAdView.findViewById(R.id.ad_headline));

        unifiedNativeAdView.setBodyView(descriptionTextView);

        unifiedNativeAdView.setCallToActionView(actionButton);

        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(unifiedNativeVideoAd.getHeadline());

        ((TextView) unifiedNativeAdView.getBodyView()).setText(unifiedNativeVideoAd.getBody());

        ((Button) unifiedNativeAdView.getCallToActionView()).setText(unifiedNativeVideoAd.getCallToAction());

        unifiedNativeAdView.setNativeAd(unifiedNativeVideoAd);

        // Clearing first makes a later load replace the shown ad instead of adding a second one.
        container.removeAllViews();

        container.addView(adView);
    }
}
