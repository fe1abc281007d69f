/*
 * Home screen activity. On creation it logs an analytics event, makes sure an app-open ad manager
 * exists, shows any interstitial the splash screen already loaded and sizes a spacer. When the
 * network is up, it also requests a remote app list and loads a native ad, handing this activity
 * to the callbacks. Its rows lead to the song list, online songs, videos and saved items, or share
 * and rate the app. Storage access is requested at start. The permission result handler and
 * onResume then re-prompt or point to Settings, and create the video directory once access is
 * granted.
 */
package com.obvivio.freemusicplayer.mp3player.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.obvivio.freemusicplayer.mp3player.Applicatin_main;
import com.obvivio.freemusicplayer.mp3player.R;
import com.obvivio.freemusicplayer.mp3player.adapters.Manager_AppOpen;
import com.obvivio.freemusicplayer.mp3player.model.APIClient1;
import com.obvivio.freemusicplayer.mp3player.model.APIInterface1;
import com.obvivio.freemusicplayer.mp3player.model.AppList;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import app.core.StringUtil;
import app.core.AdsHelper;
import app.core.AppListCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import app.core.MainNativeAdListener;
import app.core.MainNativeAdLoadedListener;
import app.core.OpenSettingsListener;
import app.core.PermissionCancelListener;
import androidx.core.app.ActivityCompat;

public class MainActivity extends AppCompatActivity {

    public LinearLayout obviVioButton;
    public LinearLayout server2Layout;
    public LinearLayout downloadLayout;
    /**
     * Static, so it is shared across instances and outlives the activity; onCreate replaces it
     * with a new empty list every time.
     */
    public static List<AppList.DATum> appList;
    public APIInterface1 apiInterface;
    public int screenHeight;
    public TextView titleText;
    public FrameLayout tempBigLayout;
    public FrameLayout adPlaceholder;
    public Space spaceView;
    public CardView topCard;
    /**
     * When true, the next onResume clears it and runs the storage check again; the re-ask dialog's
     * Allow button also sets it false.
     */
    public boolean needsPermissionRecheck = false;
    /**
     * Cancelled in onPause; a cancelled java.util.Timer rejects any further scheduling, so this
     * instance cannot be reused afterwards.
     */
    public Timer timer = new Timer();
    public UnifiedNativeAd nativeAd;

    /**
     * Counts permission denials for which the system would still show a rationale: 2 shows the
     * re-ask dialog, 3 stops handling, and Allow resets it to 1.
     */
    public int permissionRequestCount = 0;
    public RecyclerView recyclerView;
    /**
     * Kept so a second Settings dialog is not stacked on top of one that is still showing.
     */
    public AlertDialog permissionDialog = null;
    public LinearLayout videoStatusLayout;
    public LinearLayout shareAppLayout;
    public LinearLayout rateAppLayout;


