package app.core;

import android.util.Log;

/**
 * Stand-in for the ad SDK's logger: writes to the Android log.
 */
public final class Logger {
    public static final String TAG = "Ads";

    public static void logError(String message, Throwable th) {
        Log.e(TAG, message, th);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }
}
