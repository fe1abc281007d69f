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
    public final VideoPlayerFragment activity;

    public DownloadStatusListener(VideoPlayerFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(int downloadId) {
    }

    @Override
    public void onComplete(int downloadId, String filePath) {
        activity.progressDialog.dismiss();
        if (activity.activity != null && activity.isAdded()) {
            Toast.makeText(activity.activity, "Download Succesfully", Toast.LENGTH_SHORT).show();
        }

        activity.downloadIcon.setImageResource(R.drawable.undownload);
        File fileSave1 = new File(AdsHelper.videoDir, activity.fileName);
        if (fileSave1.exists()) {
            activity.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fileSave1)));
        }

        final VideoPlayerFragment videoPlayerFragment = activity;

        final Dialog simpleDialog;
        simpleDialog = new Dialog(videoPlayerFragment.activity, R.style.AppTheme);
        simpleDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        simpleDialog.setContentView(R.layout.dialog_rate_us);
        simpleDialog.setCanceledOnTouchOutside(false);

        RatingBar rating_stars = (RatingBar) simpleDialog.findViewById(R.id.dialogRatingBar);
        rating_stars.setNumStars(5);

        TextView tvRateNow = (TextView) simpleDialog.findViewById(R.id.tvRateNow);
        TextView tvRateCancel = (TextView) simpleDialog.findViewById(R.id.tvRateCancel);

        tvRateNow.setOnClickListener(new RatingClickListener(videoPlayerFragment, rating_stars, simpleDialog));

        tvRateCancel.setOnClickListener(new RateCancelClickListener(videoPlayerFragment, simpleDialog));
        new Handler().postDelayed(new ShowRateDialogTask(videoPlayerFragment, simpleDialog), 1000L);
    }

    @Override
    public void onError(int downloadId, int errorCode, String errorMessage) {
        activity.progressDialog.dismiss();
    }

    @Override
    public void onProgress(int downloadId, long progress, long total) {
        long rkMbs = ActiveDownload.info.totalBytes;
        if (rkMbs != 0 || total != 0) {
            int progress1 = (int) ((progress * 100) / (rkMbs != 0 ? rkMbs : total));
            activity.progressText.setText(progress1 + "%");
        }


    }

    @Override
    public void onStart(int downloadId, long totalBytes) {
    }

}
