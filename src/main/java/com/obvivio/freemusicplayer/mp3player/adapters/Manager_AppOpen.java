/*
 * Shows a full-screen app-open ad when the app process comes back to the foreground, and keeps one
 * ad loaded for the next time. The constructor registers the object for per-activity callbacks,
 * which record the activity to show the ad over, and for process-wide lifecycle events, which
 * drive showing and loading. The static appOpenAd holds the single loaded ad. loadAd fills it
 * through AdLoadCallback, and the dismiss callback clears it so a new one is fetched. On pause,
 * AdsHelper.adsEnabled is set from AdsHelper.adOpened, and a true value stops the next start from
 * showing the ad.
 */
package com.obvivio.freemusicplayer.mp3player.adapters;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.obvivio.freemusicplayer.mp3player.Applicatin_main;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Date;

import app.core.AdsHelper;

public class Manager_AppOpen implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Set by the constructor, so it points to the most recently built manager.
     */
    public static Manager_AppOpen instance;
    public final Applicatin_main app;
    public Activity currentActivity;

    /**
     * Static and shared by every instance. Null means no ad is held, which is the only case in
     * which loadAd sends a request.
     */
    public static AppOpenAd appOpenAd = null;
    public static boolean isAdShowing = false;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public Manager_AppOpen(Applicatin_main app) {
        instance = this;
        this.app = app;
        // Activity callbacks keep currentActivity up to date, because showing an ad needs an
        // Activity and process events do not supply one.
        this.app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the app's first activity starts, not on every
     * switch between activities.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        new StringBuilder("...onStart......appOpenAd ::: ").append(appOpenAd).toString();
        // All three must hold: no ad on screen, an ad already loaded, and adsEnabled false. For
        // example, if adOpened was true at the last pause, adsEnabled is true and the show is
        // skipped.
        if (!isAdShowing && appOpenAd != null && !AdsHelper.adsEnabled) {
            appOpenAd.show(currentActivity, new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Clearing the ad before loadAd is required, because loadAd does nothing while
                    // appOpenAd is non-null.
                    appOpenAd = null;
                    isAdShowing = false;
                    loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    adError.getMessage();
                    // The ad that failed is dropped, so the next start loads a new one.
                    appOpenAd = null;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // isAdShowing becomes true only once the ad is actually on screen, and only
                    // dismissal resets it.
                    isAdShowing = true;
                }
            });
        }
        // When an ad was just shown, appOpenAd is still set until dismissal, so this call starts
        // no second request.
        loadAd();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Copies adOpened into adsEnabled when the app goes to the background, and onStart reads
        // that value.
        if (!AdsHelper.adOpened) {
            AdsHelper.adsEnabled = false;
        } else {
            AdsHelper.adsEnabled = true;
        }
    }

    /**
     * Requests a portrait app-open ad for AdsHelper.appOpenAdUnitId, with a new callback each
     * time. The result arrives later in AdLoadCallback.
     */
    public void loadAd() {
        new StringBuilder("........appOpenAd ::: ").append(appOpenAd).toString();
        if (appOpenAd == null) {
            loadCallback = new AdLoadCallback();
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    app,
                    AdsHelper.appOpenAdUnitId,
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    loadCallback);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference when any activity is destroyed, even one that is not currently
        // recorded.
        currentActivity = null;
    }

    public class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

        @Override
        public void onAppOpenAdLoaded(AppOpenAd ad) {
            // The ad is only stored here, and the next onStart shows it.
            appOpenAd = ad;
            new Date().getTime();
        }

        @Override
        public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
            // After a failed load appOpenAd stays null, so the next loadAd call tries again.
            loadAdError.getMessage();
        }
    }

}
