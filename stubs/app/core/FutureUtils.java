package app.core;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ad SDK's future helpers; Guava's Futures does the work.
 */
public final class FutureUtils {

    public static PendingResult immediate(Object value) {
        return new Result(Futures.immediateFuture(value));
    }

    public static PendingResult completed(Object value) {
        return immediate(value);
    }

    public static PendingResult transform(PendingResult input, ValueTransform transform, Executor executor) {
        return new Result(Futures.transform(input, transform::apply, executor));
    }

    public static PendingResult chainAsync(PendingResult input, AsyncTransform transform, Executor executor) {
        return new Result(Futures.transformAsync(input, transform::apply, executor));
    }

    static final class Result extends AbstractPendingResult<Object> {
        Result(ListenableFuture<?> future) {
            setFuture(future);
        }
    }
}
