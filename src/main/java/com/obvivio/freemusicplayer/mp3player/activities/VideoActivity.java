/*
 * Builds a vertical RecyclerViewPager whose pages are VideoPlayerFragment instances made from the
 * shared AdsHelper.pagerVideos list, starting at the position given in the intent. The paging
 * state comes from the intent as well: current page, total pages, token, and the loading and
 * last-page flags. The scroll listener calls loadList when the last item is on screen and at least
 * one page of records is loaded. loadList asks the API for the next page with a bearer token,
 * shuffles the reply and appends it to the shared list. When a reply has no record count,
 * TokenFetchTask posts for a new token and calls loadList again. When the network is available a
 * banner ad is loaded, and otherwise a text message takes its place.
 */
package com.obvivio.freemusicplayer.mp3player.activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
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
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.obvivio.freemusicplayer.mp3player.Applicatin_main;
import com.obvivio.freemusicplayer.mp3player.R;
import com.obvivio.freemusicplayer.mp3player.model.ApiClient;
import com.obvivio.freemusicplayer.mp3player.model.StatusData;
import com.obvivio.freemusicplayer.mp3player.model.VideosData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.AdViewListener;
import app.core.AdsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.appcompat.app.AppCompatActivity;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import app.core.StringUtil;
import app.core.PagerFragmentAdapter;
import app.core.VideoPlayerFragment;

/**
 * Full-screen vertical pager of online videos. It plays entries from AdsHelper.pagerVideos
 * and appends more pages from the API as the user scrolls near the end.
 */
