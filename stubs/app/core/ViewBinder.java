/*
 * Records the bound web view and ignores reuse; attach sizes the view and returns an already
 * completed future holding it.
 */
package app.core;

import android.view.ViewGroup;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for the ad SDK's binder of a banner's web view.
 */
public final class ViewBinder {
    public AdWebView webView;

    public void bind(AdWebView webView, boolean reuse) {
        this.webView = webView;
    }

    public static ListenableFuture attach(AdWebView webView, int height, int width) {
        webView.getView().setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return Futures.immediateFuture(webView);
    }
}
