/*
 * Reacts to download events for a MusicAdapter's song download and drives its progress text and
 * dialog. Progress events show a whole-number percentage. Completion dismisses the dialog, shows a
 * toast, asks the media scanner to index the saved file and calls the adapter's callback. It then
 * builds a rate dialog and posts it to DialogRunnable one second later. An error only dismisses
 * the dialog, and start and cancel events do nothing.
 */
package app.core;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obvivio.freemusicplayer.mp3player.R;

import java.io.File;

public class DownloadResultListener implements DownloadListener {
    public final MusicAdapter adapter;

    public DownloadResultListener(MusicAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onProgress(int id, long downloadedBytes, long totalBytes) {
        // When the active download's total is 0, the totalBytes argument serves as the total
        // instead; a total of 0 skips the update so there is no division by zero.
        long total = ActiveDownload.info.totalBytes != 0 ? ActiveDownload.info.totalBytes : totalBytes;
        if (total != 0) {
            // Multiplying before dividing keeps integer precision, e.g. 512 of 2048 bytes gives
            // 51200 / 2048 = 25, shown as "25%".
            long downloadedPercent = (downloadedBytes * 100) / total;
            this.adapter.progressText.setText(((int) downloadedPercent)+"%");
        }
    }

    @Override
    public void onComplete(int id, String filePath) {
        this.adapter.downloadDialog.dismiss();
        Toast.makeText(this.adapter.context, "Download Succesfully", Toast.LENGTH_SHORT).show();
        // The scan target is built from AdsHelper.songDir and the adapter's current fileName; when
        // no such file exists the broadcast is skipped, but the callback still runs.
        File file = new File(AdsHelper.songDir, this.adapter.fileName);
        if (file.exists()) {
            // ACTION_MEDIA_SCANNER_SCAN_FILE asks the system media scanner to index this one file
            // so other media apps can list it.
            this.adapter.context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        this.adapter.callback.onDownloaded();
        // The rate dialog is only built in this method, not shown. An outside touch cannot close
        // it, so it closes only through the two click listeners wired below.
        final Dialog rate = new Dialog(this.adapter.context, R.style.AppTheme);
        rate.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        rate.setContentView(R.layout.dialog_rate_us);
        rate.setCanceledOnTouchOutside(false);
        RatingBar dialogRatingBar = rate.findViewById(R.id.dialogRatingBar);
        dialogRatingBar.setNumStars(5);
        TextView now = rate.findViewById(R.id.tvRateNow);
        TextView cancel = rate.findViewById(R.id.tvRateCancel);
        now.setOnClickListener(new RatingDialogListener(this.adapter, dialogRatingBar, rate));
        cancel.setOnClickListener(new RateCancelClickListener(this.adapter, rate));
        // new Handler() uses the looper of the thread this callback runs on, and DialogRunnable
        // receives the dialog 1000 ms later.
        new Handler().postDelayed(new DialogRunnable(this.adapter, rate), 1000);
    }

    @Override
    public void onCancel(int id) {
    }

    @Override
    public void onStart(int id, long downloadableBytes) {
    }

    @Override
    public void onError(int id, int code, String message) {
        // On failure the dialog is dismissed and nothing else happens; the user gets no message.
        this.adapter.downloadDialog.dismiss();
    }
}
