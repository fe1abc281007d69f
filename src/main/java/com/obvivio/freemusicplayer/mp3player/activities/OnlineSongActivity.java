/*
 * Shows a list of songs fetched from a remote API and lets the user search and download them.
 * onCreate wires the views and shows an interstitial. When the network is up it calls loadSongs,
 * whose Retrofit callback fills the static songList and attaches a SongAdapter to the
 * RecyclerView; offline, the no-data layout is shown instead. Each change to the search text
 * filters that adapter through ProductFilter, and the back key or back button closes the search
 * bar before leaving. DownloadTask shows a blocking dialog and enqueues the file at downloadUrl
 * into downloadDir, so both fields must be set before it runs.
 */
package com.obvivio.freemusicplayer.mp3player.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.obvivio.freemusicplayer.mp3player.Applicatin_main;
import com.obvivio.freemusicplayer.mp3player.R;
import com.obvivio.freemusicplayer.mp3player.model.APIClient2;
import com.obvivio.freemusicplayer.mp3player.model.APIInterface2;
import com.obvivio.freemusicplayer.mp3player.model.SongList;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.core.AdsHelper;
import app.core.HttpDownloader;
import app.core.DownloadClickListener;
import app.core.DownloadClient;
import app.core.DownloadProgressListener;
import app.core.DownloadRequest;
import okhttp3.OkHttpClient;
import app.core.StringUtil;
import app.core.NativeAdLoadedListener;
import app.core.NativeBannerAdListener;
import app.core.DownloadTracker;
import app.core.DownloadPriority;
import app.core.ProductFilter;
import app.core.RowClickListener;

public class OnlineSongActivity extends Activity
{
    /**
     * Static; loadSongs and the offline branch of onCreate each replace it with a new empty list,
     * so readers see an empty list rather than old entries until a response arrives.
     */
    public static List<SongList.Products>songList;
    public SongAdapter songAdapter;
    public APIInterface2 apiService;
    public RecyclerView recyclerView;
    public Dialog downloadDialog;
    public DownloadClient downloader;
    public static ImageView mainBackButton, titleBackButton;
    public static EditText searchEditText;
    public ImageView searchButton;
    public static RelativeLayout searchLayout, titleLayout;
    public LinearLayout noDataLayout, noConnectionLayout, nativeBannerContainer;
    public CardView bannerSmall;
    public NativeAdLayout fbNativeBanner;
    public String pendingName;
    public String imageBaseUrl="http://media.example/FreeSongDownloader/image/";
    /**
     * Source URL read by DownloadTask.doInBackground; when it is null the task enqueues nothing.
     */
    public String downloadUrl;
    /**
     * Target directory for DownloadTask; it is only read when downloadUrl is non-null.
     */
    public File downloadDir;
    public TextView progressText;
    public int retryCount;

