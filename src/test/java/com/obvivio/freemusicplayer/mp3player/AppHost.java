package com.obvivio.freemusicplayer.mp3player;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.AdsHelper;
import app.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, for the launcher and the tests: starts the stand-in server (which points the
 * JVM's proxy settings at itself), tells Robolectric's MediaPlayer which media exist (files on disk
 * and URLs that the stand-in serves), answers the storage permission as a user tapping Allow, and
 * follows the activities that the app starts.
 */
public final class AppHost {
    public static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private AppHost() {
    }

    public static void start() throws Exception {
        // As on a device, Retrofit then answers its callbacks on the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        StandInServer.start();
        ShadowMediaPlayer.setMediaInfoProvider(source -> exists(location(source)) ? new ShadowMediaPlayer.MediaInfo(30000, 100) : null);
        // As on a device, the public Download folder (the app's song and video folders) lies in the
        // external storage, which the FileProvider's external-path shares.
        ShadowEnvironment.setExternalStorageDirectory(AdsHelper.downloadsDir.getParentFile().toPath());
    }

    private static String location(DataSource source) {
        try {
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            return (String) field.get(source);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean exists(String location) {
        if (!location.startsWith("http")) {
            return new File(location.startsWith("file:") ? Uri.parse(location).getPath() : location).exists();
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(location).openConnection();
            connection.setRequestMethod("HEAD");
            return connection.getResponseCode() == 200;
        } catch (Exception e) {
            return false;
        }
    }

    /** Grants the storage permission and answers the activity's pending request with it. */
    public static void allowStorage(Activity activity) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            int[] results = new int[request.requestedPermissions.length];
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
    }

    /** Runs the main looper for the given time, a little at a time, so that posted work runs in order. */
    public static void idle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The number of text watchers on the input. */
    public static int watchers(TextView input) throws ReflectiveOperationException {
        Field listeners = TextView.class.getDeclaredField("mListeners");
        listeners.setAccessible(true);
        return ((List<?>) listeners.get(input)).size();
    }

    /** Runs the main looper's tasks one at a time for the given time, the clock moving only to each task's time. */
    public static void step(long millis) {
        for (long end = SystemClock.uptimeMillis() + millis; SystemClock.uptimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /**
     * Runs the main looper until the condition holds, giving other threads (downloads, network
     * answers) a moment between steps; fails after 20 s.
     */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            idle(100);
            Thread.sleep(10);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached in 20 s");
        }
    }

    /** The controller of the activity that follow started last. */
    public static ActivityController<? extends Activity> followed;

    /** Starts the activity that the given one started last, or returns null if it started none. */
    public static Activity follow(Activity activity) throws ClassNotFoundException {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        followed = Robolectric.buildActivity(type, next).setup();
        return followed.get();
    }
}
