/*
 * Shows an interstitial through the AdController's delegate, cast to InterstitialService: it first
 * passes the reward flag to configure, then asks the service's adapter to show. A Throwable from
 * showing is wrapped in InterstitialException, which the outer catch logs and turns into the
 * checked InterstitialFailure.
 */
package app.core;

import android.content.Context;

public final class InterstitialShower implements InterstitialAction {

    public final AdController interstitialOwner;

    public InterstitialShower(AdController adController) {
        interstitialOwner = adController;
    }

    @Override
    public final void showInterstitial(boolean isRewardOwner, Context context) throws InterstitialFailure {
        final AdController adController = interstitialOwner;
        try {
            ((InterstitialService) adController.delegate).configure(isRewardOwner);
            final InterstitialService interstitialService = (InterstitialService) adController.delegate;
            interstitialService.getClass();
            try {
                interstitialService.adapter.showInterstitial();
                return;
            } catch (Throwable throwable) {
                // Wrapping lets the outer catch handle every failure from the adapter in one
                // place.
                throw new InterstitialException(throwable);
            }
        } catch (InterstitialException e) {
            Logger.logWarning("Cannot show interstitial.");
            // getCause() unwraps the InterstitialException, so the caller gets the adapter's
            // original Throwable as the cause.
            InterstitialFailure interstitialFailure = new InterstitialFailure(e.getCause());
            throw interstitialFailure;
        }
    }
}
