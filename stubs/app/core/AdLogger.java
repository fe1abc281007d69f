package app.core;

import android.util.Log;

/**
 * Stand-in for the ad SDK's client logger: writes to the Android log.
 */
public final class AdLogger {

    public static void debug(String message) {
        Log.d(Logger.TAG, message);
    }

    public static void warning(String message) {
        Log.w(Logger.TAG, message);
    }

    public static void error(String message) {
        Log.e(Logger.TAG, message);
    }
}
