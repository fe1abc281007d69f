package app.core;

import android.util.Log;

/**
 * Logs a failed song download of the adapter.
 */
public class DownloadErrorHandler {

    public void handle(int id, int code, String message) {
        Log.w("MusicAdapter", "Download " + id + " failed: " + code + " " + message);
    }
}
