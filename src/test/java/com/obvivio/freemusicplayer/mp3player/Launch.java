/*
 * Starts one screen of the app under Robolectric and lets it run until it settles, then prints
 * which activity is in front, its visible texts and a picture of its window. The `activity` system
 * property picks the screen by class name; when it is empty, the app's launcher intent is used.
 * The `extras` property adds string extras to that intent. During the first phase, AppHost drives
 * the main looper. After each step, AppHost may hand back an activity that the current one
 * started, and that activity becomes the one that is watched.
 */
package com.obvivio.freemusicplayer.mp3player;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a device would: `mvn -B test -Dtest=Launch` starts the manifest's launcher
 * activity; `-Dactivity=<class name>` and `-Dextras=key=value,key=value` start any screen instead.
 * Prints the activity that ends up in front with the texts it shows, and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        AppHost.start();
        // An absent property and an empty one both select the launcher intent; any other value
        // must be a full class name inside the app's package.
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.obvivio.freemusicplayer.mp3player")
                : new Intent().setClassName("com.obvivio.freemusicplayer.mp3player", name);
        // Each comma-separated part is split at its first '=', so "q=a=b" gives key "q" and value
        // "a=b". A part with no '=' is skipped, which covers the empty string from an absent
        // property. Every value is added as a String.
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        // asSubclass throws ClassCastException when the named class is not an Activity, so the
        // test fails before anything is built.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs 100 rounds of 100 ms. Storage access is granted again each round, and the watched
        // activity moves to whatever `follow` returns, so a chain of screens ends on the last one.
        for (int step = 0; step < 100; step++) {
            AppHost.idle(100);
            AppHost.allowStorage(activity);
            Activity next = AppHost.follow(activity);
            if (next != null) {
                activity = next;
            }
        }
        // The network's answers and pictures come on other threads, in real time.
        for (int step = 0; step < 30; step++) {
            Thread.sleep(100);
            AppHost.idle(100);
        }
        System.out.println("In front: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's laid-out size. A width or height of zero makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file is written relative to the working directory, so `target` must already exist or
        // FileOutputStream throws.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first and prints every non-empty TextView, buttons and edit fields
     * included, indented by two spaces. A view that is INVISIBLE or GONE is skipped along with all
     * of its children.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
