package app.core;

import android.content.Intent;
import android.view.View;

import com.obvivio.freemusicplayer.mp3player.activities.OnlineAudioPlayActivity;
import com.obvivio.freemusicplayer.mp3player.activities.OnlineSongActivity;
import com.obvivio.freemusicplayer.mp3player.model.SongList;

/**
 * Tap on a server-2 song row: plays the song in OnlineAudioPlayActivity. Its URL is the screen's
 * base URL joined with the song's name.
 */
public class RowClickListener implements View.OnClickListener {
    public final OnlineSongActivity.SongAdapter adapter;
    public final SongList.Products song;

    public RowClickListener(OnlineSongActivity.SongAdapter adapter, SongList.Products song) {
        this.adapter = adapter;
        this.song = song;
    }

    @Override
    public void onClick(View view) {
        // The row was inflated from the list's context, which is the activity.
        OnlineSongActivity activity = (OnlineSongActivity) view.getContext();
        Intent intent = new Intent(activity, OnlineAudioPlayActivity.class);
        intent.putExtra("name", song.getName());
        intent.putExtra("downloadurl", activity.imageBaseUrl + song.getName());
        activity.startActivity(intent);
    }
}
