package app.core;

import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's binder of a banner's web view.
 */
public final class ViewBinder {
    public AdWebView webView;

    public void bind(AdWebView webView, boolean reuse) {
        this.webView = webView;
    }

    public static PendingResult attach(AdWebView webView, int height, int width) {
        webView.getView().setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return FutureUtils.immediate(webView);
    }
}
