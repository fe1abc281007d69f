/*
 * Shows video categories as tabs backed by VideoListFragment pages, with a collapsible search bar.
 * onCreate logs an analytics event and shows an interstitial, using SplashActivity's preloaded one
 * if it is ready and AdsHelper's otherwise. It then starts two independent requests.
 * TokenFetchTask POSTs to AdsHelper.tokenUrl off the main thread, reads "token" from the JSON
 * reply, and passes it to getData, which requests the category list with a Bearer header for
 * CategoryListCallback. getCategoryStatusList separately enqueues the status request for
 * VideoStatusCallback. The title and search bars swap visibility through the search button,
 * mainBack and onBackPressed.
 */
package com.obvivio.freemusicplayer.mp3player.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.obvivio.freemusicplayer.mp3player.Applicatin_main;
import com.obvivio.freemusicplayer.mp3player.R;
import com.obvivio.freemusicplayer.mp3player.model.ApiClient;
import com.obvivio.freemusicplayer.mp3player.model.CategoryData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.AdsHelper;
import androidx.fragment.app.FragmentManager;
import app.core.CategoryListCallback;
import app.core.VideoListFragment;
import androidx.appcompat.app.AppCompatActivity;
import okhttp3.FormBody;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import androidx.fragment.app.FragmentStatePagerAdapter;
import app.core.VideoStatusCallback;

public class AllVideoActivity extends AppCompatActivity {

    public List<CategoryData.Datum> categories = new ArrayList<>();
    public CustomViewPager viewPager;
    public TabLayout tabLayout;
    public LinearLayout noDataLayout;
    public LinearLayout noConnectionLayout;

