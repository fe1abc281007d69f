/*
 * Each get builds a fresh set, pairing every interceptor from the map with the executor provider's
 * value.
 */
package app.core;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ad SDK's generated provider of the request's listeners: each step interceptor,
 * called on the background executor.
 */
public final class RequestListenerSetFactory implements InjectedProvider<Set<ExecutorBound<RequestListener>>> {
    public final InjectedProvider<ResultExecutor> executor;
    public final MapFactory<InterceptorStep, StepInterceptor> interceptors;

    public RequestListenerSetFactory(InjectedProvider<String> requestId, InjectedProvider<Context> context, InjectedProvider<ResultExecutor> executor, MapFactory<InterceptorStep, StepInterceptor> interceptors) {
        this.executor = executor;
        this.interceptors = interceptors;
    }

    @Override
    public Set<ExecutorBound<RequestListener>> get() {
        Set<ExecutorBound<RequestListener>> listeners = new HashSet<>();
        for (StepInterceptor interceptor : interceptors.get().values()) {
            listeners.add(new ExecutorBound<>(interceptor, executor.get()));
        }
        return listeners;
    }
}
