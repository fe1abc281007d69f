/*
 * Factory that holds injected providers for a Context, an EventLogger, a Clock and an Executor.
 * Each get() call reads all four providers at that moment and passes the values, in constructor
 * order, into a new AppService.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

import java.util.concurrent.Executor;

public final class ServiceFactory implements Factory {

    public final InjectedProvider<Context> contextProvider;
    public final InjectedProvider<EventLogger> eventLoggerProvider;
    public final InjectedProvider<Clock> clockProvider;
    public final InjectedProvider<Executor> executorProvider;

    public ServiceFactory(InjectedProvider<Context> contextProvider, InjectedProvider<EventLogger> eventLoggerProvider, InjectedProvider<Clock> clockProvider, InjectedProvider<Executor> executorProvider) {
        this.contextProvider = contextProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.clockProvider = clockProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // The providers are read here rather than in the constructor, so each new AppService gets
        // whatever they return at that time.
        return new AppService(contextProvider.get(), eventLoggerProvider.get(), clockProvider.get(), executorProvider.get());
    }
}