    /**
     * These views are static so other classes can reach them through AllVideoActivity; each
     * onCreate overwrites them with the newest instance's views.
     */
    public static ImageView titleBack;
    public static RelativeLayout titleLayout;
    public static RelativeLayout searchLayout;
    public static EditText editSearch;
    public ImageView searchButton;
    public static ImageView mainBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allvideo);

        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (int i = 2 ; i < 5; i++) {
            String methodName = stackTrace[i].toString();
        }

        // The shared bundle and analytics instance are set in Applicatin_main.onCreate, which runs
        // before any activity is created.
        Applicatin_main.firebaseAnalytics.logEvent("oncreate_allvideo_status_act", Applicatin_main.eventBundle);

        // The interstitial preloaded by SplashActivity is used only if it exists and has finished
        // loading; otherwise AdsHelper shows its own.
        if (SplashActivity.interstitialAd != null && SplashActivity.interstitialAd.isLoaded()){
            SplashActivity.interstitialAd.show();
            Applicatin_main.firebaseAnalytics.logEvent("splash_inter_show_onlin_status_act", Applicatin_main.eventBundle);
        }else {
            AdsHelper.showInterstitialAd(this);
        }

        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        noDataLayout = (LinearLayout) findViewById(R.id.no_data_found);
        viewPager = (CustomViewPager) findViewById(R.id.viewpager);
        noConnectionLayout = (LinearLayout) findViewById(R.id.lyt_no_connection);
        searchButton = (ImageView) findViewById(R.id.serch);
        mainBack = (ImageView) findViewById(R.id.main_back);
        titleBack = (ImageView) findViewById(R.id.title_back);
        searchLayout = (RelativeLayout) findViewById(R.id.serch_lay);
        titleLayout = (RelativeLayout) findViewById(R.id.title_lay);
        editSearch = (EditText) findViewById(R.id.edit_serch);
        // Moves the cursor to the end of any text already in the field.
        editSearch.setSelection(editSearch.getText().length());


        // Retry repeats both startup requests when the network is available, and only shows a
        // toast when it is not.
        noConnectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdsHelper.isNetworkAvailable(AllVideoActivity.this)) {
                    // Fetch the token in the background; the category list loads once it arrives
                    new TokenFetchTask().execute();
                    getCategoryStatusList();
                } else {
                    Toast.makeText(AllVideoActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The token task and the status request run in parallel, so their callbacks can arrive in
        // either order.
        new TokenFetchTask().execute();
        getCategoryStatusList();

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Swaps the title bar for the search bar and focuses the field; SHOW_IMPLICIT asks for the
        // keyboard without forcing it.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchLayout.setVisibility(View.VISIBLE);
                titleLayout.setVisibility(View.GONE);
                editSearch.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(AllVideoActivity.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editSearch, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        // The keyboard is hidden on every tap, but the search bar is collapsed and its text
        // cleared only when it is showing.
        mainBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(AllVideoActivity.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(editSearch.getWindowToken(), 0);

                if (searchLayout.getVisibility () == View.VISIBLE){
                    searchLayout.setVisibility(View.GONE);
                    titleLayout.setVisibility(View.VISIBLE);
                    editSearch.setText("");
                }
            }
        });

    }

    /**
     * A raw AsyncTask, so params and result are Object. doInBackground returns the response body
     * as a String, or null on any IOException.
     */
    public class TokenFetchTask extends AsyncTask {

        public String token;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {

            String run = null;
            try {

                OkHttpClient client = new OkHttpClient();
                // Adding post parameters
                ArrayList<String> paramsLabel = new ArrayList<>();
                ArrayList<String> paramsValue = new ArrayList<>();
                Request.Builder builder = new Request.Builder();
                builder.url(AdsHelper.tokenUrl);
                // OkHttp rejects a POST without a request body, so an empty form body is attached.
                FormBody body = new FormBody.Builder().build();
                builder.method("POST", body);
                Request request = builder.build();

                Call call = client.newCall(request);
                // execute blocks until the response arrives, which is acceptable here only because
                // this runs on the background thread.
                Response response = call.execute();
                new StringBuilder().append("doInBackground: ").append(response);
                new StringBuilder().append("doInBackground: ").append(response.body());
                // A non-2xx status throws into the catch below, leaving run null.
                if (!response.isSuccessful()) {

                    throw new IOException("Unexpected code " + response);

                } else {

                    run = response.body().string();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return run;
        }

        @Override
        public void onPostExecute(Object result) {
            // Runs on the main thread. A null result means the token request failed, so nothing
            // further happens and no error is shown. A reply without a "token" key throws a
            // JSONException that is only logged, so getData is never called.
            String response = (String) result;
            super.onPostExecute(response);

            if (response != null) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    token = jsonObj.getString("token");

                    new StringBuilder().append("token_api ::::  ").append(token);
                    getData(token);

                } catch (final JSONException e) {
                    e.printStackTrace();
                }

            }

        }
    }

    private void getCategoryStatusList() {
        ApiClient.getVideoClient().getVideoStatusProvider().enqueue(new VideoStatusCallback(AllVideoActivity.this));
    }

    /**
     * Creates one page per category in the list. Its count, titles and fragments all read the same
     * list reference passed to the constructor. Only the FragmentManager is passed to the
     * superclass.
     */
    public class CategoryPagerAdapter extends FragmentStatePagerAdapter {

        public List<CategoryData.Datum> categories;

        public CategoryPagerAdapter(FragmentManager fm, int behavior, List<CategoryData.Datum> categories) {
            super(fm);
            this.categories = categories;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getCategory();
        }

        /**
         * A new fragment is built on each call, and its "pos" argument is the category's index
         * number, not the adapter position. For example, position 0 holding a category with index
         * number 7 gets pos 7. A null index number would throw a NullPointerException when unboxed
         * for putInt.
         */
        @Override
        public Fragment getItem(int position) {
            Integer indexNumber = this.categories.get(position).getIndexNumber();
            Fragment fragment = new VideoListFragment();
            Bundle b = new Bundle();
            b.putInt("pos", indexNumber);
            fragment.setArguments(b);
            return fragment;
        }
    }

    /**
     * The category list URL and an Authorization-style "Bearer " plus token string are passed to
     * getCatList; results go to CategoryListCallback with this activity.
     */
    private void getData(String token) {
        ApiClient.getVideoStatusClient().getCatList(AdsHelper.categoryListUrl,"Bearer " + token).enqueue(new CategoryListCallback(AllVideoActivity.this));
    }

    /**
     * An open search bar is collapsed and cleared first, so a second Back is needed to leave the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (searchLayout.getVisibility () == View.VISIBLE){
            searchLayout.setVisibility(View.GONE);
            titleLayout.setVisibility(View.VISIBLE);
            editSearch.setText("");

        }else {
            super.onBackPressed();
        }


    }

}
