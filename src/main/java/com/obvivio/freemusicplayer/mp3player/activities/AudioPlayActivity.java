/*
 * Plays one audio file named by the "downloadurl" intent extra. onCreate turns that URL into a
 * file path, hands it to a MediaPlayer, prepares it synchronously and wires the play, pause, seek,
 * share and back controls. PlayerPreparedListener and the play button start playback and post
 * progressUpdater, which polls the player every 100 ms to move the seek bar and time labels. All
 * parts share state through the activity's public fields (mp, durationMs, positionMs, handler, the
 * views). The screen also shows a rotating random album image and requests a native ad when the
 * network is up.
 */
package com.obvivio.freemusicplayer.mp3player.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.obvivio.freemusicplayer.mp3player.Applicatin_main;
import com.obvivio.freemusicplayer.mp3player.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.Random;

import app.core.AdEventListener;
import app.core.AdsHelper;
import androidx.appcompat.app.AppCompatActivity;
import app.core.MainNativeAdLoadedListener;
import app.core.StringUtil;

public class AudioPlayActivity extends AppCompatActivity{

    public MediaPlayer mp;
    public ProgressBar progressBar;
    public ImageView playButton, pauseButton,forwardButton,rewindButton,backButton;
    public TextView startTime, durationText, titleName;
    public RelativeLayout shareLayout;
    public SeekBar seekBar;
    /**
     * Created during construction on the main thread, so it posts progressUpdater to the UI
     * thread, where touching views is allowed.
     */
    public Handler handler = new Handler();
    public String filePath;
    public String downloadUrl;
    public CircleImageView albumArt;

    /**
     * Milliseconds, kept as double and cast to int for the seek bar, whose max and progress share
     * this unit.
     */
    public double durationMs = 0;
    public double positionMs = 0;
    /**
     * Target position in milliseconds for the forward and rewind buttons.
     */
    public int seekPosition;
    public Uri shareUri;

    public FrameLayout tempBigLayout,adPlaceholder;
    public Space space;
    public int screenHeight;

    public CardView adCardView;
    public UnifiedNativeAd nativeAd;


    public int[] albumImages = {R.drawable.image1, R.drawable.image2, R.drawable.image3, R.drawable.image4, R.drawable.image5
            , R.drawable.image6, R.drawable.image7, R.drawable.image8, R.drawable.image9, R.drawable.image10, R.drawable.image11};

