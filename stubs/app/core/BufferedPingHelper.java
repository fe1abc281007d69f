package app.core;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for the ad SDK's offline ping buffer; the stand-in has no pings to send.
 */
public final class BufferedPingHelper {

    public void ping(SQLiteDatabase database) {
    }
}
