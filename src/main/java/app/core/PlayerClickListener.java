package app.core;

import android.view.View;

/**
 * A tap on a video page: pauses a playing video and shows the play overlay, or resumes a paused
 * one and hides it.
 */
public class PlayerClickListener implements View.OnClickListener {
    public final VideoPlayerFragment fragment;

    public PlayerClickListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        boolean resume = !fragment.player.getPlayWhenReady();
        fragment.player.setPlayWhenReady(resume);
        fragment.playButton.setVisibility(resume ? View.GONE : View.VISIBLE);
    }
}
