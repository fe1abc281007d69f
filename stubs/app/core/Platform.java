package app.core;

import android.os.Build;

/**
 * Stand-in for the player library's platform facts: the device's SDK level.
 */
public final class Platform {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
