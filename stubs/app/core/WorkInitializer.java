package app.core;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

/**
 * Stand-in for a library's initializer of its scheduled work.
 */
public final class WorkInitializer {

    public WorkInitializer(Context context, Clock clock) {
    }
}
