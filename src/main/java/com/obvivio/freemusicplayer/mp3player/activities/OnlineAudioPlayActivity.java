/*
 * Plays one streamed audio track whose name and URL arrive as intent extras, with play and pause,
 * ten-second skips and a seek bar kept in step with playback. onCreate wires the views, shows a
 * randomly chosen spinning cover, sizes a spacer to a fifth of the screen height, requests a
 * native ad only when the network is available, and half a second later begins asynchronous
 * preparation of the MediaPlayer. Once play is pressed, progressUpdater polls the player every 100
 * ms to move the seek bar and time labels, while user drags on the seek bar seek the player. Every
 * listener shares the mediaPlayer and handler fields; onPause pauses, onBackPressed stops, and
 * onDestroy ends polling and releases the player.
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
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.obvivio.freemusicplayer.mp3player.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.Random;

import app.core.AdsHelper;
import androidx.appcompat.app.AppCompatActivity;
import app.core.MainNativeAdListener;
import app.core.MainNativeAdLoadedListener;
import app.core.OnlinePlayerPreparedListener;
import app.core.StringUtil;

public class OnlineAudioPlayActivity extends AppCompatActivity {
    public String R2trackName;
    public ImageView backButton;
    public ImageView playButton;
    public ImageView pauseButton;
    public TextView startTimeText;
    public TextView finalTimeText;
    public TextView titleText;
    public ProgressBar progressBar;
    public SeekBar seekBar;
    public ImageView forwardButton;
    public ImageView rewindButton;
    /**
     * Target of the last skip in milliseconds, set by the forward and rewind buttons to the
     * current position plus or minus 10000.
     */
    public int seekPosition;
    public MediaPlayer mediaPlayer;
    public String R2downloadUrl;
    public Handler handler = new Handler();
    /**
     * Positions are kept in milliseconds as doubles and cast back to int wherever they feed the
     * seek bar.
     */
    public double currentPosition = 0.0f;
    public double duration = 0.0f;
    public CircleImageView coverImage;
    public FrameLayout tempBigLayout;
    public Space spacer;
    public FrameLayout adPlaceholder;
    public CardView cardView;
    public UnifiedNativeAd nativeAd;
    /**
     * Pool of eleven cover drawables; onCreate reaches them only through imageIndexes, not by a
     * direct random index.
     */
    public int[] images = new int[]{
            R.drawable.image1, R.drawable.image2, R.drawable.image3,
            R.drawable.image4, R.drawable.image5, R.drawable.image6,
            R.drawable.image7, R.drawable.image8, R.drawable.image9,
            R.drawable.image10, R.drawable.image11};
    // Indexes into images; index 0 is never picked
    public int[] imageIndexes = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    /**
     * Display height in pixels, filled in onCreate and used only to size the spacer.
     */
    public int screenHeight=0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keeps the display awake for as long as this window is shown, so the screen does not
        // sleep during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.online_audio_play_activity);

        // Walks a few caller frames; the results are not used
        final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            stackTrace[i].toString();
        }
        this.playButton = findViewById(R.id.playy);
        this.pauseButton = findViewById(R.id.pausee);
        this.startTimeText = findViewById(R.id.starttime);
        this.finalTimeText = findViewById(R.id.final_timing);
        this.titleText = findViewById(R.id.tittle_name);
        this.seekBar = findViewById(R.id.music_seek);
        this.forwardButton = findViewById(R.id.forward_btn);
        this.rewindButton = findViewById(R.id.rewind_btn);
        LinearLayout playerLayout = this.findViewById(R.id.linearLayoutPlayer);
        this.backButton = findViewById(R.id.img_back);
        this.progressBar = findViewById(R.id.bottom_sheet_progressbar1);
        this.coverImage = findViewById(R.id.iv_pic);

        Random random = new Random();
        // nextInt(10) yields 0 to 9, which imageIndexes maps to 1 to 10; for example a draw of 3
        // gives value 4 and the image5 drawable.
        int value = this.imageIndexes[random.nextInt(this.imageIndexes.length)];

        this.coverImage.setImageResource(this.images[value]);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        // Holds the view at the animation's end transformation instead of snapping back to its
        // starting state.
        animation.setFillAfter(true);
        coverImage.startAnimation(animation);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;

        spacer=this.findViewById(R.id.space);

        ViewGroup.LayoutParams mParams = spacer.getLayoutParams();
        // Integer division, so a 1920-pixel-high screen gives a 384-pixel spacer.
        mParams.height = screenHeight/5;
        mParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        spacer.setLayoutParams(mParams);


        tempBigLayout=this.findViewById(R.id.lytTempBig);
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        adPlaceholder=this.findViewById(R.id.fl_adplaceholder);
        cardView=this.findViewById(R.id.view1);

        // The ad container is made visible and an ad is requested only with a network; otherwise
        // tempBigLayout keeps the visibility set in the layout.
        if(AdsHelper.isNetworkAvailable(this)){
            tempBigLayout.setVisibility(View.VISIBLE);
            AdLoader.Builder builder = new AdLoader.Builder(this, AdsHelper.nativeAdUnitId);
            builder.forUnifiedNativeAd(
                    new MainNativeAdLoadedListener(this));

            AdLoader adLoader = builder.withAdListener(
                    new MainNativeAdListener(this)) .build();

            StringUtil.loadAd(adLoader);
        }


        // Without extras both fields stay null, and the title is then shown empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.R2trackName = extras.getString("name");
            this.R2downloadUrl = extras.getString("downloadurl");


        }

        // Tints the spinner with a multiply filter.
        this.progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#ED1F52"), PorterDuff.Mode.MULTIPLY);

        this.titleText.setText(this.R2trackName);


        this.mediaPlayer = new MediaPlayer();

        // setDataSource failures are only printed, leaving the player unconfigured before the
        // delayed preparation below.
        try {
            this.mediaPlayer.setDataSource(this.R2downloadUrl);

        } catch (IOException e) {
            e.printStackTrace();
        }


        // The spinner is shown while the stream prepares.
        this.progressBar.setVisibility(View.VISIBLE);
        // prepareAsync() buffers the stream off the UI thread; the listener starts it once ready.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // prepareAsync throws IllegalStateException when the player is not in a state that
                // allows it, for example when setDataSource above failed; each of the three
                // exceptions is printed and the activity stays open.
                try {
                    OnlineAudioPlayActivity.this.mediaPlayer.setOnPreparedListener(new OnlinePlayerPreparedListener(OnlineAudioPlayActivity.this));
                    OnlineAudioPlayActivity.this.mediaPlayer.prepareAsync();
                } catch (IllegalArgumentException illeagalArgument) {
                    illeagalArgument.printStackTrace();
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e2) {
                    e2.printStackTrace();
                }
            }
        }, 500);


        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnlineAudioPlayActivity.this.onBackPressed();
            }
        });


        this.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnlineAudioPlayActivity.this.seekBar.setEnabled(true);
                // Duration is read at press time, so the seek bar's units are milliseconds; a
                // three-minute track gives a max of 180000, matching the seekTo call in
                // onProgressChanged.
                OnlineAudioPlayActivity.this.duration = OnlineAudioPlayActivity.this.mediaPlayer.getDuration();

                OnlineAudioPlayActivity.this.seekBar.setMax((int) OnlineAudioPlayActivity.this.duration);
                OnlineAudioPlayActivity.this.pauseButton.setVisibility(View.VISIBLE);
                OnlineAudioPlayActivity.this.playButton.setVisibility(View.INVISIBLE);

                OnlineAudioPlayActivity.this.mediaPlayer.start();
                OnlineAudioPlayActivity.this.currentPosition = OnlineAudioPlayActivity.this.mediaPlayer.getCurrentPosition();

                OnlineAudioPlayActivity.this.seekBar.setProgress((int) OnlineAudioPlayActivity.this.currentPosition);
                // Starts the 100 ms polling chain that keeps the seek bar and labels current.
                OnlineAudioPlayActivity.this.handler.postDelayed(OnlineAudioPlayActivity.this.progressUpdater, 100);
            }
        });


        this.pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The buttons swap so exactly one of play and pause is visible; the polling chain
                // is not removed here.
                OnlineAudioPlayActivity.this.pauseButton.setVisibility(View.INVISIBLE);
                OnlineAudioPlayActivity.this.playButton.setVisibility(View.VISIBLE);

                OnlineAudioPlayActivity.this.mediaPlayer.pause();
            }
        });


        this.forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnlineAudioPlayActivity.this.seekPosition = OnlineAudioPlayActivity.this.mediaPlayer.getCurrentPosition();

                // The first read is overwritten; for example a position of 42000 ms gives a target
                // of 52000.
                OnlineAudioPlayActivity.this.seekPosition = OnlineAudioPlayActivity.this.mediaPlayer.getCurrentPosition() + 10000;
                OnlineAudioPlayActivity.this.mediaPlayer.seekTo(OnlineAudioPlayActivity.this.seekPosition);
            }
        });


        this.rewindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnlineAudioPlayActivity.this.seekPosition = OnlineAudioPlayActivity.this.mediaPlayer.getCurrentPosition();

                // For example a position of 42000 ms gives a target of 32000.
                OnlineAudioPlayActivity.this.seekPosition = OnlineAudioPlayActivity.this.mediaPlayer.getCurrentPosition() - 10000;
                OnlineAudioPlayActivity.this.mediaPlayer.seekTo(OnlineAudioPlayActivity.this.seekPosition);
            }
        });

        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Remembers the last position the user dragged to; it is stored but read nowhere else.
            public int progressValue = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. The setProgress calls in progressUpdater
                // also fire this callback, and this check keeps them from feeding back into
                // seekTo.
                if (OnlineAudioPlayActivity.this.mediaPlayer != null && fromUser) {
                    this.progressValue = progress;
                    OnlineAudioPlayActivity.this.mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // When the track ends, play is shown again so the user can restart it; polling keeps
        // running.
        this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                OnlineAudioPlayActivity.this.playButton.setVisibility(View.VISIBLE);
                OnlineAudioPlayActivity.this.pauseButton.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Re-posts itself every 100 ms on handler, so once started it keeps polling the player until
     * onDestroy removes it.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        @SuppressLint("NewApi")
        public void run() {
            OnlineAudioPlayActivity.this.currentPosition = OnlineAudioPlayActivity.this.mediaPlayer.getCurrentPosition();
            OnlineAudioPlayActivity.this.seekBar.setProgress((int) OnlineAudioPlayActivity.this.currentPosition);
            // Labels show raw milliseconds as a double, so 65000 ms appears as "65000.0".
            String time = String.valueOf((double) OnlineAudioPlayActivity.this.mediaPlayer.getCurrentPosition());
            OnlineAudioPlayActivity.this.startTimeText.setText(time);
            String endtime = String.valueOf((double) OnlineAudioPlayActivity.this.mediaPlayer.getDuration());
            OnlineAudioPlayActivity.this.finalTimeText.setText(endtime);
            // Re-posting from inside run is what makes this a repeating loop rather than a single
            // update.
            OnlineAudioPlayActivity.this.handler.postDelayed(this, 100);
        }
    };


    @Override
    public void onDestroy() {
        // Only a playing player is stopped; either way the updates end and the player is freed.
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.stop();
        }
        // Callbacks are removed before release so the poller cannot query a player that has
        // already been freed.
        this.handler.removeCallbacks(this.progressUpdater);
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A playing track is stopped and the activity finished without calling the superclass;
        // releasing the player is left to onDestroy.
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.stop();
        }
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only an active player and swaps the buttons so the screen shows play on return;
        // playback resumes only when the user presses play.
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.pauseButton.setVisibility(View.INVISIBLE);
            this.playButton.setVisibility(View.VISIBLE);

            this.mediaPlayer.pause();
        }
    }
}
