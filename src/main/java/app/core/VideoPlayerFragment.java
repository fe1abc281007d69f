/*
 * Plays one entry of a video pager and lets the user download or share its file. With network,
 * onCreateView builds the player pipeline; without it, a retry dialog appears. In both cases it
 * derives the local file name and wires the buttons. The pause, stop and destroy callbacks release
 * the player. onResume rebuilds it from the kept videoSource and trackSelector when
 * VideoActivity.restarted is set. PlaybackListener turns the ended state into a swipe hint and a
 * delayed move to the next position. Downloads run in two AsyncTasks that each build a
 * DownloadClient and enqueue one request.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ui.PlayerView;
import com.obvivio.freemusicplayer.mp3player.R;
import com.obvivio.freemusicplayer.mp3player.activities.VideoActivity;
import com.obvivio.freemusicplayer.mp3player.model.VideosData;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class VideoPlayerFragment extends Fragment {
    /**
     * Set in onAttach by casting the Context, so the host must be an Activity or the cast throws;
     * dialogs, toasts, the player and downloads all use it.
     */
    public Activity activity;
    public StreamDataSourceFactory dataSourceFactory;
    /**
     * Stays null when onCreateView finds no network or setup fails; each release call sits in a
     * try block whose catch also absorbs the resulting NullPointerException.
     */
    public StreamPlayer player;
    public PlayerView videoView;
    public VideosData videosData;
    /**
     * Index of this video in the pager; when the video ends, NextVideoRunnable receives position +
     * 1.
     */
    public int position;
    public StreamTrackSelector trackSelector;

    public AdaptiveSelection.Factory trackSelectionFactory;
    public StreamMediaSource videoSource;
    public BandwidthEstimator bandwidthMeter;
    public ExtractorProvider extractorProvider;
    public RelativeLayout container;
    public boolean autoPlay = true;
    public ImageView downloadIcon;
    /**
     * file and fileName are first set in onCreateView, and each button click builds file again, so
     * a file written since then is found.
     */
    public File file;
    public String fileName;
    public LinearLayout downloadButton;
    public LinearLayout shareButton;
    /**
     * Replaced by each download task run, so it refers to the client of the most recent download.
     */
    public DownloadClient downloader;
    /**
     * Both download tasks assign this in onPreExecute, so it holds the dialog of the last task
     * started; progressText is the text view inside that dialog.
     */
    public Dialog progressDialog;
    public TextView progressText;
    public ImageView playButton, handUpImage;
    public TextView titleView;

    @SuppressLint("ValidFragment")
    public VideoPlayerFragment(VideosData videosData, int position) {
        // Only stores the video and its pager index; nothing is read from them until onCreateView.
        this.videosData = videosData;
        this.position = position;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result from an activity this fragment started hides the play overlay, whatever the
        // request or result code.
        playButton.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_item1, container, false);
        videoView = view.findViewById(R.id.videoview);
        this.container = view.findViewById(R.id.layout);
        titleView = view.findViewById(com.bumptech.glide.R.id.title);
        handUpImage = view.findViewById(R.id.image_view_hand_up);
        downloadButton = view.findViewById(R.id.download);
        shareButton = view.findViewById(R.id.share);
        downloadIcon = view.findViewById(R.id.downloadicon);
        playButton = view.findViewById(R.id.exo_play);


        // Without network no player is built, so player stays null and the later release calls end
        // in their catch blocks.
        if (AdsHelper.isNetworkAvailable(activity)) {
            titleView.setText(videosData.getTitle());
            titleView.setSelected(true);
            titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            titleView.setSingleLine(true);
            videoView.setVisibility(View.VISIBLE);
            extractorProvider = new ExtractorProvider();
            dataSourceFactory =
                    new StreamDataSourceFactory(
                            activity,
                            PlayerUtils.getUserAgent(activity, activity.getString(R.string.app_name)));
            bandwidthMeter = new BandwidthEstimator();
            try {
                // Any exception from here until the click listener is set is caught and ignored,
                // so the view still appears, only without playback.
                videoSource = new StreamMediaSource(Uri.parse(videosData.getVideo()), dataSourceFactory, extractorProvider, null, null);

                trackSelectionFactory = new AdaptiveSelection.Factory(bandwidthMeter);
                trackSelector = new StreamTrackSelector(trackSelectionFactory);
                // trackSelector and videoSource are kept in fields because onResume builds a new
                // player around the same selector and source.
                player = PlayerFactory.newPlayer(activity, trackSelector);
                videoView.setPlayer(player);
                player.prepare(videoSource);
                // Repeat mode 0 plays the video once, so its end moves the pager on; setup matches
                // the onResume rebuild.
                player.setRepeatMode(0);
                player.setPlayWhenReady(true);
                PlaybackListener listener = new PlaybackListener();
                player.verifyApplicationThread();
                // Registers the ended-state handler on this player instance only, so every new
                // player built in onResume has to register again.
                player.internalPlayer.listeners.addIfAbsent(new PlayerListenerSet.Holder(listener));
                this.container.setOnClickListener(new PlayerClickListener(this));
            } catch (Exception e) {
            }

        } else {
            // The dialog cannot be closed by back or by an outside touch, so
            // RetryDialogClickListener on the ok view is the only way out.
            final Dialog dialog = new Dialog(activity, R.style.AppTheme);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.internet_dialog);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            RelativeLayout ok = dialog.findViewById(R.id.okk);
            ok.setOnClickListener(new RetryDialogClickListener(this, dialog));
        }
        // Runs in both branches, so the video directory exists before any download is aimed at it.
        if (!AdsHelper.videoDir.exists()) {
            AdsHelper.videoDir.mkdirs();
        }
        // String.valueOf turns a null title into "null"; slashes and backslashes become
        // underscores so the title stays one file name, e.g. "Live/Part 1" gives "Live_Part
        // 1.mp4".
        fileName = String.valueOf(videosData.getTitle()).replace('/', '_').replace('\\', '_') + ".mp4";
        file = new File(AdsHelper.videoDir, fileName);
        // The icon shows whether the file was on disk when the view was created; nothing in this
        // class changes it after a download.
        if (file.exists()) {
            downloadIcon.setImageResource(R.drawable.undownload);
        } else {
            downloadIcon.setImageResource(R.drawable.downloadvideo);
        }

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                file = new File(AdsHelper.videoDir, fileName);
                if (file.exists()) {
                    // Toasts and tasks need an attached fragment with an activity; otherwise the
                    // click does nothing.
                    if (activity != null && isAdded()) {
                        Toast.makeText(activity, "Alarady Downloaded...", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (activity != null && isAdded()) {
                        new SafeDownloadTask().execute("");

                    }
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set first, so when the user comes back from the share chooser, onResume rebuilds
                // the player that onPause released.
                VideoActivity.restarted = true;
                file = new File(AdsHelper.videoDir, fileName);
                if (file.exists()) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            shareUri = FileProvider.getUriForFile(activity, getString(R.string.file_provider_authority), file);
                        } else {
                            shareUri = Uri.fromFile(file.getAbsoluteFile());
                        }
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        // Without this flag the receiving app could not open the content URI.
                        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.setDataAndType(shareUri, "video/*");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                        String shareMessage = "Best app for Song Downloader\n\n" + "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                        // The chooser starts only when some app can handle the send intent;
                        // otherwise the click does nothing.
                        if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
                            startActivity(Intent.createChooser(shareIntent, "Choose from the list to continue.."));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The file has to be downloaded before it can be shared
                    new DownloadTask().execute("");

                }
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        // Release is tried again even after onPause and onStop; any exception, including from a
        // null player, is ignored.
        super.onDestroy();

        try {

            player.release();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        try {

            // Release comes before super.onPause, and a null player only reaches the empty catch.
            player.release();
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();


        try {


            // The player is rebuilt after the activity paused or a share, because onPause released
            // it; videoSource and trackSelector from onCreateView are reused.
            if (videoView != null && VideoActivity.restarted) {
                videoView.setVisibility(View.VISIBLE);
                // A new player takes the same trackSelector and prepares the same videoSource, so
                // the source built in onCreateView is reused, not parsed again.
                player = PlayerFactory.newPlayer(activity, trackSelector);
                videoView.setPlayer(player);
                player.prepare(videoSource);
                player.setRepeatMode(0);
                player.setPlayWhenReady(true);
                PlaybackListener listener = new PlaybackListener();
                player.verifyApplicationThread();
                player.internalPlayer.listeners.addIfAbsent(new PlayerListenerSet.Holder(listener));
                // The overlays are hidden and the flag is cleared, so later resumes without a new
                // share or restart do not rebuild again.
                playButton.setVisibility(View.GONE);
                handUpImage.setVisibility(View.GONE);
                VideoActivity.restarted = false;
            }


        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        try {

            // Released again on stop; as in onPause, a null player only reaches the empty catch.
            player.release();
        } catch (Exception e) {
        }

    }

    /**
     * Only the ended state has any effect. Track changes and all other playback states do nothing.
     */
    public class PlaybackListener extends PlayerEvents.BaseListener {


        @Override
        public void onTracksChanged(TrackGroupList trackGroups, TrackSelectionList selections) {

        }


        @Override
        public void onStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                // State 4 is the ended state, reached once the video has played through.
                case 4:

                    // The swipe hint is skipped when this is the last entry in pagerVideos;
                    // an empty list makes get(-1) throw.
                    if (!videosData.equals(AdsHelper.pagerVideos.get(AdsHelper.pagerVideos.size() - 1))) {
                        // savedPageIndex is static on VideoActivity, so all fragments share the
                        // count: at 0 and 1 it is incremented and the hint shows, and at 2 the
                        // hint is skipped.
                        if (VideoActivity.savedPageIndex < 2) {

                            VideoActivity.savedPageIndex += 1;
                            handUpImage.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_up));
                            handUpImage.setVisibility(View.VISIBLE);
                            final Handler handler = new Handler();
                            // Hides the hint one second after the slide-up animation starts.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    handUpImage.setVisibility(View.GONE);

                                }
                            }, 1000);
                        }
                    }

                    // Cleared before the delay, so only a back press during the next 3500 ms
                    // cancels the move.
                    VideoActivity.backPressed = false;
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Move on to the next video unless the user went back meanwhile
                            if (!VideoActivity.backPressed) {
                                final Handler handler = new Handler();
                                // The fragment at position 2, for example, hands position 3 to
                                // NextVideoRunnable about 3.65 seconds after its video ended.
                                handler.postDelayed(new NextVideoRunnable(position + 1), 150);
                            }
                        }
                    }, 3500);
                    break;
            }
        }

    }

    /**
     * Set by the share click to the URI placed in both the intent data and EXTRA_STREAM.
     */
    public Uri shareUri;

    /**
     * Download started from the share button when the file is missing. onPreExecute shows the
     * progress dialog. doInBackground builds a client and enqueues a request whose
     * ShareDownloadListener gets this fragment and the target path. onPostExecute does nothing, so
     * this task never closes the dialog itself.
     */
    public class DownloadTask extends AsyncTask<String, Void, String> {
        @Override
        public String doInBackground(String... strings) {

            String url = videosData.getVideo();
            // Read from the file field that the share click has just rebuilt.
            final String path = file.getAbsolutePath();
            DownloadClient.Builder fetchConfig = new DownloadClient.Builder();
            fetchConfig.context = activity;
            OkHttpClient client = new OkHttpClient();
            HttpDownloader networkDownloader = new HttpDownloader(client);
            fetchConfig.httpDownloader = networkDownloader;

            // The client allows three concurrent downloads, but this request uses one connection.
            fetchConfig.concurrentLimit = 3;
            downloader = fetchConfig.build();
            // The URL is passed to DownloadTracker before the request is built and enqueued.
            DownloadTracker.getInstance(activity).track(url, null);

            DownloadRequest.Builder requestBuilder = new DownloadRequest.Builder();
            requestBuilder.setUrl(url);
            requestBuilder.setConnectionCount(1);
            requestBuilder.setConnectTimeout(2, TimeUnit.SECONDS);
            requestBuilder.setReadTimeout(1, TimeUnit.SECONDS);
            requestBuilder.priority = DownloadPriority.HIGH;
            requestBuilder.retryCount = 3;
            requestBuilder.setFilePath(path);
            requestBuilder.listener = new ShareDownloadListener(VideoPlayerFragment.this, path);
            // doInBackground returns null right after enqueueing, so progress and completion reach
            // the fragment only through the listener.
            downloader.enqueue(requestBuilder.build());

            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog ignores back and outside touches, so it stays until code dismisses it.
            progressDialog = new Dialog(activity, R.style.AppTheme);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.downloading);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            // Looked up after show, once the content view is in place; this is the progress text
            // view.
            progressText = progressDialog.findViewById(R.id.textprogress);
        }
    }


    /**
     * Download started from the download button; a null video URL enqueues nothing, and
     * onPostExecute dismisses the dialog that onPreExecute showed.
     */
    public class SafeDownloadTask extends AsyncTask<String, Void, String> {
        @Override
        public String doInBackground(String... strings) {

            if (videosData.getVideo() != null) {
                String url = videosData.getVideo();
                // As in DownloadTask, the path comes from the file field that the download click
                // has just rebuilt.
                final String path = file.getAbsolutePath();
                DownloadClient.Builder fetchConfig = new DownloadClient.Builder();
                fetchConfig.context = activity;
                OkHttpClient client = new OkHttpClient();
                HttpDownloader networkDownloader = new HttpDownloader(client);
                fetchConfig.httpDownloader = networkDownloader;

                fetchConfig.concurrentLimit = 3;
                downloader = fetchConfig.build();
                DownloadTracker.getInstance(activity).track(url, null);

                DownloadRequest.Builder requestBuilder = new DownloadRequest.Builder();
                requestBuilder.setUrl(url);
                requestBuilder.setConnectionCount(1);
                requestBuilder.setConnectTimeout(2, TimeUnit.SECONDS);
                requestBuilder.setReadTimeout(1, TimeUnit.SECONDS);
                requestBuilder.priority = DownloadPriority.HIGH;
                requestBuilder.retryCount = 3;
                requestBuilder.setFilePath(path);
                requestBuilder.listener =
                        new DownloadStatusListener(VideoPlayerFragment.this);
                downloader.enqueue(requestBuilder.build());
            }
            return null;
        }


        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Nothing was enqueued, so no listener will dismiss the dialog.
            if (videosData.getVideo() == null) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Same non-cancellable dialog as in DownloadTask; it replaces any dialog reference
            // left in progressDialog.
            progressDialog = new Dialog(activity, R.style.AppTheme);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.downloading);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            progressText = progressDialog.findViewById(R.id.textprogress);

        }
    }

}
