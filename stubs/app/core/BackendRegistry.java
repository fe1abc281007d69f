package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Stand-in for a library's registry of backends.
 */
public final class BackendRegistry {

    public BackendRegistry(Context context, Executor executor, TaskScheduler scheduler, BackendConfig config) {
    }
}
