package app.core;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for the ad SDK's future of a result: a Guava ListenableFuture.
 */
public interface PendingResult<V> extends ListenableFuture<V> {
}
