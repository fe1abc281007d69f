/*
 * Shows a screen of search tags loaded over the network, and switches to three tabbed search
 * engines when the user searches. onCreate binds the views, loads a native ad when online, and
 * sets up the drawer and the pager. It then calls loadTags, whose GET goes through VolleyService.
 * The response comes back to this activity's IResult callbacks: notifySuccess fills the TagGroup,
 * and notifyError swaps in the no-connection layouts. search toggles the layouts into results mode
 * and forwards the query to each engine fragment that is ready. onBackPressed undoes results mode,
 * so the activity moves between a tags state and a results state.
 */
package com.obvivio.freemusicplayer.mp3player.activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.obvivio.freemusicplayer.mp3player.R;
import com.obvivio.freemusicplayer.mp3player.model.Constants;
import com.obvivio.freemusicplayer.mp3player.model.IResult;
import com.obvivio.freemusicplayer.mp3player.model.VolleyService;

import java.util.ArrayList;

import me.gujun.android.taggroup.TagGroup;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.ActivityInitializer;
import app.core.StringUtil;
import app.core.AdsHelper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBarDrawerToggle;
import app.core.NativeBannerAdListener;
import app.core.NativeAdLoadedListener;
import com.android.volley.VolleyError;
import app.core.SearchFragment;
import app.core.SearchResultsFragment;
import app.core.SharedSearchFragment;
import app.core.ViewPagerAdapter;

public class AllSongActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, IResult {

    public ProgressBar progressBar;
    public NavigationView navView;
    public DrawerLayout drawerLayout;
    public Toolbar toolbar;
    public RelativeLayout searchLayout,tagsGroupBlock,noInternetLayout,mainContainer;
    public LinearLayout noConnectionLayout,tagsLayout,nativeBannerLayout;

    /**
     * Static so the clear-button lambda and other classes can reach it as
     * AllSongActivity.searchInput; it holds the view from the most recent onCreate.
     */
    public static EditText searchInput;

