/*
 * Full-screen player that pages vertically through a list of songs passed in the launching intent.
 * onCreate decodes the JSON song list and the start position from the extras and sets up an
 * adaptive banner when online. It then attaches a PagerFragmentAdapter that builds a
 * PlayerFragment for each page, and a scroll listener that scales each page by its distance from
 * the centre. The static flags exitRequested and restarted record back presses and restarts; pager
 * is static as well.
 */
package com.obvivio.freemusicplayer.mp3player.activities;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.obvivio.freemusicplayer.mp3player.Applicatin_main;
import com.obvivio.freemusicplayer.mp3player.R;

import java.util.ArrayList;

import app.core.AdViewListener;
import app.core.AdsHelper;
import androidx.appcompat.app.AppCompatActivity;
import app.core.PagerFragmentAdapter;
import app.core.PlayerFragment;
import app.core.SongItem;

public class PlayerActivity extends AppCompatActivity
{
    public static RecyclerViewPager pager;
    public PagerFragmentAdapter pagerAdapter;
    public ArrayList<SongItem>songs;
    /**
     * Set after a back press; because it is static, it stays true across instances until it is
     * reset.
     */
    public static boolean exitRequested=false;
    public ImageView backButton;
    public AdView adView;
    public FrameLayout adContainer;
    public LinearLayout bannerContainer;
    public TextView adMessageText;
    public int currentPosition;
    public LinearLayoutManager layoutManager;
    public static boolean restarted=false;

    /**
     * Dispatches the back press first, then sets exitRequested; it is written through this but is
     * static.
     */
    @Override
    public void onBackPressed()
    {
        getOnBackPressedDispatcher().onBackPressed();
        this.exitRequested=true;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Keeps the screen on while the player is showing.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_player);
        StackTraceElement[] methods = Thread.currentThread().getStackTrace();
        String     string = null;
        for (int i = 2; i < 5;i++)
        {
            StackTraceElement method = methods[i];
            string = method.toString();
        }
        Applicatin_main.firebaseAnalytics.logEvent("oncreate_Mydownload_video_play_act", Applicatin_main.eventBundle);
        AdsHelper.showInterstitialAd(this);
        // WindowManager.LayoutParams.FLAG_FULLSCREEN hides the status bar while the player is
        // open.
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.pager = (RecyclerViewPager) findViewById(R.id.pagerView);
        this.backButton = (ImageView) findViewById(R.id.backbtn);
        // Without extras, songs stays null and currentPosition stays 0; the adapter's try blocks
        // turn that into zero pages.
        Bundle extras=getIntent().getExtras();
        if (extras != null)
        {
            this.currentPosition=extras.getInt("position", 0);
            String listArray=extras.getString("list_as_string");
            // The list arrives as a JSON string under list_as_string and is rebuilt through a Gson
            // TypeToken, which keeps the SongItem element type that a plain ArrayList class
            // literal would lose.
            songs=(new Gson()).fromJson(listArray, new TypeToken<ArrayList<SongItem>>(){}.getType());
        }
        adContainer=(FrameLayout) findViewById(R.id.adView);
        bannerContainer=(LinearLayout) findViewById(R.id.banner_container);
        adMessageText=(TextView) findViewById(R.id.txtMessageAds);
        // Offline, both banner areas are hidden and a text message is shown in their place.
        if (!AdsHelper.isNetworkAvailable(this))
        {
            this.bannerContainer.setVisibility(View.GONE);
            this.adContainer.setVisibility(View.GONE);
            this.adMessageText.setVisibility(View.VISIBLE);
        }
        else
        {
            this.adView = new AdView(this);
            this.adView.setAdUnitId(AdsHelper.bannerAdUnitId);
            this.adContainer.addView(this.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            // The adaptive banner is sized from the screen width in dp: 1080 px at density 2.75
            // gives 392.7, which the int cast truncates to 392.
            AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
            this.adView.setAdSize(currentOrientationAnchoredAdaptiveBannerAdSize);
            this.adView.setAdListener(new AdViewListener(this));
            this.adView.loadAd(adRequest);
        }
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayerActivity.this.onBackPressed();
            }
        });
        this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.pager.setTriggerOffset(0.15f);
        this.pager.setFlingFactor(0.25f);
        this.pager.setLayoutManager(this.layoutManager);
        this.pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager())
        {
            // Any exception, such as songs being null, reports zero pages instead of crashing.
            @Override
            public int getCount()
            {
                try
                {
                    return PlayerActivity.this.songs.size();
                }
                catch (Exception e)
                {
                    return 0;
                }
            }

            // Builds a new PlayerFragment for the song at the position and ignores the saved
            // state; a failed lookup returns null.
            @Override
            public Fragment getItem(int position, Fragment.SavedState state)
            {
                Fragment fragment;
                try
                {
                    fragment = new PlayerFragment(PlayerActivity.this.songs.get(position), position);
                } catch (Exception e) {
                    fragment = null;
                }
                return fragment;
            }

            // Empty, so no teardown runs when a page leaves the pager.
            @Override
            public void destroyItem(int position, Fragment fragment)
            {
            }
        };
        this.pager.setAdapter(this.pagerAdapter);
        // Starts at the position read from the intent.
        this.pager.scrollToPosition(this.currentPosition);
        this.pager.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            // Scales each visible page. offset is half the difference between the pager width and
            // the first child's width. A page whose top is above offset by up to its own height
            // shrinks linearly: height 1000, offset 0, top -500 gives 1 - 500/1000*0.1 = 0.95, and
            // higher pages stay at 0.9. Below offset, a page whose top is still within the pager
            // gets 0.9 + ((pagerHeight - offset) - top)/height*0.1, so pager height 1000 and top
            // 500 also give 0.95.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                int childCount = PlayerActivity.this.pager.getChildCount();
                int width = PlayerActivity.this.pager.getChildAt(0).getWidth();
                int offset = (int) (((float) (PlayerActivity.this.pager.getWidth() - width)) / 2.0f);
                for (int i = 0; i < childCount; i++) {
                    View childAt = recyclerView.getChildAt(i);
                    float f = 0.9f;
                    if (childAt.getTop() <= offset)
                    {
                        if (childAt.getTop() >= offset - childAt.getHeight())
                        {
                            f = 1.0f - ((((float) (offset - childAt.getTop())) * 1.0f) / ((float) childAt.getHeight()) * 0.1f);
                        }
                        childAt.setScaleX(f);
                        childAt.setScaleY(f);
                    } else {
                        if (childAt.getTop() <= recyclerView.getHeight() - offset) {
                            f = 0.9f + ((((float) ((recyclerView.getHeight() - offset) - childAt.getTop())) * 1.0f) / ((float) childAt.getHeight()) * 0.1f);
                        }
                        childAt.setScaleX(f);
                        childAt.setScaleY(f);
                    }
                }
            }
        });
    }

    /**
     * Records that the activity came back from the stopped state; static, like exitRequested.
     */
    @Override
    public void onRestart()
    {
        super.onRestart();
        this.restarted=true;
    }
    @Override
    public void onResume()
    {
        super.onResume();
    }
}
