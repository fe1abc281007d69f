package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.MediaContent;

/**
 * Stand-in for the AdMob native ad. No ad service is rebuilt here: the ad is a placeholder whose
 * texts say so.
 */
public class UnifiedNativeAd {
    public final MediaContent mediaContent = new MediaContent();

    public String getHeadline() {
        return "Placeholder ad";
    }

    public String getBody() {
        return "Placeholder ad: no ad service here";
    }

    public String getCallToAction() {
        return "Placeholder";
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
