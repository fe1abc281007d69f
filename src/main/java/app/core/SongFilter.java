package app.core;

import com.obvivio.freemusicplayer.mp3player.model.CcCustomModel;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Keeps in a MusicAdapter's list only the songs whose name or artist holds the typed text.
 */
public class SongFilter {
    public final MusicAdapter adapter;

    public SongFilter(MusicAdapter adapter) {
        this.adapter = adapter;
    }

    public void filter(CharSequence text) {
        // Rows that are not in the kept full list came from a new search, which becomes the full list.
        if (adapter.songs == null || !adapter.songs.containsAll(adapter.items)) {
            adapter.songs = new ArrayList<>(adapter.items);
        }
        String query = text.toString().toLowerCase(Locale.ROOT);
        adapter.items.clear();
        for (CcCustomModel song : adapter.songs) {
            if (String.valueOf(song.getName()).toLowerCase(Locale.ROOT).contains(query)
                    || String.valueOf(song.getArtist_name()).toLowerCase(Locale.ROOT).contains(query)) {
                adapter.items.add(song);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
