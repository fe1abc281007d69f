package app.core;

import android.content.Context;

/**
 * Stand-in for the ad SDK's listener to the host activity's lifecycle.
 */
public interface AdLifecycleListener {

    void onResume(Context context);

    void onPause(Context context);

    void onDestroy(Context context);
}
