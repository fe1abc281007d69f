/*
 * Holds app-wide static state for ads and the download folders, and offers three helpers:
 * recursive deletion that adds the bytes it removes to cacheBytes, interstitial loading and
 * showing, and a connectivity check. loadInterstitialAd must run before showInterstitialAd has
 * anything to show. After each close, the ad listener loads a new ad into the same static field,
 * so one load call keeps the cycle going. All fields are plain statics with no locking.
 */
package app.core;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obvivio.freemusicplayer.mp3player.model.VideosData;

import java.io.File;
import java.util.ArrayList;

public class AdsHelper {

    /**
     * Shared by the load and show helpers. Every load replaces it with a new instance, including
     * the reload after each close.
     */
    public static InterstitialAd interstitialAd;
    public static boolean adsEnabled = true;
    /**
     * Running total in bytes. Only deleteRecursively changes it, and only by adding to it; nothing
     * here resets it.
     */
    public static long cacheBytes = 0;
    /**
     * Resolved once at class load, and the Song Download tree below is built on it. None of these
     * folders are created here.
     */
    public static File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    /**
     * The listener set up in loadInterstitialAd sets this true when the interstitial opens and
     * false when it closes.
     */
    public static boolean adOpened;
    public static ArrayList<VideosData> pagerVideos;
    public static File songDownloadDir = new File(downloadsDir, "Song Download"),
            videoDir = new File(songDownloadDir, "Video"),
            songDir = new File(songDownloadDir, "Song");
    public static boolean fullStatusShown = false;
    public static boolean adsLoading = false;
    public static boolean adsPaused = false;
    public static String videoListUrl;
    public static String appOpenAdUnitId = "YOUR_APP_OPEN_AD_UNIT_ID";
    public static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String nativeAdUnitId = "YOUR_NATIVE_AD_UNIT_ID";
    /**
     * These copies take their value at class initialization, so assigning interstitialAdUnitId or
     * nativeAdUnitId later does not change them.
     */
    public static String interstitialAdUnitIdAlt = interstitialAdUnitId;
    public static String nativeAdUnitIdAlt = nativeAdUnitId;
    public static String nativeAdUnitIdTwo = nativeAdUnitId;
    public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
    public static String baseUrl = "http://203.0.113.10:1133/";
    public static String categoryListUrl = "http://203.0.113.10:1452/catlist",
            tokenUrl = "http://203.0.113.10:1452/token",
            serverUrl = "http://203.0.113.10:1452/";

    /**
     * Deletes the children depth-first before the directory itself, because a non-empty directory
     * cannot be deleted. The result reflects only the delete of file itself: failures on children
     * are ignored, and a file that does not exist returns false.
     */
    public static boolean deleteRecursively(File file) {

        boolean lReturn = false;

        if (file.exists()) {

            if (file.isDirectory()) {
                File[] files = file.listFiles();
                // listFiles returns null on an I/O error, and that case is handled like an empty
                // folder.
                if (files != null && files.length > 0) {
                    for (File child : files) {
                        deleteRecursively(child);
                    }
                }
                // The length is read just before the delete call and is added whether or not that
                // delete succeeds.
                cacheBytes += file.length();
                lReturn = file.delete();
            } else {
                cacheBytes += file.length();
                lReturn = file.delete();
            }
        }
        return lReturn;
    }

    /**
     * Does nothing unless an ad is loaded. Otherwise it shows an indeterminate progress dialog,
     * then after 2000 ms dismisses it and shows the ad. new Handler() binds to the calling
     * thread's Looper, so this must be called on a thread that has one, normally the main thread.
     */
    public static void showInterstitialAd(final Context context) {

        if (interstitialAd != null) {

            if (interstitialAd.isLoaded()) {

                final ProgressDialog progressDialog = ProgressDialog.show(context, "Ads is Loading", "Please wait...", true);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            try {
                                progressDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Checked again because the field may have been replaced during the 2000
                        // ms delay.
                        if (interstitialAd != null && interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    }
                }, 2000);
            }
        }
    }

    /**
     * Overwrites the shared field with a new ad and starts loading it. A failed load is ignored
     * and not retried.
     */
    public static void loadInterstitialAd(final Context context) {

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(interstitialAdUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
                adOpened = true;
            }

            @Override
            public void onAdClosed() {
                adOpened = false;
                // Keeps an ad ready for the next showInterstitialAd call, reusing the context
                // captured by the first load.
                loadInterstitialAd(context);
            }
        });
    }

    /**
     * True only when there is an active network that reports both available and connected. Any
     * exception, such as a missing permission, gives false.
     */
    public static boolean isNetworkAvailable(Context context) {

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
