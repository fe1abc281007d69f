package app.core;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.ads.internal.util.zzag;

/**
 * Stand-in for the ad SDK's "Share" button of the ad information dialog: shares the message as text.
 */
public final class ShareDebugInfoListener implements DialogInterface.OnClickListener {
    public final zzag target;
    public final String message;

    public ShareDebugInfoListener(zzag target, String message) {
        this.target = target;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message);
        target.a.startActivity(Intent.createChooser(intent, "Share"));
    }
}
