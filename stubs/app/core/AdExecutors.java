package app.core;

import android.os.AsyncTask;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ad SDK's executors: the calling thread, and a background pool.
 */
public final class AdExecutors {
    public static final Executor DIRECT = MoreExecutors.directExecutor();
    public static final Executor BACKGROUND = AsyncTask.THREAD_POOL_EXECUTOR;
    public static final Executor defaultExecutor = BACKGROUND;
}
