/*
 * Streams one audio track from a URL passed in the launching intent and plays it with on-screen
 * controls, next to a rotating random cover picture and a native ad that is requested when the
 * network is up. onCreate reads the extras, creates the MediaPlayer and schedules prepareAsync,
 * then wires the play, pause, skip, seek and back controls to that one shared player. Pressing
 * play starts progressUpdater, which every 100 ms copies the player position into the seek bar and
 * the two time labels. onPause pauses playback, and onDestroy cancels the updater before releasing
 * the player.
 */
package com.obvivio.freemusicplayer.mp3player.activities;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.obvivio.freemusicplayer.mp3player.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.Random;

import app.core.MainNativeAdListener;
import app.core.StringUtil;
import app.core.AdsHelper;
import androidx.appcompat.app.AppCompatActivity;
import app.core.MainNativeAdLoadedListener;
import app.core.PlayerPreparedListener;

public class AudioDownloadActivity extends AppCompatActivity {

    /**
     * Main-thread handler that schedules progressUpdater, so onDestroy can cancel it through this
     * same instance.
     */
    public Handler handler = new Handler();
    public CircleImageView picImage;
    public Space spacer;
    public UnifiedNativeAd nativeAd;
    public String downloadUrl;
    /**
     * Milliseconds read from the player, kept as doubles and cast to int for the seek bar, whose
     * max and progress are both in milliseconds.
     */
    public double duration = 0;
    public double currentPosition = 0;
    public int seekPosition;
    public ImageView playButton, pauseButton, forwardButton, rewindButton, backButton;
    public TextView startTimeText, finalTimeText, titleText;
    public String songName;
    public SeekBar seekBar;
    public MediaPlayer mediaPlayer;
    public FrameLayout tempLayout, adPlaceholder;
    public CardView cardView;
    public ProgressBar progressBar;
    /**
     * Reposts itself every 100 ms once play first posts it, and keeps running while paused until
     * onDestroy removes it; each run reads the player, so it must not run after the player is
     * released.
     */
    public Runnable progressUpdater = new Runnable() {
        @SuppressLint("NewApi")
        @Override
        public void run() {
            currentPosition = mediaPlayer.getCurrentPosition();
            seekBar.setProgress((int) currentPosition);
            startTimeText.setText(formatTime(mediaPlayer.getCurrentPosition()));
            finalTimeText.setText(formatTime(mediaPlayer.getDuration()));
            handler.postDelayed(this, 100);
            String currentTime = formatTime(mediaPlayer.getCurrentPosition());
            int totalTime = mediaPlayer.getDuration();

        }
    };
    /**
     * Formats milliseconds as mm:ss, or as hh:mm:ss once a full hour is reached; anything under
     * one second, negatives included, gives 00:00. For 3,725,000 ms: 3725 s, one hour leaves 125
     * s, two minutes leave 5 s, giving 01:02:05; 65,000 ms gives 01:05.
     */
    @SuppressLint("DefaultLocale")
    public static String formatTime(long time) {
        if (time < 1000) {
            return String.format("%02d:%02d", 0, 0);
        }
        long seconds = time / 1000;

        long hours = seconds / 3600;
        seconds -= hours * 3600;

        long minutes = seconds / 60;
        seconds -= minutes * 60;
        if (hours == 0) {
            return String.format("%02d:%02d", minutes, seconds);
        } else {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }
    }

