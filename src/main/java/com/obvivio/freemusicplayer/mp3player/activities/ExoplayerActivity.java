/*
 * Plays one remote audio track in a streaming player and lets the user save it to the app's song
 * folder. onCreate reads the song name and stream URL from the launching intent, starts a rotating
 * random cover image and loads a native ad when a network is available. It then builds the media
 * source, track selector and player, and starts looping playback. Because onPause and onStop
 * release the player, onResume builds a new one from the same source and selector after a pause.
 * The download button starts DownloadTask, which shows a blocking dialog and queues the file on a
 * download client off the main thread.
 */
package com.obvivio.freemusicplayer.mp3player.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.obvivio.freemusicplayer.mp3player.Applicatin_main;
import com.obvivio.freemusicplayer.mp3player.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.core.AdaptiveSelection;
import app.core.BandwidthEstimator;
import androidx.appcompat.app.AppCompatActivity;
import app.core.DownloadClient;
import app.core.DownloadPriority;
import app.core.DownloadRequest;
import app.core.DownloadTracker;
import app.core.ExtractorProvider;
import app.core.StringUtil;
import app.core.HttpDownloader;
import okhttp3.OkHttpClient;
import app.core.MainNativeAdListener;
import app.core.PlayerDownloadListener;
import app.core.PlayerFactory;
import app.core.MainNativeAdLoadedListener;
import app.core.PlayerUtils;
import app.core.StreamDataSourceFactory;
import app.core.StreamMediaSource;
import app.core.StreamPlayer;
import app.core.StreamTrackSelector;
import app.core.AdsHelper;

/**
 * Online Audio Player
 */

public class ExoplayerActivity extends AppCompatActivity {

    /**
     * mediaUrl is built by appending the raw song name to this base, so the name must already be
     * in the form the server expects.
     */
    public String baseImageUrl = "http://songs.example/FreeSongDownloader/image/";
    public TextView progressText;
    public int screenHeight;
    public String downloadUrl, songName;
    public PlayerView playerView;
    public StreamMediaSource mediaSource;
    public StreamTrackSelector trackSelector;
    public StreamPlayer player;
    public String mediaUrl;
    public ExtractorProvider extractorsFactory;
    public StreamDataSourceFactory mediaDataSourceFactory;
    public BandwidthEstimator bandwidthMeter;
    public AdaptiveSelection.Factory trackSelectionFactory;
    public TextView titleView;
    public Dialog downloadDialog;
    public DownloadClient downloadManager;
    public ImageView downloadButton;
    public ImageView backButton, playButton, pauseButton;
    /**
     * Set by onPause and onRestart and cleared by onResume once a new player is built, so it is
     * true only between a pause and the next resume.
     */
    public boolean wasRestarted = false;
    public CircleImageView albumArt;
    public int[] coverImages = {
            R.drawable.image1,
            R.drawable.image2,
            R.drawable.image3,
            R.drawable.image4,
            R.drawable.image5,
            R.drawable.image6,
            R.drawable.image7,
            R.drawable.image8,
            R.drawable.image9,
            R.drawable.image10,
            R.drawable.image11,

    };
    /**
     * Values drawn from here are used as positions in coverImages, so every entry must stay below
     * coverImages.length.
     */
    public int[] randomIndices = {
            1,
            2,
            3,
            4,
            5,
            6,
            7,
            8,
            9,
            10,


    };
    public File outputFile;

    public UnifiedNativeAd nativeAd;
    public FrameLayout adPlaceholder;
    public CardView cardView;
    public FrameLayout bigAdContainer;