    /**
     * Starts an asynchronous fetch of the song list. The list is reset before the request, so
     * calling this again, as the no-connection retry does, replaces the previous results instead
     * of appending to them. Retrofit delivers the callbacks on the main thread, so they can touch
     * views directly.
     */
    public final void loadSongs()
    {
        apiService = APIClient2.getClient().create(APIInterface2.class);
        songList = new ArrayList<>();
        apiService.doGetAppList().enqueue(new Callback<SongList>() {
            @Override
            public void onResponse(Call<SongList> call, Response<SongList> response)
            {
                // Only a raw HTTP 200 is handled; any other status leaves the views as they were,
                // with neither the list nor the no-data layout updated.
                if (response.raw().code() == 200)
                {
                    SongList body = response.body();
                    // A null body leaves songList as the empty list created in loadSongs, which
                    // falls through to the no-data branch below.
                    if (body != null)
                    {
                        List<SongList.Products>songs=body.getDATA();
                        OnlineSongActivity.songList.addAll(songs);
                    }
                    if (songList != null)
                    {
                        if(!songList.isEmpty() )
                        {
                            recyclerView.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            // A new layout manager and adapter are created on each successful
                            // load, so the TextWatcher in onCreate filters the latest adapter.
                            recyclerView.setLayoutManager(new LinearLayoutManager(OnlineSongActivity.this));
                            OnlineSongActivity.this.songAdapter = new SongAdapter(OnlineSongActivity.this,OnlineSongActivity.songList);
                            recyclerView.setAdapter(OnlineSongActivity.this.songAdapter);
                        }
                        else
                        {
                            recyclerView.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    else
                    {
                        recyclerView.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Network or parsing failures show the no-data layout; loadSongs has already cleared
            // the entries from before this request.
            @Override
            public void onFailure(Call<SongList> call, Throwable throwable) {
                call.cancel();
                recyclerView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The back key first collapses the search bar and clears its text, which also fires the
     * TextWatcher with an empty query. Only when search is closed does the activity go back
     * normally.
     */
    @Override
    public void onBackPressed() {
        if (searchLayout.getVisibility() == View.VISIBLE) {
            searchLayout.setVisibility(View.GONE);
            titleLayout.setVisibility(View.VISIBLE);
            searchEditText.setText("");
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        StackTraceElement[] methods = Thread.currentThread().getStackTrace();
        String     string = null;
        for (int i = 2; i < 5;i++)
        {
            StackTraceElement method = methods[i];
            string = method.toString();
        }
        Applicatin_main.firebaseAnalytics.logEvent("oncreate_onlineSong_act", Applicatin_main.eventBundle);
        // Prefers the interstitial that SplashActivity preloaded; if it is missing or not loaded
        // yet, AdsHelper is asked to show one instead.
        if (SplashActivity.interstitialAd != null && SplashActivity.interstitialAd.isLoaded())
        {
            SplashActivity.interstitialAd.show();
            Applicatin_main.firebaseAnalytics.logEvent("splash_inter_show_onlinsong_act", Applicatin_main.eventBundle);
        }
        else
        {
            AdsHelper.showInterstitialAd(this);
        }
        noDataLayout=(LinearLayout) findViewById(R.id.no_data_found);
        noConnectionLayout=(LinearLayout) findViewById(R.id.lyt_no_connection);
        recyclerView=(RecyclerView) findViewById(R.id.recycler_view);
        nativeBannerContainer=(LinearLayout) findViewById(R.id.native_banner);
        bannerSmall=(CardView) findViewById(R.id.banner_small);
        fbNativeBanner=(NativeAdLayout) findViewById(R.id.fb_native_banner);
        searchButton=(ImageView) findViewById(R.id.serch);
        mainBackButton=(ImageView) findViewById(R.id.main_back);
        titleBackButton=(ImageView) findViewById(R.id.title_back);
        searchLayout=(RelativeLayout) findViewById(R.id.serch_lay);
        titleLayout=(RelativeLayout) findViewById(R.id.title_lay);
        searchEditText =(EditText) findViewById(R.id.edit_serch);
        // Puts the cursor after any text already in the search field.
        searchEditText.setSelection(searchEditText.getText().length());
        // Offline: the list is reset to empty, the native banners are hidden, the small banner
        // card is shown and the no-data layout is displayed; no fetch is attempted.
        if (!AdsHelper.isNetworkAvailable(this))
        {
            OnlineSongActivity.songList = new ArrayList<>();
            nativeBannerContainer.setVisibility(View.GONE);
            fbNativeBanner.setVisibility(View.GONE);
            bannerSmall.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            loadSongs();
            // Online: the song fetch starts first, then a native ad request. Both of its listeners
            // receive the native container and the small banner card.
            AdLoader.Builder builder=new AdLoader.Builder(this,AdsHelper.nativeAdUnitIdTwo);
            NativeAdLoadedListener nativeAdListener=new NativeAdLoadedListener(this, nativeBannerContainer, bannerSmall);
            builder.forUnifiedNativeAd(nativeAdListener);
            AdLoader adLoader=builder.withAdListener(new NativeBannerAdListener(this, nativeBannerContainer, bannerSmall)).build();
            StringUtil.loadAd(adLoader);
        }
        // Creates the song directory if needed; SongAdapter checks for files there to decide
        // whether a row shows its download button.
        if (!AdsHelper.songDir.exists())
        {
            AdsHelper.songDir.mkdirs();
        }
        // Tapping the no-connection layout retries loadSongs when a network is available;
        // otherwise it shows a toast and the no-data layout.
        noConnectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (AdsHelper.isNetworkAvailable(OnlineSongActivity.this))
                {
                    loadSongs();
                }
                else
                {
                    Toast.makeText(OnlineSongActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                    recyclerView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        titleBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnlineSongActivity.this.onBackPressed();
            }
        });
        // The search bar opens only when songs are loaded; a null or empty list gives a toast
        // instead, since there is nothing to filter.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (songList != null) {
                    if (!songList.isEmpty()) {
                        searchLayout.setVisibility(View.VISIBLE);
                        titleLayout.setVisibility(View.GONE);
                        searchEditText.requestFocus();
                        ((InputMethodManager) OnlineSongActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
                    } else {
                        Toast.makeText(OnlineSongActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(OnlineSongActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Hides the keyboard before closing the search bar; if search is already closed, the tap
        // only hides the keyboard.
        mainBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((InputMethodManager) OnlineSongActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                if (searchLayout.getVisibility() == View.VISIBLE) {
                    searchLayout.setVisibility(View.GONE);
                    titleLayout.setVisibility(View.VISIBLE);
                    searchEditText.setText("");
                }
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Filters on every keystroke; before the first successful load songAdapter is null, so
            // typing is ignored.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (OnlineSongActivity.this.songAdapter != null) {
                    new ProductFilter(OnlineSongActivity.this.songAdapter).filter(s);
                }
            }
        });
    }
    /**
     * When AdsHelper.adsLoading is set and songs are loaded, the adapter re-binds every row, so
     * each row checks again whether its file exists in the song directory. The flag is then
     * cleared, so this runs once each time the flag is set.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        if (AdsHelper.adsLoading)
        {
            if (songList != null && !songList.isEmpty())
            {
                if (this.songAdapter != null)
                {
                    this.songAdapter.notifyDataSetChanged();
                }

            }
            AdsHelper.adsLoading=false;
        }
    }
    /**
     * Binds songs to rows that show a name, a cycling placeholder image and a download button that
     * is hidden when the file already exists; click handling goes to DownloadClickListener and
     * RowClickListener.
     */
    public class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongViewHolder> {
        /**
         * Index into rowImages for the next bound row; it advances per bind, not per position, so
         * a row's image depends on the order in which rows are bound.
         */
        public int imageIndex = 0;
        public List<SongList.Products>products;
        public List<SongList.Products>filteredProducts;
        public int[] rowImages = new int[]{R.drawable.image1,R.drawable.image2,R.drawable.image3,R.drawable.image4,R.drawable.image5,R.drawable.image6,R.drawable.image7,R.drawable.image8,R.drawable.image9,R.drawable.image10,R.drawable.image11};
        /**
         * Keeps a reference to the given list rather than a copy, so later changes to songList
         * show up after notifyDataSetChanged; the context argument is not stored.
         */
        public SongAdapter(Context context, List<SongList.Products> songItemList)
        {
            super();
            this.products = songItemList;
        }
        public class SongViewHolder extends RecyclerView.ViewHolder
        {
            public TextView songNameText;
            public LinearLayout rowLayout;
            public LinearLayout downloadButton;
            public CircleImageView songImage;
            public SongViewHolder(View view)
            {
                super(view);
                songNameText = (TextView) view.findViewById(R.id.tv_songname);
                rowLayout = (LinearLayout) view.findViewById(R.id.relativeLayout);
                downloadButton = (LinearLayout) view.findViewById(R.id.ivDownload);
                songImage = (CircleImageView) view.findViewById(R.id.music_image);
            }
        }
        @Override
        public int getItemCount() {
            return this.products.size();
        }
        @Override
        public void onBindViewHolder(SongViewHolder songViewHolder, int position)
        {
            SongList.Products songItem = this.products.get(position);
            // A song counts as downloaded when a file named exactly after it exists in
            // AdsHelper.songDir; INVISIBLE, rather than GONE, keeps the button's space in the row.
            File song = new File(AdsHelper.songDir, songItem.getName());
            if (song.exists()) {
                songViewHolder.downloadButton.setVisibility(View.INVISIBLE);
            } else {
                songViewHolder.downloadButton.setVisibility(View.VISIBLE);
            }
            songViewHolder.songNameText.setSelected(true);
            songViewHolder.songNameText.setText(songItem.getName());
            // Images cycle through the 11 drawables: with 20 songs, binds use indices 0 to 10 and
            // then start again at 0. With only 3 songs, images are set on the first three binds;
            // imageIndex then stays at 3, and later binds keep whatever image the recycled view
            // already had.
            if (this.imageIndex < this.products.size()) {
                songViewHolder.songImage.setImageResource(this.rowImages[this.imageIndex]);
                this.imageIndex++;
                if (this.imageIndex == 11) {
                    this.imageIndex = 0;
                }
            }
            // New listeners are attached on every bind, so a recycled view never keeps the
            // previous row's song or position.
            songViewHolder.downloadButton.setOnClickListener(new DownloadClickListener(this, position, songItem));
            songViewHolder.rowLayout.setOnClickListener(new RowClickListener(this, songItem));
        }
        @Override
        public SongViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
        {
            return new SongViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_list_item, viewGroup, false));
        }
    }
    /**
     * Shows a modal progress dialog, then on the background thread builds a DownloadClient and
     * enqueues one request. The task ends as soon as the request is queued; progress goes to
     * DownloadProgressListener, not to this task.
     */
    public class DownloadTask extends AsyncTask<String, String, String>
    {
        public DownloadTask()
        {
        }
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Back presses and outside touches cannot dismiss the dialog; its progress TextView is
            // kept in progressText.
            downloadDialog = new Dialog(OnlineSongActivity.this, R.style.AppTheme);
            downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            downloadDialog.setContentView(R.layout.downloading);
            downloadDialog.setCancelable(false);
            downloadDialog.setCanceledOnTouchOutside(false);
            downloadDialog.show();
            progressText = (TextView) downloadDialog.findViewById(R.id.textprogress);
        }
        @Override
        public String doInBackground(String... strings)
        {
            if(downloadUrl!=null)
            {
                OnlineSongActivity context=OnlineSongActivity.this;
                String downloadDirPath=downloadDir.getAbsolutePath();
                DownloadClient.Builder downloaderBuilder=new DownloadClient.Builder();
                downloaderBuilder.context=context;
                OkHttpClient client=new OkHttpClient();
                HttpDownloader httpDownloader = new HttpDownloader(client);
                downloaderBuilder.httpDownloader=httpDownloader;
                // The client allows up to three concurrent downloads and replaces any client
                // already held in the downloader field.
                downloaderBuilder.concurrentLimit=3;
                OnlineSongActivity.this.downloader= downloaderBuilder.build();
                DownloadTracker.getInstance(context).track(downloadUrl, null);
                DownloadClient downloader=OnlineSongActivity.this.downloader;
                DownloadRequest.Builder requestbuilder=new DownloadRequest.Builder();
                requestbuilder.setUrl(downloadUrl);
                // One connection, a 2 s connect timeout, a 1 s read timeout, high priority and 3
                // retries; the file is written into downloadDir.
                requestbuilder.setConnectionCount(1);
                requestbuilder.setConnectTimeout(2L, TimeUnit.SECONDS);
                requestbuilder.setReadTimeout(1L, TimeUnit.SECONDS);
                requestbuilder.priority=DownloadPriority.HIGH;
                requestbuilder.retryCount=3;
                requestbuilder.setFilePath(downloadDirPath);
                requestbuilder.listener=new DownloadProgressListener(context);
                downloader.enqueue(requestbuilder.build());
            }
            // Always returns null, so onPostExecute receives null.
            return null;
        }
        @Override
        public void onPostExecute(String fileName)
        {
            super.onPostExecute(fileName);
        }
    }
}
