package app.core;

import android.view.View;

/**
 * Stand-in for the ad SDK's configuration of a banner's view.
 */
public final class BannerViewConfig {

    public BannerViewConfig(View view, AdWebView webView, AdSizeConfig size, boolean customClose, boolean fluidHeight, boolean manualTracking) {
    }
}
