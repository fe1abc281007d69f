package app.core;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for the ad SDK's ad helpers.
 */
public final class AdUtils {
    public static AdSizeSpec resolveSize(Context context, List<AdSizeSpec> sizeSpecs) {
        return null;
    }

    public static AdSizeConfig toViewSize(AdSizeSpec size) {
        return null;
    }

    public static AdError toAdError(Throwable th, RequestInfo requestInfo) {
        return null;
    }

    public static void reportFailure(int code, Throwable th, String where) {
    }
}
