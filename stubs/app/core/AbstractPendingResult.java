package app.core;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * Stand-in for the ad SDK's base future: Guava's AbstractFuture as a PendingResult.
 */
public abstract class AbstractPendingResult<V> extends AbstractFuture<V> implements PendingResult<V> {
}
