/*
 * Handles a choice in a debug options dialog by matching the chosen index against three option
 * indices given at construction. The ad-information choice needs an Activity context. It turns the
 * holder's encoded query string into a readable "key = value" message and shows it in a dialog
 * with Share and Close buttons. The creative-preview and troubleshooting choices only log and hand
 * the holder to a background task on the default executor.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.util.zzag;
import com.google.android.gms.ads.internal.util.zzm;
import com.google.android.gms.ads.internal.zzp;

import java.util.Map;

public final class DebugDialogClickListener implements DialogInterface.OnClickListener {
    public final zzag zzagHolder;
    public final int optionAdInfo;
    public final int optionCreative;
    public final int optionTroubleshoot;

    public DebugDialogClickListener(zzag zzagHolder, int adInfoOption, int creativeOption, int troubleshootOption) {
        this.zzagHolder = zzagHolder;
        optionAdInfo = adInfoOption;
        optionCreative = creativeOption;
        optionTroubleshoot = troubleshootOption;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        zzag target = zzagHolder;
        int adInfoOption = optionAdInfo;
        int creativeOption = optionCreative;
        int troubleshootOption = optionTroubleshoot;
        // The indices are tested in this order, so if two options share a value the first match
        // wins. A `which` that matches none of them does nothing.
        if (which == adInfoOption) {
            if (!(target.a instanceof Activity)) {
                AdLogger.warning("Can not create dialog without Activity Context");
            } else {
                String debugData = target.b;
                String message;
                if (!TextUtils.isEmpty(debugData)) {
                    // Uri decodes percent escapes but leaves '+' as it is, so form-style pluses
                    // are rewritten first so that they decode as spaces. For example, "q=a+b"
                    // becomes "q=a%20b" and is shown as "q = a b".
                    String replaceAll = debugData.replaceAll("\\+", "%20");
                    Uri build = new Uri.Builder().encodedQuery(replaceAll).build();
                    StringBuilder sb = new StringBuilder();
                    zzp.zzkq();
                    // Each map entry is followed by a blank line, which lets the message show one
                    // parameter per paragraph.
                    for (Map.Entry<String, String> entry : zzm.zzg(build).entrySet()) {
                        sb.append(entry.getKey());
                        sb.append(" = ");
                        sb.append(entry.getValue());
                        sb.append("\n\n");
                    }
                    // The trim drops the trailing blank line. An empty map leaves an empty string,
                    // which falls back to the same text as a missing query.
                    message = sb.toString().trim();
                    if (TextUtils.isEmpty(message)) {
                        message = "No debug information";
                    }
                } else {
                    message = "No debug information";
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(target.a);
                builder.setMessage(message);
                builder.setTitle("Ad Information");
                // The Share button receives the already-formatted message, so it shares exactly
                // what the dialog shows.
                builder.setPositiveButton("Share", new ShareDebugInfoListener(target, message));
                builder.setNegativeButton("Close", CloseDialogListener.INSTANCE);
                builder.create().show();
            }
        } else if (which == creativeOption) {
            AdLogger.debug("Debug mode [Creative Preview] selected.");
            // This work runs on the executor rather than on the thread that delivered the dialog
            // click.
            AdExecutors.defaultExecutor.execute(new CreativePreviewTask(target));
        } else if (which == troubleshootOption) {
            AdLogger.debug("Debug mode [Troubleshooting] selected.");
            AdExecutors.defaultExecutor.execute(new TroubleshootingTask(target));
        }
    }
}
