package app.core;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

/**
 * The screens' helper that starts an ad loader with a fresh request.
 */
public class StringUtil {

    public static void loadAd(AdLoader adLoader) {
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