public class VideoActivity extends AppCompatActivity {
    /**
     * Set from the intent and then from each reply; the scroll listener stops requesting once
     * CurrentPos exceeds it.
     */
    public Integer totalPages;
    public TextView message1;
    public LinearLayout bannerLayout;
    public ImageView back;
    public FrameLayout adFrame;
    /**
     * Set by loadList and cleared after a failure or a non-empty reply; while it is true, the
     * scroll listener starts no other request.
     */
    public boolean loading = false;
    public int startPos;
    public ProgressDialog pDialog;
    /**
     * Number of the last page requested. loadList increments it before the call and decrements it
     * when the call fails or the token must be renewed, so the same page is asked for again.
     */
    public int CurrentPos = 0;
    public boolean lastPage = false;
    public boolean reloadData = false;
    public Integer totalrecords;
    public String new_token = null;
    public PagerFragmentAdapter adapter;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Starts at 0, so before the first reply the full-page test in the scroll listener always
     * passes; after that it is the page size from the API.
     */
    public int recordsPerPage = 0;
    public AdView adView;
    /**
     * Cleared in onCreate and set by both onPause and onRestart.
     */
    public static boolean restarted;
    /**
     * Set after the dispatcher has handled back; it is never cleared in this class.
     */
    public static boolean backPressed;
    public static int savedPageIndex;
    public static RecyclerViewPager pagerView;
    public int mNum;
    public List<VideosData> stringList = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // The dispatcher runs the normal back handling, which finishes the activity when no
        // callback consumes the event.
        getOnBackPressedDispatcher().onBackPressed();
        backPressed = true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The pages are made again by the pager, not restored: a page takes its video through its
        // constructor, which the system cannot call.
        super.onCreate(null);
        restarted = false;
        // FLAG_KEEP_SCREEN_ON keeps the screen on while videos play.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.video_activity);
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            stackTrace[i].toString();
        }
        Applicatin_main.firebaseAnalytics.logEvent("oncreate_online_video_play_act", Applicatin_main.eventBundle);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        pagerView = (RecyclerViewPager) findViewById(R.id.pagerView);
        back = (ImageView) findViewById(R.id.back);
        startPos = getIntent().getIntExtra("position", 0);
        CurrentPos = getIntent().getIntExtra("currentPage", 0);
        // When the extra is missing, totalPages is 0. With CurrentPos also 0, the scroll test 0 >=
        // 0 still lets one load run.
        totalPages = getIntent().getIntExtra("totalpage111", 0);
        mNum = getIntent().getIntExtra("mNum", 0);
        new_token = getIntent().getStringExtra("token_api_get");
        // These two reads go through getExtras, so the launching intent must carry extras.
        loading = getIntent().getExtras().getBoolean("valueLoading");
        lastPage = getIntent().getExtras().getBoolean("valueLastPage");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        pagerView.setTriggerOffset(0.15f);
        pagerView.setFlingFactor(0.25f);
        pagerView.setLayoutManager(linearLayoutManager);
        adapter = new PagerFragmentAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                try {
                    // The adapter reads the shared static list; loadList announces the pages it
                    // appends. Any failure reports an empty pager.
                    return AdsHelper.pagerVideos.size();
                } catch (Exception unused) {
                    return 0;
                }
            }

            @Override
            public Fragment getItem(int position, Fragment.SavedState savedState) {
                try {

                    // Each page receives its video and its position through the constructor. A
                    // position outside the list is caught and gives null.
                    return new VideoPlayerFragment(AdsHelper.pagerVideos.get(position), position);
                } catch (Exception unused) {
                    return null;
                }
            }

            @Override
            public void destroyItem(int position, Fragment fragment) {
            }
        };
        pagerView.setAdapter(adapter);
        pagerView.scrollToPosition(startPos);
        pagerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int childCount = pagerView.getChildCount();
                int width = pagerView.getChildAt(0).getWidth();
                // offset is half the difference between the pager width and the first child's
                // width, which is 0 when a page fills the width; at least one child must be
                // attached.
                int offset = (pagerView.getWidth() - width) / 2;
                // Scales each attached page between 0.9 and 1.0. Example with offset 0 and pages
                // 1000 px high in a 1000 px pager: a top at -300 gives f 0.3 and scale 0.97, and a
                // top at 400 gives f 0.6 and scale 0.96.
                for (int i = 0; i < childCount; i++) {
                    View childAt = recyclerView.getChildAt(i);
                    if (childAt.getTop() <= offset) {
                        float f = childAt.getTop() >= offset - childAt.getHeight() ? (((float) (offset - childAt.getTop())) * 1.0f) / ((float) childAt.getHeight()) : 1.0f;
                        childAt.setScaleX(1.0f - (0.1f * f));
                        childAt.setScaleY(1.0f - (0.1f * f));
                    } else {
                        float f = childAt.getTop() <= recyclerView.getHeight() - offset ? (((float) ((recyclerView.getHeight() - offset) - childAt.getTop())) * 1.0f) / ((float) childAt.getHeight()) : 0.0f;
                        childAt.setScaleX((f * 0.1f) + 0.9f);
                        childAt.setScaleY((f * 0.1f) + 0.9f);
                    }
                }
                // While AdsHelper.adsPaused is set, no further page is loaded, though the scaling
                // above still runs.
                if (!AdsHelper.adsPaused) {
                    int visibleCount = linearLayoutManager.getChildCount();
                    int totalCount = linearLayoutManager.getItemCount();
                    int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
                    boolean shouldLoad = true;
                    boolean notBusy = !loading && !lastPage;
                    // Example: 1 visible item at first position 19 of 20 gives 20 >= 20, which
                    // means the last item is on screen.
                    boolean reachedEnd = visibleCount + firstVisible >= totalCount;
                    boolean hasVisible = firstVisible >= 0;
                    // Requires at least one page's worth of items, so a short first list never
                    // triggers paging once recordsPerPage is known.
                    boolean fullPage = totalCount >= VideoActivity.this.recordsPerPage;
                    if (!hasVisible || !reachedEnd || !fullPage || !notBusy) {
                        shouldLoad = false;
                    }
                    new StringBuilder().append(shouldLoad);
                    // Example: with totalPages 5, loads go on while CurrentPos is 5 or less;
                    // lastPage usually stops them first.
                    if (shouldLoad && totalPages >= CurrentPos) {
                        loadList(false, new_token);
                    }
                }
            }
        });
        bannerLayout = (LinearLayout) findViewById(R.id.banner_container);
        message1 = (TextView) findViewById(R.id.txtMessageAds);
        adFrame = (FrameLayout) findViewById(R.id.adView);
        if (AdsHelper.isNetworkAvailable(this)) {
            adView = new AdView(this);
            adView.setAdUnitId(AdsHelper.bannerAdUnitId);
            adFrame.addView(adView);
            AdRequest build = new AdRequest.Builder().build();
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            // The width in dp is pixels divided by density, for example 1080 / 2.625 gives 411. It
            // selects an anchored adaptive banner size for the current orientation.
            AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (((float) displayMetrics.widthPixels) / displayMetrics.density));
            adView.setAdSize(currentOrientationAnchoredAdaptiveBannerAdSize);
            adView.setAdListener(new AdViewListener(this));
            adView.loadAd(build);
        } else {
            // Offline: the banner areas are hidden and the text message is shown instead; no ad is
            // requested.
            bannerLayout.setVisibility(View.GONE);
            adFrame.setVisibility(View.GONE);
            message1.setVisibility(View.VISIBLE);
        }
        if (!AdsHelper.songDownloadDir.exists()) {
            AdsHelper.songDownloadDir.mkdirs();
        }
        // Prepared here but not shown; the user cannot cancel it.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Downloading......");
        pDialog.setCancelable(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pages release their players on pause, so the next resume rebuilds one.
        restarted = true;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        restarted = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Marks a load in progress, moves to the next page and sends the token as a bearer header. The
     * index sent is "0" when mNum is 1 and mNum as text otherwise, so mNum 3 sends "3". Retrofit
     * on Android delivers the reply on the main thread, so the adapter and fields are changed
     * there.
     */
    public void loadList(final boolean firstLoad, String token) {
        String indexNumber;
        reloadData = true;
        loading = true;
        CurrentPos++;
        String prefix = "Bearer " + token;
        if (mNum == 1) {
            indexNumber = "0";
        } else {
            indexNumber = String.valueOf(mNum);
        }
        ApiClient.getVideoStatusClient().getVideoList(AdsHelper.videoListUrl, prefix, String.valueOf(CurrentPos), indexNumber).enqueue(new Callback<StatusData>() {
            @Override
            public void onFailure(Call<StatusData> apiCall, Throwable th) {
                apiCall.cancel();
                // The page is asked for again on the next scroll to the end.
                CurrentPos--;
                loading = false;
            }

            @Override
            public void onResponse(Call<StatusData> apiCall, Response<StatusData> apiResponse) {
                StatusData statusData = apiResponse.body();
                if (statusData == null) {
                    return;
                }
                totalrecords = statusData.getTotalRecords();
                // A response without totalRecords is treated as an unusable token: a new token is
                // fetched and the same page is requested again from TokenFetchTask.
                if (totalrecords == null) {
                    CurrentPos--;
                    new TokenFetchTask().execute(new String[0]);
                    return;
                }
                VideoActivity.this.totalPages = statusData.getTotalPages();
                stringList = statusData.getData();
                recordsPerPage = statusData.getRecordsPage();
                if (stringList.isEmpty()) {
                    return;
                }
                // The start index is read before appending, so notifyItemRangeInserted reports
                // exactly the added rows. For example, 20 existing items and 10 new ones give the
                // range 20 to 29.
                int start = AdsHelper.pagerVideos.size();
                if (!firstLoad) {
                    // Each page is shuffled on its own before it is appended, so items already in
                    // the pager keep their positions.
                    Collections.shuffle(stringList);
                    AdsHelper.pagerVideos.addAll(stringList);
                } else {
                    Collections.shuffle(stringList);
                    AdsHelper.pagerVideos.addAll(stringList);
                }
                adapter.notifyItemRangeInserted(start, stringList.size());
                loading = false;
                // Reaching the last page sets lastPage, which stops further loads through notBusy.
                // With totalPages 5, the fifth successful page sets it.
                if (CurrentPos == totalPages.intValue()) {
                    lastPage = true;
                }
            }
        });
    }

    /**
     * Posts an empty form to the token URL on a background thread. Back on the main thread, it
     * reads the token field and requests the page again; its private constructor limits creation
     * to VideoActivity.
     */
    public class TokenFetchTask extends AsyncTask<String, Void, String> {
        private TokenFetchTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... params) {
            try {
                OkHttpClient client = new OkHttpClient();
                Request.Builder builder = new Request.Builder();
                builder.url(AdsHelper.tokenUrl);
                builder.method("POST", new FormBody.Builder().build());
                okhttp3.Call call = client.newCall(builder.build());
                okhttp3.Response response = call.execute();
                // Only a successful body is returned. Any other status is closed and turned into
                // an IOException, so both that case and network errors return null, and no request
                // follows.
                if (response.isSuccessful()) {
                    return response.body().string();
                }
                response.close();
                StringBuilder sb = new StringBuilder();
                sb.append("Unexpected code ");
                sb.append(response);
                throw new IOException(sb.toString());
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null result, or JSON without a token string, stops here with no further request.
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The new token replaces new_token, so later scroll loads send it too.
                    new_token = jsonObject.getString("token");
                    if (!reloadData) {
                        loadList(true, new_token);
                    } else {
                        loadList(false, new_token);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
