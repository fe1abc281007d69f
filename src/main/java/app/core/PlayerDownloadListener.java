package app.core;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.obvivio.freemusicplayer.mp3player.activities.ExoplayerActivity;

import java.io.File;

/**
 * Drives the streaming player's download dialog: percent text while running; when done, the dialog
 * closes and a media scan makes the song visible.
 */
public class PlayerDownloadListener implements DownloadListener {
    public final ExoplayerActivity activity;

    public PlayerDownloadListener(ExoplayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(int id, long totalBytes) {
    }

    @Override
    public void onProgress(int id, long downloadedBytes, long totalBytes) {
        if (totalBytes != 0) {
            activity.progressText.setText((int) ((downloadedBytes * 100) / totalBytes) + "%");
        }
    }

    @Override
    public void onComplete(int id, String filePath) {
        activity.downloadDialog.dismiss();
        Toast.makeText(activity, "Download Succesfully", Toast.LENGTH_SHORT).show();
        File file = new File(filePath);
        if (file.exists()) {
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }

    @Override
    public void onError(int id, int code, String message) {
        activity.downloadDialog.dismiss();
    }

    @Override
    public void onCancel(int id) {
    }
}
