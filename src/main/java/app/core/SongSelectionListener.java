package app.core;

/**
 * Told by MusicAdapter's download listener when a song has finished downloading.
 */
public interface SongSelectionListener {

    void onDownloaded();
}
