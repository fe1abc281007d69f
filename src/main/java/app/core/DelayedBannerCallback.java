/*
 * Completion callback for a delayed banner load. On success the result is cast to LoadedAd and
 * started. On failure the Throwable becomes an AdError, which goes first to the ad's listener and
 * then to the failure reporter with its code.
 */
package app.core;

import com.google.common.util.concurrent.FutureCallback;

public final class DelayedBannerCallback implements FutureCallback {
    public final DelayedBannerAd ad;

    public DelayedBannerCallback(DelayedBannerAd ad) {
        this.ad = ad;
    }

    @Override
    public final void onSuccess(Object obj) {
        ((LoadedAd) obj).start();
    }

    @Override
    public final void onFailure(Throwable th) {
        // The error is built against the request info of the provider's current value at the
        // moment of failure.
        AdError error = AdUtils.toAdError(th, this.ad.provider.current().requestInfo);
        this.ad.listener.onAdFailedToLoad(new AdFailedEvent(error));
        AdUtils.reportFailure(error.code, th, "DelayedBannerAd.onFailure");
    }
}
