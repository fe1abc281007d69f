package app.core;

import java.util.Set;

/**
 * Stand-in for the ad SDK's generated provider of all request listeners, read from the set factory.
 */
public final class ListenerAggregateFactory implements InjectedProvider<Set<ExecutorBound<RequestListener>>> {
    public final SetFactory<ExecutorBound<RequestListener>> listeners;

    public ListenerAggregateFactory(SetFactory<ExecutorBound<RequestListener>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public Set<ExecutorBound<RequestListener>> get() {
        return listeners.get();
    }
}
