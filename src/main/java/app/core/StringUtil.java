package app.core;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

/**
 * Small helpers the screens call: starts an ad loader with a fresh request, and builds strings.
 */
public class StringUtil {

    public static void loadAd(AdLoader adLoader) {
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String withPrefix(String prefix, String value) {
        return prefix + value;
    }
}
