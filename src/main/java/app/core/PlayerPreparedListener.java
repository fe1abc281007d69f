package app.core;

import android.media.MediaPlayer;
import android.view.View;

import com.obvivio.freemusicplayer.mp3player.activities.AudioDownloadActivity;

/**
 * Starts the Engine 2 stream once it is prepared: hides the spinner, sets the seek bar to the
 * duration, switches to the pause button and starts the progress updates.
 */
public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final AudioDownloadActivity activity;

    public PlayerPreparedListener(AudioDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.progressBar.setVisibility(View.GONE);
        activity.seekBar.setEnabled(true);
        activity.duration = mp.getDuration();
        activity.seekBar.setMax((int) activity.duration);
        activity.pauseButton.setVisibility(View.VISIBLE);
        activity.playButton.setVisibility(View.INVISIBLE);
        mp.start();
        activity.currentPosition = mp.getCurrentPosition();
        activity.seekBar.setProgress((int) activity.currentPosition);
        activity.startTimeText.setText(AudioDownloadActivity.formatTime(mp.getCurrentPosition()));
        activity.finalTimeText.setText(AudioDownloadActivity.formatTime(mp.getDuration()));
        activity.handler.postDelayed(activity.progressUpdater, 100);
    }
}
