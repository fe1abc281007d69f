package app.core;

import android.content.DialogInterface;

import com.google.android.gms.ads.internal.overlay.zze;

/**
 * Cancel listener which closes a {@link zze} when a cancellable dialog
 * has been cancelled.
 */
public final class OverlayDismissListener implements DialogInterface.OnCancelListener {
    public final zze overlay;

    public OverlayDismissListener(zze adOverlay) {
        this.overlay = adOverlay;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // With a null overlay, cancelling the dialog does nothing.
        if (this.overlay != null) {
            this.overlay.close();
        }
    }
}
