/*
 * Keeps field c of the given zzm object in step with broadcasts: user-present sets it to true,
 * screen-off sets it to false, and any other action leaves it as it was.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.util.zzm;

/**
 * The {@link android.content.BroadcastReceiver} that listens for {@link Intent#ACTION_USER_PRESENT}.
 */
public final class UserPresenceReceiver extends BroadcastReceiver {
    public final zzm screenState;

    public UserPresenceReceiver(zzm state) {
        this.screenState = state;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The constant is on the left of each equals, so a null action matches nothing and does
        // not throw.
        if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            screenState.c = true;
        }
        else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            screenState.c = false;
        }
    }
}