    @Override
    public void onBackPressed()
    {
        // With a connection, back hands off to FinishLastActivity instead of leaving; offline it
        // shows a custom exit dialog whose three buttons rate the app, stay, or close the task.
        if (AdsHelper.isNetworkAvailable(MainActivity.this)) {
            Intent intent = new Intent(MainActivity.this, FinishLastActivity.class);
            startActivity(intent);
        } else {
            final Dialog dialog = new Dialog(MainActivity.this);

            // A transparent window background lets only the dialog layout's own drawing show,
            // without the default frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_exit);
            dialog.show();

            TextView no = dialog.findViewById(R.id.tvno);
            TextView yes = dialog.findViewById(R.id.tvyes);
            TextView rate = dialog.findViewById(R.id.rateus);
            rate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final String appPackageName = "com.obvivio.freemusicplayer.mp3player";

                    try {

                        // Tries the store app through the market scheme first; if no activity
                        // handles it, the ActivityNotFoundException branch opens the store web
                        // page instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                                + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        anfe.printStackTrace();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                                + appPackageName)));
                    }
                    dialog.dismiss();
                }
            });

            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // finishAffinity closes this activity and those below it in the task with the
                    // same affinity, so the app exits rather than returning to an earlier screen.
                    finishAffinity();
                }
            });
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_screen);

        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            StackTraceElement element = stackTraceElements[i];
            String methodName = element.toString();
        }

        Applicatin_main.firebaseAnalytics.logEvent("oncreate_main_act", Applicatin_main.eventBundle);


        // Creates the app-open ad manager at most once per process: the static instance is checked
        // first, and the constructor receives the application object.
        if (Manager_AppOpen.instance == null)
            new Manager_AppOpen(Applicatin_main.instance);

        AdsHelper.loadInterstitialAd(MainActivity.this);

        // Shows the splash screen's interstitial only if it finished loading; otherwise no
        // interstitial appears on entering this screen.
        if (SplashActivity.interstitialAd != null && SplashActivity.interstitialAd.isLoaded()) {
            SplashActivity.interstitialAd.show();
            Applicatin_main.firebaseAnalytics.logEvent("splash_inter_show_main_act", Applicatin_main.eventBundle);
        }


        obviVioButton = (LinearLayout) findViewById(R.id.music_downloader_btn);
        rateAppLayout = findViewById(R.id.rate_app);
        shareAppLayout = findViewById(R.id.share_with_other_apps);
        videoStatusLayout = (LinearLayout) findViewById(R.id.video_status);
        downloadLayout = (LinearLayout) findViewById(R.id.download);
        server2Layout = (LinearLayout) findViewById(R.id.server2);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        titleText = (TextView) findViewById(R.id.title11);

        // Builds the API service from the shared client; it is only called below when the network
        // is available.
        apiInterface = APIClient1.getClient().create(APIInterface1.class);
        appList = new ArrayList<AppList.DATum>();


        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        spaceView = findViewById(R.id.space);
        ViewGroup.LayoutParams params = spaceView.getLayoutParams();
        // The spacer is one fifth of the screen height. For example, a 1920 px tall display gives
        // a 384 px gap.
        params.height = screenHeight / 5;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        spaceView.setLayoutParams(params);

        tempBigLayout = (FrameLayout) findViewById(R.id.lytTempBig);

        NativeAdLayout nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        topCard = findViewById(R.id.view1);

        if (AdsHelper.isNetworkAvailable(MainActivity.this)) {
            // The app-list request runs asynchronously, and AppListCallback is given this activity
            // as its target for the reply.
            apiInterface.doGetAppList("sweet_h").enqueue(new AppListCallback(this));

            // The ad placeholder is made visible before loading starts; both ad listeners receive
            // this activity so they can handle the loaded ad or the failure.
            tempBigLayout.setVisibility(View.VISIBLE);
            AdLoader.Builder builderA = new AdLoader.Builder(this, AdsHelper.nativeAdUnitId);
//        Native ad Unified
            builderA.forUnifiedNativeAd(new MainNativeAdLoadedListener(this));

            AdLoader adLoader = builderA
                    .withAdListener(new MainNativeAdListener(this)).build();

            StringUtil.loadAd(adLoader);
            titleText.setVisibility(View.VISIBLE);
        }
        else {
            // Offline, the title is hidden and neither the app list nor an ad is requested.
            titleText.setVisibility(View.GONE);
        }
        // Asks for storage access on every creation; if a runtime request is needed, the answer
        // comes back through onRequestPermissionsResult with request code 1.
        checkStoragePermissions();


        // The three menu rows route through openScreen by number: 3 is saved items, 1 is online
        // songs and 2 is videos.
        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScreen(3);
            }
        });

        server2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScreen(1);
            }
        });

        videoStatusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScreen(2);
            }
        });

    obviVioButton.setOnClickListener(view -> {
            Intent allSongIntent = new Intent(MainActivity.this, AllSongActivity.class);
            startActivity(allSongIntent);

    });


        // Shares a plain-text message with a store link built from the running package name; any
        // exception is swallowed, so a failure simply does nothing.
        shareAppLayout.setOnClickListener(view -> {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                String shareMessage = "\nBest app for Song Downloader\n\n";
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName();
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(intent, "choose one"));
            } catch (Exception e) {

            }
        });

        // Uses the same market-then-web fallback as the exit dialog's rate button.
        rateAppLayout.setOnClickListener(view -> {
            final String appPackageName = "com.obvivio.freemusicplayer.mp3player";
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                        + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                anfe.printStackTrace();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                        + appPackageName)));
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs whenever the activity pauses, dropping any tasks still queued on the timer.
        timer.cancel();
        timer.purge();
    }

    /**
     * Returns true below API 23, where install-time grants apply. On newer APIs it returns true
     * only when both write and read are granted, creating the video directory in that case.
     * Otherwise it starts a runtime request with code 1 and returns false, with the answer
     * arriving later in onRequestPermissionsResult.
     */
    public boolean checkStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writePermissionCheck = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPermissionCheck = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);

            if (writePermissionCheck == PackageManager.PERMISSION_GRANTED
                    && readPermissionCheck == PackageManager.PERMISSION_GRANTED) {
                if (!AdsHelper.videoDir.exists()) {
                    AdsHelper.videoDir.mkdirs();
                }
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            return true;

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled; an empty result means the request was interrupted, and
        // it is ignored.
        if (requestCode == 1 && grantResults.length > 0) {

            for (String permission : permissions) {
                // No rationale means the permission is either granted or was denied with "don't
                // ask again", so the current state is checked directly. A rationale means it was
                // just denied but may be asked again.
                boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);

                if (!showRationale) {
                    int writePermissionCheck = ContextCompat.checkSelfPermission(this, permission);

                    if (writePermissionCheck == PackageManager.PERMISSION_GRANTED) {

                        if (!AdsHelper.videoDir.exists())
                            AdsHelper.videoDir.mkdirs();

                    } else if (permissionDialog == null
                            || !permissionDialog.isShowing()) {

                        // Permanently denied, so only Settings can grant it now. The dialog is
                        // non-cancelable, so the user must pick a button.
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage("You must allow to access  media and files on your device from Settings");
                        permissionDialog = builder.setPositiveButton("Go to Settings",
                                new OpenSettingsListener(this))
                                .setNegativeButton("Cancel",
                                        new PermissionCancelListener(this))
                                .create();
                        permissionDialog.show();
                        permissionDialog.setCancelable(false);
                    }
                } else {
                    // One callback can bump the counter twice, once per permission. On the first
                    // denial of both, write takes it to 1 and read takes it to 2, which shows the
                    // re-ask dialog.
                    permissionRequestCount++;
                    if (permissionRequestCount == 2 || permissionRequestCount == 3) {
                        if (permissionRequestCount == 3) {
                            // At 3 the method returns at once, skipping any remaining permissions
                            // in this result.
                            return;
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                        builder.setTitle("Allow Permission");
                        builder.setMessage("Now Need to allow Permission for media files.").setCancelable(false).setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();

                                // Allow re-requests only write access and resets the counter to 1,
                                // so the next rationale denial brings it to 2 and shows this
                                // dialog again.
                                ActivityCompat.requestPermissions(MainActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                permissionRequestCount = 1;
                                needsPermissionRecheck = false;
                            }
                        })
                                .setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        // Deny closes this screen instead of continuing without
                                        // storage access.
                                        finish();

                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.isShowing();
                        alert.show();
                        alert.setCancelable(false);
                    }

                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first so the recheck runs once. If access is still missing, the
        // check runs a second time, which issues another runtime request.
        if (needsPermissionRecheck) {
            needsPermissionRecheck = false;

            if (checkStoragePermissions()) {
               if (!AdsHelper.videoDir.exists())
                   AdsHelper.videoDir.mkdirs();

            } else {
                checkStoragePermissions();
            }
        }
    }

    /**
     * Any value other than 1, 2 or 3 starts nothing.
     */
    public void openScreen(int position) {
        if (position == 1) {
            Intent intent = new Intent(MainActivity.this, OnlineSongActivity.class);
            startActivity(intent);
        }else if (position == 2){
            Intent intent = new Intent(MainActivity.this, AllVideoActivity.class);
            startActivity(intent);
        }
        else if (position == 3) {
            Intent intent = new Intent(MainActivity.this, MySaveActivity.class);
            startActivity(intent);
        }
    }



}
