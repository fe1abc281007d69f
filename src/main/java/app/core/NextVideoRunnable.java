/*
 * Scrolls VideoActivity's static pager smoothly to the page given at construction, reading the
 * pager only when run.
 */
package app.core;

import com.obvivio.freemusicplayer.mp3player.activities.VideoActivity;

/**
 * Moves VideoActivity's pager to the given page.
 */
public class NextVideoRunnable implements Runnable {
    public final int position;

    public NextVideoRunnable(int position) {
        this.position = position;
    }

    @Override
    public void run() {
        VideoActivity.pagerView.smoothScrollToPosition(position);
    }
}
