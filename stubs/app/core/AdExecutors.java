package app.core;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the ad SDK's executors: the calling thread, and a background pool.
 */
public final class AdExecutors {
    public static final Executor DIRECT = MoreExecutors.directExecutor();
    public static final Executor BACKGROUND = Executors.newCachedThreadPool();
    public static final Executor defaultExecutor = BACKGROUND;
}