    /**
     * Holds indexes into albumImages, 1 to 10, so image2 to image11 can be drawn and image1 never
     * is.
     */
    public int[] indexPool = new  int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};


    @SuppressLint("DefaultLocale")
    public static String formatTime(long millis) {
        String output = "00:00";
        long seconds = millis / 1000;
        long minutes = seconds / 60;

        seconds = seconds % 60;
        minutes = minutes % 60;

        // Anything under one second shows as "00:00".
        if (millis < 1000) {
            output = String.format("%02d:%02d", 0, 0);
        } else if (millis < 60 * 60 * 1000) {
            output = String.format("%02d:%02d", minutes, seconds);
        } else {
            // Hours are not wrapped; 3,725,000 ms gives 3725 s, so 62 min wraps to 2, 5 s and 1 h,
            // making "01:02:05".
            long hours = millis / (60 * 60 * 1000);
            minutes = minutes % 60;
            output = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }

        return output;
    }

    @Override
    public void onBackPressed() {
        if (mp != null && mp.isPlaying()){
            mp.stop();
        }
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this screen is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.audio_play_activity);


        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            stackTraceElements[i].toString();
        }
        Applicatin_main.firebaseAnalytics.logEvent("oncreate_audio_play_act", Applicatin_main.eventBundle);
        playButton = findViewById(R.id.playy);
        pauseButton = findViewById(R.id.pausee);
        startTime = findViewById(R.id.starttime);
        durationText = findViewById(R.id.final_timing);
        titleName = findViewById(R.id.tittle_name);
        seekBar = findViewById(R.id.music_seek);
        forwardButton = findViewById(R.id.forward_btn);
        rewindButton = findViewById(R.id.rewind_btn);
        LinearLayout playerLayout = findViewById(R.id.linearLayoutPlayer);
        backButton = findViewById(R.id.img_back);
        shareLayout = findViewById(R.id.share);
        progressBar = findViewById(R.id.bottom_sheet_progressbar1);
        albumArt = findViewById(R.id.iv_pic);

        final Random r = new Random();
        int selectedIndex = r.nextInt(indexPool.length);
        albumArt.setImageResource(albumImages[indexPool[selectedIndex]]);

        Animation animRotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
        // Holds the image at its final rotation once the animation ends, instead of snapping back.
        animRotate.setFillAfter(true);
        albumArt.startAnimation(animRotate);


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;

        space = findViewById(R.id.space);
        ViewGroup.LayoutParams mLayoutParams = space.getLayoutParams();
        // The spacer takes a fifth of the screen height, for example 384 px on a 1920 px display.
        mLayoutParams.height = screenHeight / 5;
        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        space.setLayoutParams(mLayoutParams);
        tempBigLayout = findViewById(R.id.lytTempBig);
        NativeAdLayout native_ad_container = findViewById(R.id.native_ad_container);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);

        adCardView = findViewById(R.id.view1);

        // The ad area is shown and a native ad requested only when a network is available;
        // otherwise the placeholder keeps its layout visibility.
        boolean isConnected = AdsHelper.isNetworkAvailable(this);
        if (isConnected) {
            tempBigLayout.setVisibility(View.VISIBLE);
            AdLoader.Builder builder = new AdLoader.Builder(this, AdsHelper.nativeAdUnitId);
            builder.forUnifiedNativeAd(new MainNativeAdLoadedListener(this));
            AdLoader adLoader = builder.withAdListener(new AdEventListener(this)).build();
            StringUtil.loadAd(adLoader);
        }


        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            bundle.getString("name");
            downloadUrl=bundle.getString("downloadurl");
        }

        // Content URLs that name a known audio extension are mapped to a file path by rewriting
        // the text, with no provider query.
        if (downloadUrl.contains("content://") && (downloadUrl.contains(".mp3") || downloadUrl.contains(".MP3") || downloadUrl.contains(".aac") || downloadUrl.contains(".AAC") || downloadUrl.contains(".wav") || downloadUrl.contains(".WAV") || downloadUrl.contains(".ogg")|| downloadUrl.contains(".OGG")|| downloadUrl.contains(".m4a")|| downloadUrl.contains(".M4A"))) {
            String[] splitPath = downloadUrl.split("/", 5);
            downloadUrl = "/storage/emulated/0/" + splitPath[4];
            downloadUrl = downloadUrl.replace("%20"," ");
            filePath = downloadUrl;
        }else if (downloadUrl.contains("content://")){
            Cursor cursor = null;
            Uri uri = Uri.parse(downloadUrl);
            try {
                String[] projection = { MediaStore.Images.Media.DATA };
                cursor = getContentResolver().query(uri, projection, null, null, null);
                final int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // Only the first row is read.
                cursor.moveToFirst();
                filePath = cursor.getString(columnIndex);
            } catch (RuntimeException e) {
                // A provider without the data column or the row names no file; the URL itself goes
                // to the player.
                filePath = downloadUrl;
            }
            finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }else{
            downloadUrl=downloadUrl.replace("file://", "");
            downloadUrl=downloadUrl.replace("%20"," ");
            filePath = downloadUrl;
        }


        // The text after the last slash becomes the title; with no slash, lastIndexOf gives -1 and
        // the whole path is used.
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        titleName.setText(fileName);
        mp = new MediaPlayer();
        try {
            // A failure here is only logged, and setup carries on with the same player.
            mp.setDataSource(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        progressBar.setVisibility(View.VISIBLE);
        try {
            // prepare() blocks until the source is ready; the spinner shown just above stays
            // visible until PlayerPreparedListener.onPrepared hides it.
            mp.prepare();
            mp.setOnPreparedListener(new PlayerPreparedListener(this));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        shareLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                Intent shareIntent = new Intent();

                File file = new File(filePath);
                // From API 24 the share URI comes from FileProvider with the authority
                // "<package>.provider"; if that throws for any reason, a plain file URI is used,
                // as on older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        shareUri = FileProvider.getUriForFile(AudioPlayActivity.this,
                                getPackageName() + ".provider", file);
                    } catch (Exception e) {
                        shareUri = Uri.fromFile(file);
                    }
                } else {
                    shareUri = Uri.fromFile(file);
                }

                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, AudioPlayActivity.this.getResources().getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Best app for Song Downloader\n\n" + "https://play.google.com/store/apps/details?id=" + AudioPlayActivity.this.getPackageName());
                shareIntent.setType("audio/*");
                startActivity(Intent.createChooser(shareIntent, "Send video via:"));
            }
        });



        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioPlayActivity.this.onBackPressed();
            }
        });
        // Reads the duration again, restarts playback from the current position and starts another
        // round of progress polling.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seekBar.setEnabled(true);
                durationMs = mp.getDuration();
                seekBar.setMax((int)durationMs);

                pauseButton.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.INVISIBLE);

                mp.start();
                positionMs = mp.getCurrentPosition();
                seekBar.setProgress((int) positionMs);

                handler.postDelayed(progressUpdater, 100);

            }
        });

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pauseButton.setVisibility(View.INVISIBLE);
                playButton.setVisibility(View.VISIBLE);
                mp.pause();
            }
        });

        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Jumps 10 seconds ahead of where the player is, for example from 25,000 ms to
                // 35,000 ms.
                seekPosition = mp.getCurrentPosition();
                seekPosition = mp.getCurrentPosition() + 10000;

                mp.seekTo(seekPosition);
            }
        });
        rewindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                seekPosition = mp.getCurrentPosition();
                // Jumps 10 seconds back, for example from 25,000 ms to 15,000 ms.
                seekPosition = mp.getCurrentPosition() - 10000;

                mp.seekTo(seekPosition);
            }
        });


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public int lastProgress = 0;

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

                // Only drags by the user seek the player; the 100 ms setProgress calls from
                // progressUpdater arrive with fromUser false, so they do not seek again.
                if (mp != null && fromUser) {
                    lastProgress = progress;
                    mp.seekTo(progress);
                }
            }
        });

        // At the end of the track only the buttons are reset; progressUpdater keeps polling.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.INVISIBLE);
            }
        });

    }


    /**
     * Copies the player's position and duration into the seek bar and both time labels, then
     * reposts itself.
     */
    public Runnable progressUpdater = new Runnable() {
        @SuppressLint("NewApi")
        public void run() {
            positionMs = mp.getCurrentPosition();
            seekBar.setProgress((int)  positionMs);
            startTime.setText(formatTime(mp.getCurrentPosition()));
            durationText.setText(formatTime(mp.getDuration()));
            // The loop has no stop condition of its own; it ends only when onDestroy removes the
            // callback.
            handler.postDelayed(this, 100);
        }
    };



    @Override
    public void onPause() {
        super.onPause();
        if (mp!=null && mp.isPlaying()){
            pauseButton.setVisibility(View.INVISIBLE);
            playButton.setVisibility(View.VISIBLE);
            mp.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Stops playback and the updates, and frees the player, before the activity is torn down.
        if (mp!=null && mp.isPlaying()){
            mp.stop();
        }
        // Pending updates are removed before release(), because a queued run would otherwise query
        // the freed player.
        handler.removeCallbacks(progressUpdater);
        if (mp != null) {
            mp.release();
        }
        super.onDestroy();
    }

    /**
     * Starts the local file once it is prepared: hides the spinner, sets the seek bar to the
     * duration, switches to the pause button and starts the progress updates.
     */
    public static class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
        /**
         * The activity whose views and fields the listener updates when preparation finishes.
         */
        public final AudioPlayActivity activity;

        public PlayerPreparedListener(AudioPlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            activity.progressBar.setVisibility(View.GONE);
            activity.seekBar.setEnabled(true);
            activity.durationMs = mp.getDuration();
            activity.seekBar.setMax((int) activity.durationMs);
            activity.pauseButton.setVisibility(View.VISIBLE);
            activity.playButton.setVisibility(View.INVISIBLE);
            mp.start();
            activity.positionMs = mp.getCurrentPosition();
            activity.seekBar.setProgress((int) activity.positionMs);
            activity.startTime.setText(formatTime(mp.getCurrentPosition()));
            activity.durationText.setText(formatTime(mp.getDuration()));
            activity.handler.postDelayed(activity.progressUpdater, 100);
        }
    }

}
