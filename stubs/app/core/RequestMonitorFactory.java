package app.core;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for the ad SDK's generated provider of a RequestMonitor.
 */
public final class RequestMonitorFactory implements InjectedProvider<RequestMonitor> {

    public RequestMonitorFactory(InjectedProvider<ResultExecutor> executor, InjectedProvider<ScheduledExecutorService> scheduledExecutor, ListenerAggregateFactory listeners) {
    }

    @Override
    public RequestMonitor get() {
        return new RequestMonitor();
    }
}
