package app.core;

import android.app.Dialog;
import android.view.View;

/**
 * The rate dialog's cancel, for the song list's and the video page's dialogs: closes the dialog.
 */
public class RateCancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public RateCancelClickListener(Object host, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
