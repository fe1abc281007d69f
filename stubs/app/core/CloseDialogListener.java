package app.core;

import android.content.DialogInterface;

/**
 * Stand-in for the ad SDK's "Close" button of the ad information dialog: dismisses the dialog.
 */
public final class CloseDialogListener implements DialogInterface.OnClickListener {
    public static final CloseDialogListener INSTANCE = new CloseDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
