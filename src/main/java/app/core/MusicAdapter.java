/*
 * RecyclerView adapter that lists songs, gives each row a cover picture and a download button, and
 * downloads a tapped song into the songs directory. Binding takes covers in turn from a fixed set
 * of eleven drawables. It hides the download button when a file named name-artist already exists.
 * A download tap copies the song's URL and file name into adapter fields. DownloadTask then shows
 * a non-cancelable dialog and, on a background thread, queues a download built from those fields.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvivio.freemusicplayer.mp3player.R;
import com.obvivio.freemusicplayer.mp3player.model.CcCustomModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class MusicAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<CcCustomModel> items;
    public SongSelectionListener callback;
    public ArrayList<CcCustomModel> songs;
    public Dialog downloadDialog;
    public File downloadDir;
    public String downloadUrl;
    public String fileName;
    public TextView progressText;
    public DownloadClient downloader;
    /**
     * Advances once per bind rather than per position, so the cover a row shows depends on bind
     * order, not on which song it holds.
     */
    public int coverIndex = 0;
    public int[] coverImages = {R.drawable.image1, R.drawable.image2, R.drawable.image3, R.drawable.image4, R.drawable.image5,
            R.drawable.image6, R.drawable.image7, R.drawable.image8, R.drawable.image9, R.drawable.image10, R.drawable.image11};


    public MusicAdapter(Context context, ArrayList<CcCustomModel> songs, SongSelectionListener clickListener) {
        this.context = context;
        this.items = songs;
        this.callback = clickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongViewHolder(LayoutInflater.from(context).inflate(R.layout.music_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        SongViewHolder holder = (SongViewHolder) holder1;
        final CcCustomModel song = items.get(position);

        // Covers are set only while coverIndex is below the list size. With 3 songs, binds one to
        // three set covers 0 to 2 and leave coverIndex at 3. Every later bind then keeps whatever
        // image the recycled row already had.
        if (coverIndex < items.size()) {
            holder.image.setImageResource(coverImages[coverIndex]);

            coverIndex++;
            // Wraps after the eleventh cover so the index stays inside coverImages. With 11 or
            // more songs, covers repeat every 11 binds.
            if (coverIndex == 11) {
                coverIndex = 0;
            }
        }
        // Uses the same name-artist file name the download writes to. Once a download has
        // finished, the next bind of that row hides the button.
        File file = new File(AdsHelper.songDir, song.getName() + "-" + song.getArtist_name() + "");
        if (file.exists()) {
            holder.downloadButton.setVisibility(View.INVISIBLE);
        } else {
            holder.downloadButton.setVisibility(View.VISIBLE);
        }
        holder.title.setText(song.getName());
        holder.artist.setText(song.getArtist_name());
        // Fresh listeners are created on each bind and capture this row's song, so a recycled
        // holder acts on its current item.
        holder.parent.setOnClickListener(new SongClickListener(holder, song));
        holder.downloadButton.setOnClickListener(new DownloadClickListener(holder, song));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SongViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout parent;
        public CircleImageView image;
        public TextView title;
        public TextView artist;
        public LinearLayout downloadButton;

        public SongViewHolder(View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.parent);
            image = itemView.findViewById(R.id.iv_pic);
            title = itemView.findViewById(R.id.tv_songname);
            artist = itemView.findViewById(R.id.tv_artist);
            downloadButton = itemView.findViewById(R.id.ivDownload);
        }
    }

    /**
     * Points the adapter's download fields at the tapped song and starts the download task.
     */
    public class DownloadClickListener implements View.OnClickListener {
        public final CcCustomModel song;

        public DownloadClickListener(SongViewHolder holder, CcCustomModel song) {
            this.song = song;
        }

        @Override
        public void onClick(View v) {
            // Stored in adapter fields rather than passed to the task, so DownloadTask reads
            // whatever the most recent tap set.
            downloadUrl = song.getAudio_url();
            fileName = song.getName() + "-" + song.getArtist_name();
            downloadDir = new File(AdsHelper.songDir, fileName);
            // doInBackground ignores the empty argument.
            new DownloadTask().execute("");
        }
    }

    public class DownloadTask extends AsyncTask<String, Void, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background work. Back presses and touches outside
            // cannot close the dialog, so it stays until dismiss is called.
            MusicAdapter.this.downloadDialog = new Dialog(MusicAdapter.this.context, R.style.AppTheme);
            MusicAdapter.this.downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            MusicAdapter.this.downloadDialog.setContentView(R.layout.downloading);
            MusicAdapter.this.downloadDialog.setCancelable(false);
            MusicAdapter.this.downloadDialog.setCanceledOnTouchOutside(false);
            MusicAdapter.this.downloadDialog.show();
            MusicAdapter.this.progressText = MusicAdapter.this.downloadDialog.findViewById(R.id.textprogress);
        }

        @Override
        public String doInBackground(String... strings) {

            // If downloadUrl is null, no client or request is created and the method just returns
            // null.
            if (MusicAdapter.this.downloadUrl != null) {


                String fileName = MusicAdapter.this.downloadDir.getAbsolutePath();
                // A new client is built for each download, with concurrentLimit 3 and errors
                // routed through DownloadErrorHandler.
                DownloadClient.Builder downloaderBuilder = new DownloadClient.Builder();
                downloaderBuilder.context = context;
                DownloadErrorHandler errorHandler = new DownloadErrorHandler();
                downloaderBuilder.errorListener = new ErrorHandlerAdapter(errorHandler);
                downloaderBuilder.concurrentLimit = 3;
                MusicAdapter.this.downloader = downloaderBuilder.build();
                DownloadTracker.getInstance(context).track(downloadUrl, null);
                DownloadRequest.Builder requestBuilder = new DownloadRequest.Builder();
                requestBuilder.setUrl(downloadUrl);
                // The request uses one connection, a 2-second connect timeout, a 1-second read
                // timeout, high priority and 3 retries. Its target is the name-artist file under
                // the songs directory, matching the existence check in onBindViewHolder.
                requestBuilder.setConnectionCount(1);
                requestBuilder.setConnectTimeout(2L, TimeUnit.SECONDS);
                requestBuilder.setReadTimeout(1L, TimeUnit.SECONDS);
                requestBuilder.priority = DownloadPriority.HIGH;
                requestBuilder.retryCount = 3;
                requestBuilder.setFilePath(fileName);
                requestBuilder.listener = new DownloadResultListener(MusicAdapter.this);
                MusicAdapter.this.downloader.enqueue(requestBuilder.build());
            }
            return null;

        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
        }


    }
}