    public ImageView clearImage;
    public TagGroup tagGroup;
    public VolleyService volleyService;
    public ArrayList<String> tagList;
    public SearchFragment engine1Fragment;
    public SearchResultsFragment engine2Fragment;
    public SharedSearchFragment engine3Fragment;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public CardView bannerSmall;
    public NativeAdLayout fbNativeBanner;
    public String searchText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allsong);


        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (int i = 2 ; i < 5; i++) {
            String methodName = stackTrace[i].toString();
        }

        drawerLayout = findViewById(R.id.drawer_layout);
        searchInput = findViewById(R.id.et_search);
        progressBar = findViewById(R.id.progress_bar);
        clearImage = findViewById(R.id.iv_clear);
        ImageView searchIcon = findViewById(R.id.iv_search);
        noConnectionLayout = findViewById(R.id.lyt_no_connection);
        navView = findViewById(R.id.nav_view);
        mainContainer =findViewById(R.id.mainContainer);
        noInternetLayout = findViewById(R.id.no_internet_connection);
        searchLayout = findViewById(R.id.serchlay);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tagGroup = findViewById(R.id.tags_group);
        tagsGroupBlock = findViewById(R.id.tags_group_block);
        viewPager = findViewById(R.id.view_pager);
        toolbar = findViewById (R.id.toolbar);
        tagsLayout = findViewById (R.id.tags_layout);

        nativeBannerLayout = findViewById (R.id.native_banner);
        bannerSmall = findViewById (R.id.banner_small);
        fbNativeBanner = findViewById (R.id.fb_native_banner);

        // Online, a unified native ad request is built for AdsHelper.nativeAdUnitId, and both
        // listeners get nativeBannerLayout and bannerSmall. Offline, both native containers are
        // hidden and bannerSmall is shown instead.
        if (AdsHelper.isNetworkAvailable(this)) {
            AdLoader.Builder builder = new AdLoader.Builder(this, AdsHelper.nativeAdUnitId);
            builder.forUnifiedNativeAd(new NativeAdLoadedListener(this, nativeBannerLayout, bannerSmall));
            StringUtil.loadAd(builder.withAdListener(new NativeBannerAdListener(this, nativeBannerLayout, bannerSmall)).build());
        }else {
            nativeBannerLayout.setVisibility(View.GONE);
            fbNativeBanner.setVisibility(View.GONE);
            bannerSmall.setVisibility(View.VISIBLE);
        }

        // Passing this as the result listener routes the tag request from loadTags back into
        // notifySuccess or notifyError below.
        volleyService = new VolleyService(this,this);
        new ActivityInitializer(AllSongActivity.this);
        toolbar.setTitle(getString(R.string.app_name_half));
        setSupportActionBar(toolbar);
        // The two zero arguments are the open/close description string resources; syncState makes
        // the indicator match whether the drawer is open right now.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, 0,0);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        // Replaces the toggle's indicator with the menu_ic drawable while keeping the home button
        // clickable to open the drawer.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.menu_ic);

        navView.setNavigationItemSelectedListener(this);

        engine1Fragment = new SearchFragment();
        engine2Fragment = new SearchResultsFragment();
        engine3Fragment = new SharedSearchFragment();

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab is resumed. The
        // offscreen limit of 4 exceeds the three pages, so all three fragments stay created and
        // search can reach each one's volleyService.
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        pagerAdapter.addFragment(engine1Fragment, "Engine 1");
        pagerAdapter.addFragment(engine2Fragment, "Engine 2");
        pagerAdapter.addFragment(engine3Fragment, "Engine 3");
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // loadTags must come after volleyService is created, because it sends its request through
        // that service straight away.
        loadTags();



        // Child 0 of the TabLayout is the strip that holds one view per tab, so this gives each of
        // the three tabs a 1px left and right margin. It only finds tabs because
        // setupWithViewPager has already created them.
        for(int i=0; i < tabLayout.getTabCount(); i++) {
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(1, 0, 1, 0);
            tab.requestLayout();
        }


        clearImage.setOnClickListener(v -> {
            AllSongActivity.searchInput.setText("");
        });
        // Retry handler: it shows the progress bar and counts only an active Wi-Fi or mobile
        // network as connected. A null NetworkInfo, any other network type or an exception leaves
        // connected false. search runs in both branches, and it does nothing when the text is
        // empty.
        noConnectionLayout.setOnClickListener(v -> {
            noConnectionLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);

            boolean connected = false;
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                connected = networkInfo != null && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (connected) {
                progressBar.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                loadTags();
            } else {
                noConnectionLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(AllSongActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
            search(searchInput.getText().toString());
        });

    }
    /**
     * The View parameter fits an XML onClick handler. It hides the search bar and tags and shows
     * the container; for a non-empty query, search then makes searchLayout visible again.
     */
    public void showSearchResults(View v) {
        searchLayout.setVisibility(View.GONE);
        tagsGroupBlock.setVisibility(View.GONE);
        mainContainer.setVisibility(View.VISIBLE);
        search(searchInput.getText().toString());
    }

    /**
     * tagList is replaced before the request goes out, so notifySuccess appends to a fresh list
     * and repeated loads do not pile up tags. The click listener is set again on every call, and
     * its empty body means tapping a tag does nothing.
     */
    public final void loadTags() {
        tagList = new ArrayList<>();
        this.volleyService.getDataVolley("GET", Constants.getTagsString());
        tagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
            }
        });

    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both return false with no layout change. A
     * non-empty query switches to results mode and returns true, even when no fragment was ready
     * to receive it.
     */
    public boolean search(String q) {

        if (TextUtils.isEmpty(q)) {
            return false;
        }
        if (!TextUtils.isEmpty(q)) {

            try {

                tagsLayout.setVisibility(View.GONE);
                tabLayout.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.VISIBLE);
                mainContainer.setVisibility(View.VISIBLE);


            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each engine gets the query only once its activityCreated flag is set; an engine that
            // is not ready is skipped without a retry. Engine 2 goes through getArrayDataVolley
            // with the getCCString URL, while engines 1 and 3 go through getDataVolley.
            if (engine1Fragment.activityCreated)
                engine1Fragment.volleyService.getDataVolley("GET", Constants.getJamendoString(q));
            if (engine2Fragment.activityCreated)
                engine2Fragment.volleyService.getArrayDataVolley("GET", Constants.getCCString(q));
            if (engine3Fragment.activityCreated) {
                engine3Fragment.volleyService.getDataVolley("GET", Constants.getJamendoForSharedString(q));

            }

            return true;
        }
        Toast.makeText(this, "Please enter something to search", Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Any failed request reported here, whatever its requestType, hides the tags and main
     * container and shows both no-connection layouts; the retry handler in onCreate is the way
     * back.
     */
    @Override
    public void notifyError(String requestType, VolleyError error) {

        noConnectionLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);
        tagsGroupBlock.setVisibility(View.GONE);

    }

    @Override
    public void notifyStarted() {

    }

    @Override
    public void notifyStringSuccess(String requestType, String response) {
    }

    @Override
    public void notifyArraySuccess(String requestType, JSONArray array) {
    }

    /**
     * Expects a body like {"results":[{"title":{"en":"rock"}}, ...]} and appends each title's "en"
     * string to tagList. A missing key throws a JSONException, which is swallowed. setTags sits
     * after the loop inside the try, so if entry 3 of 5 is malformed, the first two are in tagList
     * but the TagGroup is not updated. An empty results array calls setTags with an empty list.
     */
    @Override
    public void notifySuccess(String requestType, JSONObject response) {

        noInternetLayout.setVisibility(View.GONE);
        mainContainer.setVisibility(View.GONE);
        tagsGroupBlock.setVisibility(View.VISIBLE);

        try {
            JSONArray wordsJson = response.getJSONArray("results");
            if (wordsJson != null && wordsJson.length() > 0) {

                for (int i = 0; i < wordsJson.length(); i++) {
                    JSONObject tag = wordsJson.getJSONObject(i);
                    JSONObject tagInfo = tag.getJSONObject("title");

                    tagList.add(tagInfo.getString("en"));
                }

            }
            tagGroup.setTags(tagList);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * Back is handled in three levels. An open drawer is closed first. In results mode, which is
     * detected by the visible tabs, the layouts return to the tags state and the tags are
     * reloaded. Only from the tags state does the activity finish.
     */
    @Override
    public void onBackPressed() {

        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (tabLayout.getVisibility() == View.VISIBLE){
            noInternetLayout.setVisibility(View.GONE);
            mainContainer.setVisibility(View.GONE);
            tagsGroupBlock.setVisibility(View.VISIBLE);
            tagsLayout.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.GONE);
            loadTags();
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Every item only closes the drawer; returning true marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }



}
