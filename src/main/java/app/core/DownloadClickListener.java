package app.core;

import android.view.View;

import com.obvivio.freemusicplayer.mp3player.activities.OnlineSongActivity;
import com.obvivio.freemusicplayer.mp3player.model.SongList;

import java.io.File;

/**
 * Download button of a server-2 song row: points the activity's download fields at the song (its
 * URL, and its file in songDir, the file the row checks) and runs the activity's DownloadTask.
 */
public class DownloadClickListener implements View.OnClickListener {
    public final OnlineSongActivity.SongAdapter adapter;
    public final int position;
    public final SongList.Products song;

    public DownloadClickListener(OnlineSongActivity.SongAdapter adapter, int position, SongList.Products song) {
        this.adapter = adapter;
        this.position = position;
        this.song = song;
    }

    @Override
    public void onClick(View view) {
        // The row was inflated from the list's context, which is the activity.
        OnlineSongActivity activity = (OnlineSongActivity) view.getContext();
        activity.pendingName = song.getName();
        activity.downloadUrl = activity.imageBaseUrl + song.getName();
        activity.downloadDir = new File(AdsHelper.songDir, song.getName());
        activity.new DownloadTask().execute();
    }
}
