/*
 * Shows a splash screen that starts a remote config fetch with a zero minimum fetch interval,
 * starts loading an interstitial ad, and after an 8500 ms delay checks the storage permissions.
 * When write and read external storage are granted, or the SDK is below M, openNextAct makes sure
 * the song download folder exists and starts MainActivity. nextActOpened and ads_paused make sure
 * it starts only once and never while the activity is paused. Refused permissions are handled in
 * onRequestPermissionsResult, which either asks again through a dialog or sends the user to
 * Settings. After the delay has run, onResume calls checkPer again, so a start blocked by a pause
 * or a return from Settings is retried.
 */
package com.obvivio.freemusicplayer.mp3player.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obvivio.freemusicplayer.mp3player.Applicatin_main;
import com.obvivio.freemusicplayer.mp3player.R;
import com.obvivio.freemusicplayer.mp3player.model.CircularProgressButton;

import java.util.Timer;

import app.core.AdsHelper;
import androidx.appcompat.app.AppCompatActivity;
import app.core.PermissionCancelListener;
import app.core.ConfigContainer;
import app.core.ConfigFetchTask;
import app.core.ConfigFetcher;
import app.core.FetchContinuation;
import app.core.InterstitialAdListener;
import app.core.ConfigFetchListener;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.core.RemoteConfig;
import app.core.RemoteConfigRegistry;
import app.core.RemoteConfigSettings;
import app.core.OpenSettingsListener;
import app.core.SettingsUpdater;
import com.google.android.gms.tasks.Tasks;

public class SplashActivity extends AppCompatActivity {
    public static InterstitialAd interstitialAd;
    public static int screenHeight;
    public AlertDialog alertDialog;
    public RemoteConfig remoteConfig;
    /**
     * Set by the first call to openNextAct, so MainActivity starts at most once even when the
     * delay, onResume and onRequestPermissionsResult all reach it.
     */
    public boolean nextActOpened = false;
    public boolean permissionRequested;
    /**
     * When true, onResume calls checkPer even if the permissions are not yet granted; it is
     * cleared there and by the Allow button.
     */
    public boolean needsPermissionRecheck = false;
    /**
     * Counts results in which the system says a rationale should be shown. At 2 the Allow dialog
     * is shown, at 3 the handler returns at once, and Allow resets the count to 1.
     */
    public int permissionRequestCount = 0;
    /**
     * Set only by the 8500 ms delayed runnable; until then onResume does nothing, so the splash
     * stays on screen at least that long.
     */
    public boolean delayFinished = false;
    /**
     * True between onPause and onResume. While it is set, openNextAct does nothing, and the
     * onResume call into checkPer retries later.
     */
    public boolean ads_paused = false;

