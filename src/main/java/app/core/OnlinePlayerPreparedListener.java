/*
 * Once the online stream is prepared, updates the audio activity. It hides the loading bar, seeks
 * to 100 ms and starts playback. It then sizes and enables the seek bar from the track duration,
 * shows the pause button in place of play, and fills the time labels and current position.
 */
package app.core;

import android.media.MediaPlayer;
import android.view.View;

import com.obvivio.freemusicplayer.mp3player.activities.OnlineAudioPlayActivity;

public class OnlinePlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final OnlineAudioPlayActivity activity;

    public OnlinePlayerPreparedListener(OnlineAudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.progressBar.setVisibility(View.GONE);
        activity.mediaPlayer.seekTo(100);
        activity.seekBar.setEnabled(true);
        activity.mediaPlayer.start();
        activity.duration = mp.getDuration();
        // The seek bar works in milliseconds: a 215000 ms track gives a maximum of 215000.
        activity.seekBar.setMax((int) activity.duration);
        activity.pauseButton.setVisibility(View.VISIBLE);

        activity.playButton.setVisibility(View.INVISIBLE);

        // The position is written as a raw millisecond double, so 100 shows as "100.0" rather than
        // as a clock time.
        activity.startTimeText.setText(String.valueOf((double) mp.getCurrentPosition()));
        activity.finalTimeText.setText(String.valueOf(activity.duration));

        activity.currentPosition = mp.getCurrentPosition();
        activity.seekBar.setProgress((int) activity.currentPosition);
    }
}
