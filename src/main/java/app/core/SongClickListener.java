/*
 * Builds an explicit intent carrying the song's name under "name" and its audio URL under
 * "downloadurl", then starts the activity.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obvivio.freemusicplayer.mp3player.activities.AudioDownloadActivity;
import com.obvivio.freemusicplayer.mp3player.model.CcCustomModel;

/**
 * Opens the tapped ccMixter song in AudioDownloadActivity.
 */
public class SongClickListener implements View.OnClickListener {
    public final MusicAdapter.SongViewHolder holder;
    public final CcCustomModel song;

    public SongClickListener(MusicAdapter.SongViewHolder holder, CcCustomModel song) {
        this.holder = holder;
        this.song = song;
    }

    @Override
    public void onClick(View v) {
        // The context is taken from the row view at tap time, so the listener stores no context of
        // its own.
        Context context = holder.itemView.getContext();
        Intent intent = new Intent(context, AudioDownloadActivity.class);
        intent.putExtra("name", song.getName());
        intent.putExtra("downloadurl", song.getAudio_url());
        context.startActivity(intent);
    }
}
