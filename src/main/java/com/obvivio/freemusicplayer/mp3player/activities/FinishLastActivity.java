/*
 * Shows an exit confirmation screen with a native ad, a 3-column grid of the app list held by
 * MainActivity, and a rate button. Choosing yes closes this activity and the ones below it in its
 * task and sets the shared adsPaused flag. Choosing no goes back to the previous screen. The rate
 * button opens the store listing, trying the market scheme first and falling back to the web page.
 */
package com.obvivio.freemusicplayer.mp3player.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.obvivio.freemusicplayer.mp3player.Applicatin_main;
import com.obvivio.freemusicplayer.mp3player.R;

import app.core.AppListAdapter;
import app.core.AdsHelper;
import app.core.MainNativeAdListener;
import app.core.MainNativeAdLoadedListener;
import app.core.StringUtil;

public class FinishLastActivity extends Activity {

    public TextView yesButton, noButton, rateUsButton;
    public RecyclerView recyclerView;

    public FrameLayout adContainer;
    public UnifiedNativeAd nativeAd;
    public FrameLayout adPlaceholder;
    public CardView cardView;
    public int screenHeight;

    public Space space;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finishlast_activity);

        Thread thread = Thread.currentThread();
        StackTraceElement[] stackTrace = thread.getStackTrace();
        for (int i = 2; i < 5; i++) {
            StackTraceElement enclosingMethodName = stackTrace[i];
            enclosingMethodName.toString();
        }

        // Send the event
        Applicatin_main.firebaseAnalytics.logEvent("oncreate_exite_act",Applicatin_main.eventBundle);

        // The mobile ads library is initialized before the native ad request below is made.
        MobileAds.initialize(this);

        yesButton = findViewById(R.id.tvyes);
        noButton = findViewById(R.id.tvno);
        rateUsButton = findViewById(R.id.rateus);
        recyclerView = findViewById(R.id.recycler_view);


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;

        space = findViewById(R.id.space);

        ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
        // Same sizing as the player screen: the spacer is a fifth of the display height.
        layoutParams.height = screenHeight / 5;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        space.setLayoutParams(layoutParams);

        adContainer = findViewById(R.id.lytTempBig);
        NativeAdLayout smallAdContainer = findViewById(R.id.native_ad_container);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        cardView = findViewById(R.id.view1);

        if (AdsHelper.isNetworkAvailable(FinishLastActivity.this)) {

            adContainer.setVisibility(View.VISIBLE);
            // Requests the ad with the alternate native unit id, and only when a network is
            // available.
            AdLoader.Builder builder = new AdLoader.Builder(this, AdsHelper.nativeAdUnitIdAlt);
            builder.forUnifiedNativeAd(
                    new MainNativeAdLoadedListener(this));
            AdLoader adLoader = builder.withAdListener(new MainNativeAdListener(this)).build();
            StringUtil.loadAd(adLoader);


        }
        // The grid is filled only when the list in MainActivity exists and has entries; otherwise
        // the recycler view has no adapter.
        if (MainActivity.appList != null && !MainActivity.appList.isEmpty()) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(new AppListAdapter(FinishLastActivity.this, MainActivity.appList));
        }

        rateUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The market scheme needs a store app to handle it; without one,
                    // ActivityNotFoundException leads to the web listing instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.obvivio.freemusicplayer.mp3player")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.obvivio.freemusicplayer.mp3player")));
                }
            }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity; the flag is set after that call returns.
                FinishLastActivity.this.finishAffinity();
                AdsHelper.adsPaused = true;
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


}
