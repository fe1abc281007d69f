package app.core;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "Cancel" button of the permission dialog: closes the dialog and the screen, which cannot go on
 * without storage access.
 */
public class PermissionCancelListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public PermissionCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        activity.finish();
    }
}
