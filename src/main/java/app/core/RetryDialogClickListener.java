package app.core;

import android.app.Dialog;
import android.view.View;

/**
 * The OK of a video page's no-internet dialog: closes it and builds the page again, which plays the
 * video if the network is back and asks again if not.
 */
public class RetryDialogClickListener implements View.OnClickListener {
    public final VideoPlayerFragment fragment;
    public final Dialog dialog;

    public RetryDialogClickListener(VideoPlayerFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        fragment.getParentFragmentManager().beginTransaction().detach(fragment).attach(fragment).commitAllowingStateLoss();
    }
}