    public Space space;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_exoplayer);

        // The first three frames above the current one are read and turned into strings, but the
        // result is not stored or logged.
        Thread thread = Thread.currentThread();
        StackTraceElement[] stackTrace = thread.getStackTrace();
        for (int i = 2; i < 5; i++) {
            StackTraceElement enclosingMethodName = stackTrace[i];
            enclosingMethodName.toString();
        }

        // Send the event
        Applicatin_main.firebaseAnalytics.logEvent("oncreate_online_audio_play_act",Applicatin_main.eventBundle);

        albumArt = findViewById(R.id.iv_pic);

        titleView = findViewById(R.id.tittle_name);
        playerView = findViewById(R.id.videoview);
        playButton = findViewById(R.id.exo_play);
        pauseButton = findViewById(R.id.exo_pause);
        backButton = findViewById(R.id.img_back);
        downloadButton = findViewById(R.id.downloadplayer);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;

        space = findViewById(R.id.space);

        ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
        // The spacer takes a fifth of the display height, e.g. a 1920 px tall screen gives a 384
        // px spacer.
        layoutParams.height = screenHeight / 5;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        space.setLayoutParams(layoutParams);

        bigAdContainer = findViewById(R.id.lytTempBig);
        NativeAdLayout smallAdContainer = findViewById(R.id.native_ad_container);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        cardView = findViewById(R.id.view1);
        // The ad container is shown and an ad requested only when a network is available;
        // otherwise it keeps its layout visibility.
        if (AdsHelper.isNetworkAvailable(ExoplayerActivity.this)) {

            bigAdContainer.setVisibility(View.VISIBLE);
            AdLoader.Builder builder = new AdLoader.Builder(this, AdsHelper.nativeAdUnitId);
            builder.forUnifiedNativeAd(
                    new MainNativeAdLoadedListener(this));
            AdLoader adLoader = builder.withAdListener(new MainNativeAdListener(this)).build();
            StringUtil.loadAd(adLoader);

        }
        // Pick a random cover image
        Random random = new Random();
        // randomIndex is 0 to 9, so coverImageId is 1 to 10; e.g. nextInt returning 3 picks
        // randomIndices[3] = 4 and shows coverImages[4], image5.
        int randomIndex = random.nextInt(randomIndices.length);
        int coverImageId = randomIndices[randomIndex];
        albumArt.setImageResource(coverImages[coverImageId]);

        //create your animation with context(this) by xml
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        //this will use for when your animation stoped then view shold be remain on last your animated view
        animation.setFillAfter(true);
