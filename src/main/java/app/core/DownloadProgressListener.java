package app.core;

import com.obvivio.freemusicplayer.mp3player.activities.OnlineSongActivity;

/**
 * Drives the server-2 song list's download dialog as the streaming player's; when done, the rows
 * are also bound again so the finished song loses its download button.
 */
public class DownloadProgressListener extends PlayerDownloadListener {
    public final OnlineSongActivity songActivity;

    public DownloadProgressListener(OnlineSongActivity activity) {
        super(activity, activity.downloadDialog, activity.progressText);
        this.songActivity = activity;
    }

    @Override
    public void onComplete(int id, String filePath) {
        super.onComplete(id, filePath);
        songActivity.songAdapter.notifyDataSetChanged();
    }
}
