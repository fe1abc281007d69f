package app.core;

import android.app.Dialog;
import android.preference.PreferenceManager;

/**
 * Shows the adapter's rate dialog unless the prompt was already answered.
 */
public class RateDialogShowRunnable implements Runnable {
    public final MusicAdapter adapter;
    public final Dialog dialog;

    public RateDialogShowRunnable(MusicAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (!AdsHelper.fullStatusShown && !PreferenceManager.getDefaultSharedPreferences(adapter.context).getBoolean("FullStatus", false)) {
            dialog.show();
        }
    }
}