    /**
     * Stops audio before finishing; the player itself is released later, in onDestroy.
     */
    @Override
    public void onBackPressed() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        finish();
    }

    /**
     * Values 1 to 10 used as positions into images, so the random pick is one of images[1] through
     * images[10].
     */
    public int[] imageIndices = new int[]{1,2,3,4,5,6,7,8,9,10};
    public int[] images = new int[]{ R.drawable.image1, R.drawable.image2, R.drawable.image3, R.drawable.image4,R.drawable.image5,R.drawable.image6,R.drawable.image7
            ,R.drawable.image8
            ,R.drawable.image9,R.drawable.image10,R.drawable.image11};
    public int screenHeight;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_audio_details_glory);


        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();

        for (int i = 2; i < 5; i++) {
            StackTraceElement ste = stackTraceElements[i];
            ste.toString();

        }


        playButton = (ImageView) findViewById(R.id.playy);
        pauseButton = (ImageView) findViewById(R.id.pausee);
        startTimeText = (TextView) findViewById(R.id.starttime);
        finalTimeText = (TextView) findViewById(R.id.final_timing);
        titleText = (TextView) findViewById(R.id.tittle_name);
        seekBar = (SeekBar) findViewById(R.id.music_seek);
        forwardButton = (ImageView) findViewById(R.id.forward_btn);
        rewindButton = (ImageView) findViewById(R.id.rewind_btn);
        LinearLayout topLayout = (LinearLayout) findViewById(R.id.linearLayoutPlayer);
        backButton = (ImageView) findViewById(R.id.img_back);
        progressBar = (ProgressBar) findViewById(R.id.bottom_sheet_progressbar1);

        picImage = (CircleImageView) findViewById(R.id.iv_pic);
        int randomIndex = new Random().nextInt(imageIndices.length);
        int randomDrawableIndex = imageIndices[randomIndex];
        picImage.setImageResource(images[randomDrawableIndex]);

        // loading the animation
        Animation anim = AnimationUtils.loadAnimation(AudioDownloadActivity.this, R.anim.rotate);
        // adding animation to image view
        anim.setFillAfter(true);
        // With fill-after set, the picture holds its final rotation when the animation ends
        // instead of jumping back to its start angle.
        picImage.startAnimation(anim);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;

        spacer = findViewById(R.id.space);
        ViewGroup.LayoutParams params = spacer.getLayoutParams();
        // Integer division: a display 1920 pixels high gives a 384-pixel spacer.
        params.height = screenHeight/5; // use 20% of screen height as height
        params.width = ViewGroup.LayoutParams.MATCH_PARENT; // use full parent width as width


        // The params object is edited in place, but setLayoutParams is what makes the view lay out
        // again at the new size.
        spacer.setLayoutParams(params);



        tempLayout =  findViewById(R.id.lytTempBig);

        NativeAdLayout nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);
        adPlaceholder =  findViewById(R.id.fl_adplaceholder);
        cardView = findViewById(R.id.view1);
        // Without a network no request is made. Otherwise the temporary layout is shown, and the
        // load result goes to the two listeners, each of which is given this activity.
        if (AdsHelper.isNetworkAvailable(AudioDownloadActivity.this)) {
            tempLayout.setVisibility(View.VISIBLE);
            AdLoader.Builder builder = new AdLoader.Builder(AudioDownloadActivity.this, AdsHelper.nativeAdUnitId);
            builder.forUnifiedNativeAd(new MainNativeAdLoadedListener(AudioDownloadActivity.this));
            AdListener adListener = new MainNativeAdListener(AudioDownloadActivity.this);
            AdLoader adLoader = builder.withAdListener(adListener).build();
            StringUtil.loadAd(adLoader);
        }

        // Both extras stay null when the activity is started without any, and the title then shows
        // empty text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            songName = bundle.getString("name");
            downloadUrl = bundle.getString("downloadurl");
        }

        // Tints the indeterminate spinner by multiplying its drawable with the given colour.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#ED1F52"), PorterDuff.Mode.MULTIPLY);


        titleText.setText(songName);

        // A single player serves every control. Its data source is set now, and prepare runs from
        // the delayed task below.
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(downloadUrl);
        } catch (IOException e) {
            e.printStackTrace();
        }
        progressBar.setVisibility(View.VISIBLE);


        // Preparing starts 500 ms after onCreate and goes on off the main thread. If setDataSource
        // failed, the error ends the spinner and the player stays unprepared.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {

                try {

                    // The prepared listener is set before prepareAsync so that the callback cannot
                    // be missed.
                    mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(AudioDownloadActivity.this));
                    mediaPlayer.prepareAsync();

                } catch (IllegalArgumentException | IllegalStateException | SecurityException e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }

            }
        }, 500);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Reads the duration at press time to size the seek bar, shows pause in place of play,
        // then starts the player and posts progressUpdater.
        playButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                seekBar.setEnabled(true);
                duration = mediaPlayer.getDuration();
                seekBar.setMax((int) duration);
                pauseButton.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.INVISIBLE);
                mediaPlayer.start();
                currentPosition = mediaPlayer.getCurrentPosition();
                seekBar.setProgress((int) currentPosition);
                handler.postDelayed(progressUpdater, 100);
            }
        });

        // Swaps the buttons and pauses the player; progressUpdater is left scheduled.
        pauseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pauseButton.setVisibility(View.INVISIBLE);
                playButton.setVisibility(View.VISIBLE);
                mediaPlayer.pause();
            }

        });
        // Skips 10,000 ms past the current position: at 50,000 ms the player is asked to seek to
        // 60,000 ms.
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                seekPosition = mediaPlayer.getCurrentPosition();
                seekPosition = mediaPlayer.getCurrentPosition() + 10000;
                mediaPlayer.seekTo(seekPosition);

            }
        });

        // Goes back 10,000 ms: at 4,000 ms the requested position is -6,000, which is passed to
        // seekTo as is.
        rewindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                seekPosition = mediaPlayer.getCurrentPosition();
                seekPosition = mediaPlayer.getCurrentPosition() - 10000;
                mediaPlayer.seekTo(seekPosition);
            }
        });


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public int lastProgress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                String currentTime = formatTime(mediaPlayer.getCurrentPosition());
                String totalTime = formatTime(mediaPlayer.getDuration());
                // Only user drags seek the player. The updater's own setProgress calls arrive with
                // fromUser false, so they do not feed back into seekTo.
                if (mediaPlayer != null && fromUser) {
                    lastProgress = progress;
                    mediaPlayer.seekTo(progress);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });


        // When a track ends, the play button is shown again so it can be restarted. A stream that
        // fails while preparing also ends here, as no error listener is set, and ends the spinner.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                progressBar.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.INVISIBLE);

            }
        });


    }

    /**
     * The updater is removed before release so it cannot call into a released player on its next
     * run.
     */
    @Override
    public void onDestroy() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        handler.removeCallbacks(progressUpdater);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();

    }

    /**
     * Pauses only if audio is playing, and swaps the buttons so the screen shows play when the
     * user returns.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            pauseButton.setVisibility(View.INVISIBLE);
            playButton.setVisibility(View.VISIBLE);
            mediaPlayer.pause();
        }


    }


}
