package app.core;

import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

/**
 * When the ad of the video grid's ad slot fails to load, hides the placeholder and shows the card.
 */
public class VideoAdListener extends MainNativeAdListener {

    public VideoAdListener(VideoListFragment.VideoAdapter adapter, FrameLayout adPlaceholder, CardView adCard) {
        super(adPlaceholder, adCard);
    }
}
