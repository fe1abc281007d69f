package app.core;

import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

/**
 * Puts the loaded ad in the ad slot of the video grid.
 */
public class VideoAdLoadedListener extends MainNativeAdLoadedListener {

    public VideoAdLoadedListener(VideoListFragment.VideoAdapter adapter, FrameLayout adPlaceholder, CardView adCard) {
        super(adapter.context, adPlaceholder, adCard);
    }
}
