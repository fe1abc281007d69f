package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for the download library's database: the task_info table behind DownloadTaskStore.
 */
public class DownloadDatabaseHelper extends SQLiteOpenHelper {

    public DownloadDatabaseHelper(Context context) {
        super(context, "download_tasks.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE task_info (_id INTEGER PRIMARY KEY AUTOINCREMENT, base_url TEXT, real_url TEXT, file_path TEXT, file_name TEXT, mime_type TEXT, e_tag TEXT, disposition TEXT, location TEXT, currentBytes INTEGER, totalBytes INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS task_info");
        onCreate(db);
    }
}
