/*
 * Receives the result of an asynchronous request for the offline buffered ping database. On
 * success it passes the database to the helper's ping, and it logs errors both when the database
 * cannot be obtained and when ping throws.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

import com.google.common.util.concurrent.FutureCallback;

public final class OfflinePingDbCallback implements FutureCallback {

    /**
     * Helper for offline buffered ping.
     */
    public final BufferedPingHelper bufferedPingHelper;

    public OfflinePingDbCallback(BufferedPingHelper bufferedPingHelper) {
        this.bufferedPingHelper = bufferedPingHelper;
    }

    @Override
    public final void onFailure(Throwable th) {
        // String.valueOf turns a null message into "null", so the shorter log text is used only
        // when the message is exactly empty.
        String message = String.valueOf(th.getMessage());
        AdLogger.error(message.length() != 0 ? "Failed to get offline buffered ping database: ".concat(message) : new String("Failed to get offline buffered ping database: "));
    }

    @Override
    public final void onSuccess(Object result) {
        SQLiteDatabase database = (SQLiteDatabase) result;
        // Any exception from ping is caught and logged, so it does not escape the callback.
        try {
            bufferedPingHelper.ping(database);
        } catch (Exception e) {
            String message = String.valueOf(e.getMessage());
            AdLogger.error(message.length() != 0 ? "Error executing function on offline buffered ping database: ".concat(message) : new String("Error executing function on offline buffered ping database: "));
        }
    }

}
