package app.core;

import android.view.View;

/**
 * Stand-in for the ad SDK's web view that shows an ad.
 */
public interface AdWebView extends AdHost {

    View getView();
}
