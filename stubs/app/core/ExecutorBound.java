package app.core;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ad SDK's pair of a listener and the executor it is called on.
 */
public final class ExecutorBound<T> {
    public final T listener;
    public final Executor executor;

    public ExecutorBound(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
