/*
 * Stores download tasks as rows of the task_info table, reached through DownloadDatabaseHelper,
 * with one column per DownloadTask field. insert and findByBaseUrl each open the database, run one
 * statement and close it before returning, so no connection is held between calls.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DownloadTaskStore {

    public final DownloadDatabaseHelper databaseHelper;

    public DownloadTaskStore(Context context) {
        databaseHelper = new DownloadDatabaseHelper(context);
    }

    //• insert单个downloadInfo
    public void insert(DownloadTask downloadTask) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // Column order must match the order of the bound arguments; both byte counts are stored as
        // longs.
        db.execSQL("INSERT INTO task_info(base_url, real_url, file_path, file_name, mime_type, e_tag, disposition, location, currentBytes, totalBytes) values (?,?,?,?,?,?,?,?,?,?)",
                new Object[]{downloadTask.baseUrl, downloadTask.realUrl, downloadTask.filePath, downloadTask.fileName, downloadTask.mimeType, downloadTask.eTag, downloadTask.disposition,
                downloadTask.location, downloadTask.currentBytes, downloadTask.totalBytes});
        db.close();
    }

    //• find单个downloadInfo
    public DownloadTask findByBaseUrl(String baseUrl) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // Columns are selected in the same order as the insert list, so cursor indexes 0 to 9
        // below match those fields.
        Cursor cursor = db.rawQuery("SELECT base_url, real_url, file_path, file_name, mime_type, e_tag, disposition, location, currentBytes, totalBytes FROM task_info WHERE base_url=?",
                new String[]{baseUrl});
        // Stays null when no row has this base_url, and that null is what the caller gets back.
        DownloadTask downloadTask = null;
        // Only the first matching row is read; if several rows share a base_url, the others are
        // ignored.
        if (cursor.moveToFirst()) {
            downloadTask = new DownloadTask();
            downloadTask.baseUrl = cursor.getString(0);
            downloadTask.realUrl = cursor.getString(1);
            downloadTask.filePath = cursor.getString(2);
            downloadTask.fileName = cursor.getString(3);
            downloadTask.mimeType = cursor.getString(4);
            downloadTask.eTag = cursor.getString(5);
            downloadTask.disposition = cursor.getString(6);
            downloadTask.location = cursor.getString(7);
            downloadTask.currentBytes = cursor.getLong(8);
            downloadTask.totalBytes = cursor.getLong(9);
        }
        // The cursor is closed before the database it came from.
        cursor.close();
        db.close();
        return downloadTask;
    }
}
