/*
 * Checks the static AdsHelper flag and the default preferences' "FullStatus" boolean (false when
 * unset) when the task runs, not when it is built. The dialog shows only if both are false.
 */
package app.core;

import android.app.Dialog;
import android.preference.PreferenceManager;

/**
 * Shows the video page's rate dialog unless the prompt was already answered.
 */
public class ShowRateDialogTask implements Runnable {
    public final VideoPlayerFragment fragment;
    public final Dialog dialog;

    public ShowRateDialogTask(VideoPlayerFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (!AdsHelper.fullStatusShown && !PreferenceManager.getDefaultSharedPreferences(fragment.activity).getBoolean("FullStatus", false)) {
            dialog.show();
        }
    }
}