    public SplashActivity() {
        new Timer();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash_screen);
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            stackTrace[i].toString();
        }
        Applicatin_main.firebaseAnalytics.logEvent("oncreate_splash_act", Applicatin_main.eventBundle);
        CircularProgressButton circularButton = (CircularProgressButton) findViewById(R.id.circularButton1);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Height in pixels of the default display, kept in a static field.
        screenHeight = displayMetrics.heightPixels;
        // Stays true for as long as the splash runs; openNextAct clears it just before starting
        // MainActivity.
        AdsHelper.adOpened = true;
        AdsHelper.fullStatusShown = false;

        // Remote config: apply a zero minimum fetch interval, then fetch
        ConfigContainer container = ConfigContainer.getInstance();
        container.checkState();
        RemoteConfig config = container.components.get(RemoteConfigRegistry.class).getDefault();
        remoteConfig = config;
        RemoteConfigSettings.Builder settingsBuilder = new RemoteConfigSettings.Builder();
        // A zero interval lets a fetch go to the server instead of reusing cached values;
        // SettingsUpdater applies the settings on the config's executor.
        settingsBuilder.minimumFetchInterval = 0L;
        RemoteConfigSettings settings = new RemoteConfigSettings(settingsBuilder, null);
        Tasks.call(config.executor, new SettingsUpdater(config, settings));
        ConfigFetcher fetcher = remoteConfig.fetchHandler;
        // The interval comes from stored metadata, with the fetcher default as fallback. The
        // settings update above runs on another executor, so this read is not ordered after it.
        long minimumFetchInterval = fetcher.metadata.prefs.getLong("minimum_fetch_interval_in_seconds", ConfigFetcher.defaultMinimumFetchInterval);
        // The fetch chain runs on the fetcher's executor. ConfigFetchListener is bound to this
        // activity, so it is called on the main thread and is removed when the activity stops.
        fetcher.cache.get().continueWithTask(fetcher.executor, new ConfigFetchTask(fetcher, minimumFetchInterval))
                .onSuccessTask(FetchContinuation.INSTANCE)
                .addOnCompleteListener(this, new ConfigFetchListener(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdsHelper.interstitialAdUnitIdAlt);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new InterstitialAdListener(this));

        // The handler is created on the main thread, so the runnable runs there after 8500 ms and
        // starts the permission check.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                delayFinished = true;
                checkPer();
            }
        }, 8500);


    }


    @Override
    public void onPause() {
        super.onPause();
        ads_paused = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 is used both by checkPer and by the Allow button. An empty result, which
        // arrives when the request is interrupted, is ignored.
        if (requestCode == 1 && grantResults.length > 0) {
            // Each requested permission is handled in turn, so one result can pass through the
            // branches below twice.
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    permissionRequestCount++;
                    // Example: a first refusal raises the count to 1 and shows nothing, a second
                    // refusal raises it to 2 and shows the dialog, and a third returns. The count
                    // rises once per permission, so two refused permissions in one result already
                    // reach 2.
                    if (permissionRequestCount == 2 || permissionRequestCount == 3) {
                        if (permissionRequestCount == 3) {
                            return;
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                        builder.setTitle("Allow Permission");
                        builder.setMessage("Now Need to allow Permission for media files.")
                                .setCancelable(false)
                                .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.cancel();
                                        // Only write storage is asked for again. The count is
                                        // reset to 1, so refusing this request brings it back to 2
                                        // and shows the dialog again.
                                        ActivityCompat.requestPermissions(SplashActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                                        permissionRequestCount = 1;
                                        needsPermissionRecheck = false;
                                    }
                                }).setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // Deny closes the splash without starting MainActivity.
                                finish();
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.isShowing();
                        dialog.show();
                        dialog.setCancelable(false);
                    }
                } else if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                    if (!AdsHelper.songDownloadDir.exists()) {
                        AdsHelper.songDownloadDir.mkdirs();
                    }
                    openNextAct();
                } else {
                    // No rationale and not granted means the system will not ask again, so only
                    // Settings can grant it. The check keeps just one such dialog on screen, even
                    // when both permissions land here.
                    if (alertDialog == null || !alertDialog.isShowing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("You must allow to access  media and files on your device from Settings");
                        alertDialog = builder.setPositiveButton("Go to Settings", new OpenSettingsListener(this))
                                .setNegativeButton("Cancel", new PermissionCancelListener(this)).create();
                        alertDialog.show();
                        alertDialog.setCancelable(false);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ads_paused = false;
        // Before the delay has run, onResume must not start the flow early; after it, returning
        // from Settings re-checks the permissions, and given permissions go on. A resume after a
        // refused prompt asks no second time.
        if (delayFinished && (needsPermissionRecheck || (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED))) {
            needsPermissionRecheck = false;
            checkPer();
        }
    }

    /**
     * Returns true when it called openNextAct, and false when it asked for permissions, whose
     * answer arrives in onRequestPermissionsResult. Below M, permissions are granted at install
     * time, so it goes straight on.
     */
    public boolean checkPer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                if (!AdsHelper.songDownloadDir.exists()) {
                    AdsHelper.songDownloadDir.mkdirs();
                }
                openNextAct();
                return true;
            }
            // Both permissions go in one request with code 1, which onRequestPermissionsResult
            // checks for.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1);
            return false;
        }
        openNextAct();
        return true;
    }


    /**
     * Does nothing while paused or after the first start. finish removes the splash, so back from
     * MainActivity does not return to it.
     */
    public void openNextAct() {
        if (!this.ads_paused && !this.nextActOpened) {
            this.nextActOpened = true;
            AdsHelper.adOpened = false;
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
        }
    }

}
