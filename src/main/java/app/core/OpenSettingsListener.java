package app.core;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.obvivio.freemusicplayer.mp3player.activities.MainActivity;
import com.obvivio.freemusicplayer.mp3player.activities.SplashActivity;

/**
 * "Go to Settings" button of the permission dialog: opens this app's details page in Settings.
 * MainActivity and SplashActivity recheck their permissions when they resume from there.
 */
public class OpenSettingsListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public OpenSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).needsPermissionRecheck = true;
        } else if (activity instanceof SplashActivity) {
            ((SplashActivity) activity).needsPermissionRecheck = true;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
