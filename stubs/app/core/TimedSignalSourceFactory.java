/*
 * Builds a new empty TimedSignalSource on each get and ignores every provider the constructor
 * receives.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for the ad SDK's generated provider of a TimedSignalSource.
 */
public final class TimedSignalSourceFactory implements InjectedProvider<TimedSignalSource> {

    public TimedSignalSourceFactory(InjectedProvider<Clock> clock, InjectedProvider<Context> context, InjectedProvider<ScheduledExecutorService> scheduledExecutor, InjectedProvider<ResultExecutor> executor, InjectedProvider<Integer> version) {
    }

    @Override
    public TimedSignalSource get() {
        return new TimedSignalSource();
    }
}
