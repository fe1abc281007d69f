package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;

import com.obvivio.freemusicplayer.mp3player.activities.ExoplayerActivity;

import java.io.File;

/**
 * Drives the streaming player's download dialog: percent text while running; when done, the dialog
 * closes and a media scan makes the song visible. The dialog cannot be cancelled, so it is the one
 * that the screen showed for this download.
 */
public class PlayerDownloadListener implements DownloadListener {
    public final Activity activity;
    public final Dialog downloadDialog;
    public final TextView progressText;

    public PlayerDownloadListener(ExoplayerActivity activity) {
        this(activity, activity.downloadDialog, activity.progressText);
    }

    public PlayerDownloadListener(Activity activity, Dialog downloadDialog, TextView progressText) {
        this.activity = activity;
        this.downloadDialog = downloadDialog;
        this.progressText = progressText;
    }

    @Override
    public void onStart(int id, long totalBytes) {
    }

    @Override
    public void onProgress(int id, long downloadedBytes, long totalBytes) {
        if (totalBytes != 0) {
            progressText.setText((int) ((downloadedBytes * 100) / totalBytes) + "%");
        }
    }

    @Override
    public void onComplete(int id, String filePath) {
        downloadDialog.dismiss();
        Toast.makeText(activity, "Download Succesfully", Toast.LENGTH_SHORT).show();
        File file = new File(filePath);
        if (file.exists()) {
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }

    @Override
    public void onError(int id, int code, String message) {
        downloadDialog.dismiss();
    }

    @Override
    public void onCancel(int id) {
    }
}
