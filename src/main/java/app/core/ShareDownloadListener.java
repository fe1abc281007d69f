package app.core;

import android.content.Intent;
import android.net.Uri;

import com.obvivio.freemusicplayer.mp3player.R;

import java.io.File;

/**
 * Drives the download that a share of a not yet saved video starts: percent text while running;
 * when the file at path exists, the dialog closes, the page shows it as downloaded and the share
 * button's action runs again, which now shares the file.
 */
public class ShareDownloadListener implements DownloadListener {
    public final VideoPlayerFragment fragment;
    public final String path;

    public ShareDownloadListener(VideoPlayerFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void onStart(int id, long totalBytes) {
    }

    @Override
    public void onProgress(int id, long downloadedBytes, long totalBytes) {
        if (totalBytes != 0) {
            fragment.progressText.setText((int) ((downloadedBytes * 100) / totalBytes) + "%");
        }
    }

    @Override
    public void onComplete(int id, String filePath) {
        fragment.progressDialog.dismiss();
        File file = new File(path);
        if (file.exists()) {
            fragment.downloadIcon.setImageResource(R.drawable.undownload);
            fragment.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            fragment.shareButton.performClick();
        }
    }

    @Override
    public void onError(int id, int code, String message) {
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onCancel(int id) {
    }
}
