/*
 * Reacts to the download events of the fragment's video file by updating its progress text and
 * dialog. Progress events set a percentage label, and errors only dismiss the progress dialog.
 * Completion dismisses the dialog, swaps the download icon, and asks the media scanner to index
 * the saved file. It then builds a rate-us dialog whose buttons get their own listeners, and posts
 * that dialog to be shown one second later. Cancel and start events are ignored.
 */
package app.core;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obvivio.freemusicplayer.mp3player.R;

import java.io.File;

public class DownloadStatusListener implements DownloadListener {
    public final VideoPlayerFragment fragment;

    public DownloadStatusListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(int downloadId) {
    }

    @Override
    public void onComplete(int downloadId, String filePath) {
        fragment.progressDialog.dismiss();
        // The toast is shown only while the fragment is attached and has an activity.
        if (fragment.activity != null && fragment.isAdded()) {
            Toast.makeText(fragment.activity, "Download Succesfully", Toast.LENGTH_SHORT).show();
        }

        fragment.downloadIcon.setImageResource(R.drawable.undownload);
        // The path is rebuilt from AdsHelper.videoDir and the fragment's file name, so it must
        // match where the download was written. The scan broadcast is sent only if that file
        // exists.
        File file = new File(AdsHelper.videoDir, fragment.fileName);
        if (file.exists()) {
            fragment.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }

        // The rate dialog uses the app theme with a transparent window background, and it cannot
        // be dismissed by touching outside it.
        final Dialog simpleDialog;
        simpleDialog = new Dialog(fragment.activity, R.style.AppTheme);
        simpleDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        simpleDialog.setContentView(R.layout.dialog_rate_us);
        simpleDialog.setCanceledOnTouchOutside(false);

        RatingBar ratingBar = (RatingBar) simpleDialog.findViewById(R.id.dialogRatingBar);
        ratingBar.setNumStars(5);

        TextView tvRateNow = (TextView) simpleDialog.findViewById(R.id.tvRateNow);
        TextView tvRateCancel = (TextView) simpleDialog.findViewById(R.id.tvRateCancel);

        tvRateNow.setOnClickListener(new RatingClickListener(fragment, ratingBar, simpleDialog));

        tvRateCancel.setOnClickListener(new RateCancelClickListener(fragment, simpleDialog));
        // The Handler binds to the calling thread's looper. ShowRateDialogTask therefore runs on
        // that thread after 1000 ms.
        new Handler().postDelayed(new ShowRateDialogTask(fragment, simpleDialog), 1000L);
    }

    @Override
    public void onError(int downloadId, int errorCode, String errorMessage) {
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onProgress(int downloadId, long progress, long total) {
        // The active download's stored total is preferred, and the reported total is used only
        // when the stored total is 0. If both are 0 the label is left unchanged, which avoids
        // dividing by zero. For example, progress 512 of a total of 2048 gives (512 * 100) / 2048
        // = 25, shown as "25%".
        long activeTotal = ActiveDownload.info.totalBytes;
        if (activeTotal != 0 || total != 0) {
            int percent = (int) ((progress * 100) / (activeTotal != 0 ? activeTotal : total));
            fragment.progressText.setText(percent + "%");
        }


    }

    @Override
    public void onStart(int downloadId, long totalBytes) {
    }

}
