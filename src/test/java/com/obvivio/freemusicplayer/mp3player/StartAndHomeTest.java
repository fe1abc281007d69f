/*
 * Robolectric tests that drive the app's start, home and exit screens, its storage-permission
 * dialogs and its app-open ad. Each test builds activities with Robolectric and moves the main
 * looper on through AppHost. Each then reads the intents a screen asked to start from the shadow's
 * queue of started activities. The helpers deny, tap and answerDenials play the user's answers to
 * a permission prompt or dialog, so a request or dialog must already exist when they run. Static
 * fields on AdsHelper and Manager_AppOpen outlive a test, so tests set or delete what they later
 * check.
 */
package com.obvivio.freemusicplayer.mp3player;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.obvivio.freemusicplayer.mp3player.activities.AllSongActivity;
import com.obvivio.freemusicplayer.mp3player.activities.AllVideoActivity;
import com.obvivio.freemusicplayer.mp3player.activities.FinishLastActivity;
import com.obvivio.freemusicplayer.mp3player.activities.MainActivity;
import com.obvivio.freemusicplayer.mp3player.activities.MySaveActivity;
import com.obvivio.freemusicplayer.mp3player.activities.OnlineSongActivity;
import com.obvivio.freemusicplayer.mp3player.activities.SplashActivity;
import com.obvivio.freemusicplayer.mp3player.adapters.Manager_AppOpen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.AdsHelper;
import app.core.ConfigContainer;
import app.core.RemoteConfigRegistry;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Start, home screen, exit screen, app-open ad; the permission dialogs. */
@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {
    /**
     * Used for the launch-intent lookup and for the expected share text, market link and settings
     * data URI.
     */
    private static final String PACKAGE = "com.obvivio.freemusicplayer.mp3player";

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts from the state AppHost.start sets up.
        AppHost.start();
    }

    @Test
    public void splashFetchesConfigAsksStorageThenOpensHome() throws Exception {
        ConfigContainer.getInstance().components.get(RemoteConfigRegistry.class).getDefault()
                .fetchHandler.values.put("google_native", "native-from-config");
        // Removing the download folder first lets the last assertion prove the splash creates it
        // once storage is allowed.
        delete(AdsHelper.songDownloadDir);
        // Starting from the package's launch intent also checks that the launcher entry resolves
        // to SplashActivity; the cast would throw otherwise.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PACKAGE);
        SplashActivity splash = (SplashActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // waitFor runs queued work without moving the clock, so the answer from the config fetch
        // can arrive before the splash's delay runs.
        waitFor(() -> splash.permissionRequested);
        assertEquals("native-from-config", AdsHelper.nativeAdUnitId);
        AppHost.idle(8000);
        // At 8000 ms no permission has been asked of the system yet; the further 500 ms lets the
        // request go out before it is answered.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        AppHost.idle(500);
        AppHost.allowStorage(splash);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(AdsHelper.songDownloadDir.isDirectory());
    }

    @Test
    public void homeTilesShareRateAndBack() throws Exception {
        MainActivity home = home();
        // The native ad view is added only once the ad loads, so the headline may be absent at
        // first.
        AppHost.until(() -> home.findViewById(R.id.ad_headline) != null);
        assertEquals("Placeholder ad", ((TextView) home.findViewById(R.id.ad_headline)).getText().toString());
        // Parallel arrays: tiles[i] must open screens[i]; next() takes each intent off the queue,
        // so every assertion sees only the intent from its own click.
        int[] tiles = {R.id.music_downloader_btn, R.id.server2, R.id.video_status, R.id.download};
        Class<?>[] screens = {AllSongActivity.class, OnlineSongActivity.class, AllVideoActivity.class, MySaveActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), next(home).getComponent().getClassName());
        }
        home.findViewById(R.id.share_with_other_apps).performClick();
        // The share tap starts a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = next(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + PACKAGE));
        home.findViewById(R.id.rate_app).performClick();
        assertEquals("market://details?id=" + PACKAGE, next(home).getDataString());

        home.onBackPressed();
        // With the default shadow network present, back opens FinishLastActivity.
        assertEquals(FinishLastActivity.class.getName(), next(home).getComponent().getClassName());
        ConnectivityManager network = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, back starts nothing and shows the exit dialog instead; its yes
        // button finishes home.
        shadowOf(network).setActiveNetworkInfo(null);
        home.onBackPressed();
        assertNull(next(home));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.tvyes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void exitScreenShowsAppsFetchedByHomeAndYesFinishes() throws Exception {
        MainActivity home = home();
        // The exit screen lists the apps that home put into the static appList, so the test waits
        // for all three.
        AppHost.until(() -> MainActivity.appList.size() == 3);
        home.onBackPressed();
        Activity exit = AppHost.follow(home);
        // The grid's children exist only after layout, which this idle lets happen.
        AppHost.idle(300);
        RecyclerView grid = exit.findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.app_name)).getText().toString());
        }
        assertEquals(Arrays.asList("Photo Frames", "Video Cutter", "Ringtone Maker"), names);
        exit.findViewById(R.id.tvyes).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void splashPermissionDialogs() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 8600 ms is past the 8500 ms after which the first test saw the splash's request.
        AppHost.idle(8600);
        answerDenials(splash);

        // A resume after a refused prompt asks no second time; back from Settings with the
        // permission given there, it goes on.
        ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class).setup();
        AppHost.idle(8600);
        // A resume after a refused prompt must not ask again: the last request stays the same
        // object.
        deny(again.get());
        ShadowActivity.PermissionsRequest asked = shadowOf(again.get()).getLastRequestedPermission();
        again.pause().resume();
        assertSame(asked, shadowOf(again.get()).getLastRequestedPermission());
        // The dialog's positive button opens this app's details page in Settings.
        tap(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(again.get()).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppHost.STORAGE);
        again.pause().resume();
        assertEquals(MainActivity.class.getName(), next(again.get()).getComponent().getClassName());
    }

    @Test
    public void homePermissionDialogsAndFolder() throws Exception {
        // Deleting the folder first lets the denials be shown not to create it.
        delete(AdsHelper.videoDir);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        answerDenials(home);
        assertFalse(AdsHelper.videoDir.exists());
        // Back from Settings with the permission given there: the resume makes the folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppHost.STORAGE);
        controller.pause().resume();
        assertTrue(AdsHelper.videoDir.isDirectory());
        delete(AdsHelper.videoDir);
        // Request code 1 with new int[2] answers both permissions with 0, which is
        // PERMISSION_GRANTED, so the callback alone must make the folder.
        home.onRequestPermissionsResult(1, AppHost.STORAGE, new int[2]);
        assertTrue(AdsHelper.videoDir.isDirectory());
    }

    @Test
    public void appOpenAdShowsWhenComingToForeground() throws Exception {
        // Static ad state survives earlier tests. The old observer is removed from the process
        // lifecycle so only one manager reacts to foreground events.
        if (Manager_AppOpen.instance != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(Manager_AppOpen.instance);
        }
        Manager_AppOpen.instance = null;
        Manager_AppOpen.appOpenAd = null;
        AdsHelper.adOpened = false;
        // Setting up this provider initializes ProcessLifecycleOwner, so the app's stop and start
        // are reported to the ad manager.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppHost.STORAGE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.idle(300);
        AppOpenAd loaded = Manager_AppOpen.appOpenAd;
        // The manager has loaded an ad within 300 ms of home starting.
        assertNotNull(loaded);

        // Back from the background: the loaded ad is shown, used up and the next one loaded.
        controller.pause().stop();
        // The idle gives the process lifecycle time to report that the app went to the background.
        AppHost.idle(1000);
        controller.restart().resume();
        AppHost.idle(300);
        assertNotNull(Manager_AppOpen.appOpenAd);
        // A different object shows the shown ad was used up and a new one loaded.
        assertNotSame(loaded, Manager_AppOpen.appOpenAd);
        assertFalse(Manager_AppOpen.isAdShowing);

        // Left while another full-screen ad was open: no app-open ad on return.
        loaded = Manager_AppOpen.appOpenAd;
        // The flag is set only while the app goes to the background and cleared before it returns.
        // That shows the check happens on leaving, and the ad staying the same object shows none
        // was shown.
        AdsHelper.adOpened = true;
        controller.pause().stop();
        AppHost.idle(1000);
        AdsHelper.adOpened = false;
        controller.restart().resume();
        AppHost.idle(300);
        assertSame(loaded, Manager_AppOpen.appOpenAd);
        controller.pause().stop().destroy();
        // Destroying home and idling ends the test with no lifecycle work left pending.
        AppHost.idle(1000);
    }

    /**
     * Denials with a rationale (both storage permissions count): the allow dialog, whose Allow asks
     * again; the next denial is the 2nd count again. Denials without one: the Settings dialog.
     */
    private static void answerDenials(Activity screen) {
        PackageManager packages = screen.getPackageManager();
        for (String permission : AppHost.STORAGE) {
            // With a rationale to show for both permissions, a denial brings up the allow dialog
            // rather than the Settings one.
            shadowOf(packages).setShouldShowRequestPermissionRationale(permission, true);
        }
        deny(screen);
        AlertDialog allow = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(allow.isShowing());
        tap(allow, DialogInterface.BUTTON_POSITIVE);
        // Allow asks again for WRITE_EXTERNAL_STORAGE only.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        deny(screen);
        // A second denial brings up a new dialog instead of reusing the first one.
        assertNotSame(allow, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        for (String permission : AppHost.STORAGE) {
            shadowOf(packages).setShouldShowRequestPermissionRationale(permission, false);
        }
        deny(screen);
        tap(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent settings = next(screen);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + PACKAGE, settings.getDataString());
        // Going to Settings leaves the screen open; only the negative button below finishes it.
        assertFalse(screen.isFinishing());
        deny(screen);
        tap(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(screen.isFinishing());
    }

    private static void tap(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Running the looper carries out the work the click posted, such as starting the next
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void deny(Activity screen) {
        // A request must already have been made; with none, request is null and this throws.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // One denied result for each requested permission, in the same order.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private static MainActivity home() {
        // Storage is granted before home starts, so its permission check passes at start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppHost.STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Intent next(Activity activity) {
        // Removes the intent it returns from the queue and gives null when none is queued.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper, without moving its clock (the splash's delay must not run), until answers from other threads arrive. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 s, then the assertion fails if the condition still
        // does not hold.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void delete(File file) {
        // listFiles gives null for a plain or missing file. Children are removed first because
        // File.delete does not remove a non-empty directory.
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        file.delete();
    }
}
