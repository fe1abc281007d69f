/*
 * Runnable that shows the given dialog only while both the shared fullStatusShown flag and the
 * stored FullStatus preference are false. The preference counts as false when it is missing.
 */
package app.core;

import android.app.Dialog;
import android.preference.PreferenceManager;

public class DialogRunnable implements Runnable {
    public final Dialog dialog;
    public final MusicAdapter host;

    public DialogRunnable(MusicAdapter host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (!AdsHelper.fullStatusShown && !PreferenceManager.getDefaultSharedPreferences(host.context).getBoolean("FullStatus", false)) {
            dialog.show();
        }
    }
}