//start your animation
        albumArt.startAnimation(animation);

        // Without extras, songName and downloadUrl stay null, the title shows the text "null", and
        // Uri.parse below throws, leaving player null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            songName = extras.getString("name");
            downloadUrl = extras.getString("downloadurl");
        }

        titleView.setText(String.valueOf(songName));

        extractorsFactory = new ExtractorProvider();
        mediaDataSourceFactory = new StreamDataSourceFactory(ExoplayerActivity.this, PlayerUtils.getUserAgent(this, getString(R.string.app_name)));
        bandwidthMeter = new BandwidthEstimator();

        // Any failure while building the player is swallowed, so later lifecycle methods must cope
        // with a null or unprepared player.
        try {
            mediaSource = new StreamMediaSource(Uri.parse(downloadUrl), mediaDataSourceFactory, extractorsFactory, null, null);
            trackSelectionFactory = new AdaptiveSelection.Factory(bandwidthMeter);
            trackSelector = new StreamTrackSelector(trackSelectionFactory);
            player = PlayerFactory.newPlayer(ExoplayerActivity.this, trackSelector);
            playerView.setPlayer(player);

            player.prepare(mediaSource);
            player.setRepeatMode(2);
            player.setPlayWhenReady(true);
        } catch (Exception ignored) {
        }


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file name is the song name placed inside the song directory; names that
                // resolve elsewhere, such as ones containing "..", make the click do nothing.
                File targetFile = new File(AdsHelper.songDir, songName);
                if (!isInDownloadDirectory(targetFile)) {
                    return;
                }
                AdsHelper.adsLoading=true;
                outputFile = targetFile;
                mediaUrl = baseImageUrl + songName;
                new ExoplayerActivity.DownloadTask().execute("");
            }
        });
    }

    /**
     * Compares canonical paths so that "." and ".." segments and symbolic links are resolved
     * first. A separator is appended to the base so that a sibling folder whose name merely starts
     * with the same text is not accepted. Any IOException while resolving counts as outside the
     * directory.
     */
    private static boolean isInDownloadDirectory(File file) {
        try {
            String base = new File(AdsHelper.songDir, ".").getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Runs on the main thread before and after, and on a background thread in between; the UI work
     * is kept to onPreExecute.
     */
    public class DownloadTask extends AsyncTask<String, Integer, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be dismissed by back or by touching outside it, and nothing in
            // this task closes it.
            downloadDialog = new Dialog(ExoplayerActivity.this, R.style.AppTheme);
            downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            downloadDialog.setContentView(R.layout.downloading);
            downloadDialog.setCancelable(false);
            downloadDialog.setCanceledOnTouchOutside(false);
            downloadDialog.show();
            progressText = downloadDialog.findViewById(R.id.textprogress);
        }

        @Override
        public String doInBackground(String... params) {
            // mediaUrl is assigned by the download click handler just before execute, so it is
            // non-null on that path.
            if (mediaUrl != null) {
                String filePath = outputFile.getAbsolutePath();
                DownloadClient.Builder builder = new DownloadClient.Builder();
                builder.context = ExoplayerActivity.this;
                // A new client, HTTP stack and OkHttpClient are built on every download, and the
                // field is replaced each time.
                OkHttpClient networkClient = new OkHttpClient();
                HttpDownloader httpDownloader = new HttpDownloader(networkClient);
                builder.httpDownloader = httpDownloader;
                builder.concurrentLimit = 3;
                downloadManager = builder.build();
                // The URL is registered with the tracker before the request is queued, with no
                // extra data.
                DownloadTracker.getInstance(ExoplayerActivity.this).track(mediaUrl, null);
                final DownloadClient downloadManager = ExoplayerActivity.this.downloadManager;

                DownloadRequest.Builder requestBuilder = new DownloadRequest.Builder();
                requestBuilder.setUrl(mediaUrl);
                requestBuilder.setConnectionCount(1);
                // One connection per file, a 2 second connect timeout and a 1 second read timeout,
                // with up to 3 retries at high priority.
                requestBuilder.setConnectTimeout(2L, TimeUnit.SECONDS);
                requestBuilder.setReadTimeout(1L, TimeUnit.SECONDS);

                requestBuilder.priority = DownloadPriority.HIGH;
                requestBuilder.retryCount = 3;
                requestBuilder.setFilePath(filePath);

                // The listener gets the activity, so it can reach the dialog and progress fields
                // set in onPreExecute.
                requestBuilder.listener = new PlayerDownloadListener(ExoplayerActivity.this);
                downloadManager.enqueue(requestBuilder.build());
            }
            // The result is always null; queuing returns at once and the transfer continues on the
            // download client's own threads.
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result, whatever its code, switches the controls to the playing state.
        pauseButton.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Releasing here frees the player whenever the activity leaves the foreground; a null
            // player from a failed setup throws and is ignored.
            player.release();
        } catch (Exception ignored) {
        }
        wasRestarted = true;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        wasRestarted = true; // here you set boolean variable to true;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // A new player is needed because onPause released the old one; it reuses the same
            // track selector and media source.
            if ((playerView != null) && wasRestarted) {
                playerView.setVisibility(View.VISIBLE);
                player = PlayerFactory.newPlayer(ExoplayerActivity.this, trackSelector);
                playerView.setPlayer(player);
                player.prepare(mediaSource);
                player.setPlayWhenReady(true);
                // Cleared only after the rebuild succeeds, so an exception part way leaves the
                // flag set and the next resume tries again.
                wasRestarted = false;

            }
        } catch (Exception ignored) {
        }
    }



    @Override
    public void onStop() {
        super.onStop();
        try {
            // Releases again after onPause already did; any exception is ignored.
            player.release();

        } catch (Exception ignored) {
        }
    }

}
