package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for the download library's task history: the tasks kept in DownloadTaskStore. Callers
 * track a URL before enqueueing it; DownloadClient writes what the download learned when it ends.
 */
public class DownloadTracker {
    private static DownloadTracker instance;
    public final DownloadTaskStore store;

    private DownloadTracker(Context context) {
        store = new DownloadTaskStore(context);
    }

    public static synchronized DownloadTracker getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadTracker(context.getApplicationContext());
        }
        return instance;
    }

    /** Records a task for url, with the location it is known to move to (or null), unless one is recorded. */
    public synchronized void track(String url, String location) {
        if (store.findByBaseUrl(url) == null) {
            DownloadTask task = new DownloadTask();
            task.baseUrl = url;
            task.location = location;
            store.insert(task);
        }
    }

    /** Stores the task's row: updates the one recorded for its URL, or inserts it. */
    public synchronized void save(DownloadTask task) {
        ContentValues values = new ContentValues();
        values.put("real_url", task.realUrl);
        values.put("file_path", task.filePath);
        values.put("file_name", task.fileName);
        values.put("mime_type", task.mimeType);
        values.put("e_tag", task.eTag);
        values.put("disposition", task.disposition);
        values.put("location", task.location);
        values.put("currentBytes", task.currentBytes);
        values.put("totalBytes", task.totalBytes);
        SQLiteDatabase db = store.databaseHelper.getWritableDatabase();
        int rows = db.update("task_info", values, "base_url=?", new String[]{task.baseUrl});
        db.close();
        if (rows == 0) {
            store.insert(task);
        }
    }
}
