package app.core;

import android.util.Log;

/**
 * Stand-in for the ad SDK's mediation logger: writes to the Android log.
 */
public final class AdLog {

    public static void logError(String message, Throwable th) {
        Log.e(Logger.TAG, message, th);
    }
}
