package app.core;

import android.content.Context;

/**
 * Stand-in for the ad SDK's banner loader: its context and the factories of the web view and the
 * banner component.
 */
public final class BannerAdLoader {
    public Context context;
    public WebViewFactory webViewFactory;
    public ComponentFactory componentFactory;

    public interface WebViewFactory {
        AdWebView create(AdSizeSpec size, AdConfiguration configuration, ResponseSettings settings);
    }

    public interface ComponentFactory {
        BannerComponent create(AdRequestInfo requestInfo, BannerViewConfig viewConfig);
    }
}
