/*
 * Screen for saved downloads. It logs an analytics event and shows the splash interstitial if it
 * is loaded, otherwise asking AdsHelper to show one. When online it loads a small native banner
 * ad, then fills a tabbed ViewPager from MySavePagerAdapter. Back handling goes through the
 * activity's back dispatcher, and the on-screen back image takes the same path.
 */
package com.obvivio.freemusicplayer.mp3player.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.material.tabs.TabLayout;
import com.obvivio.freemusicplayer.mp3player.Applicatin_main;
import com.obvivio.freemusicplayer.mp3player.R;

import app.core.StringUtil;
import app.core.AdsHelper;
import app.core.NativeAdLoadedListener;
import app.core.NativeBannerAdListener;
import androidx.appcompat.app.AppCompatActivity;
import app.core.MySavePagerAdapter;

public class MySaveActivity extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView back;

    public NativeAdLayout fb_native_banner;
    public LinearLayout nativeBannerLayout;
    public CardView bannerSmallCard;

    @Override
    public void onBackPressed() {
        // Delegates to the dispatcher so any registered back callbacks run before the default
        // finish.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysave);

        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            StackTraceElement element = stackTraceElements[i];
            String methodName = element.toString();
        }

        Applicatin_main.firebaseAnalytics.logEvent("oncreate_Mydownload_song_video_act", Applicatin_main.eventBundle);

        if (SplashActivity.interstitialAd!=null && SplashActivity.interstitialAd.isLoaded()) {
            SplashActivity.interstitialAd.show();
            Applicatin_main.firebaseAnalytics.logEvent("splash_inter_show_mydownload_act", Applicatin_main.eventBundle);
        }
        else {
            AdsHelper.showInterstitialAd(MySaveActivity.this);
        }

        viewPager = (ViewPager) findViewById(R.id.viewpager_wp);
        tabLayout = (TabLayout) findViewById(R.id.simpleTabLayout);
        back = (ImageView) findViewById(R.id.backbtn);

        nativeBannerLayout =  findViewById(R.id.native_banner);
        bannerSmallCard =  findViewById(R.id.banner_small);
        fb_native_banner =  findViewById(R.id.fb_native_banner);


        // The banner layout and card are passed to both the load listener and the failure
        // listener.
        if (AdsHelper.isNetworkAvailable(MySaveActivity.this)) {
            /* Banner ad ( Small ) with HEAD ->*/

            AdLoader.Builder builder = new AdLoader.Builder(this, AdsHelper.nativeAdUnitIdTwo)
                    .forUnifiedNativeAd(new NativeAdLoadedListener(this,nativeBannerLayout,bannerSmallCard));
            AdLoader adLoader = builder
                    .withAdListener(new NativeBannerAdListener(this,nativeBannerLayout,bannerSmallCard))
                    .build();

            StringUtil.loadAd(adLoader);
        }else {
            // Offline, both native ad containers are hidden and the small card is shown in their
            // place.
            nativeBannerLayout.setVisibility(View.GONE);
            fb_native_banner.setVisibility(View.GONE);
            bannerSmallCard.setVisibility(View.VISIBLE);
        }

        MySavePagerAdapter viewPagerAdapter = new MySavePagerAdapter(getSupportFragmentManager(), MySaveActivity.this);
        viewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so the margin loop below sees the
        // final tab count.
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Child 0 of the TabLayout is its inner strip holding one view per tab. Each tab gets
            // 35 px of left and right margin, applied through requestLayout.
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(35, 0, 35, 0);
            tab.requestLayout();
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the overridden onBackPressed, the same path as the system back key.
                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
