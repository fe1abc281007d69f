package app.core;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.List;

/**
 * Stand-in for the ad SDK's ad helpers: sizes, and errors made from failures.
 */
public final class AdUtils {
    private static final int ERROR_CODE_INTERNAL_ERROR = 0;

    public static AdSizeSpec resolveSize(Context context, List<AdSizeSpec> sizeSpecs) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenWidth = (int) (metrics.widthPixels / metrics.density);
        for (AdSizeSpec size : sizeSpecs) {
            if (size.width <= screenWidth) {
                return size;
            }
        }
        return sizeSpecs.get(0);
    }

    public static AdSizeConfig toViewSize(AdSizeSpec size) {
        return new AdSizeConfig(size.width, size.height);
    }

    public static AdError toAdError(Throwable th, RequestInfo requestInfo) {
        return new AdError(ERROR_CODE_INTERNAL_ERROR);
    }

    public static void reportFailure(int code, Throwable th, String where) {
        Log.w(Logger.TAG, where + " failed with error code " + code, th);
    }
}
