/*
 * Each get returns a new, empty ScheduledSignalSource.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for the ad SDK's generated provider of a ScheduledSignalSource.
 */
public final class ScheduledSignalSourceFactory implements InjectedProvider<ScheduledSignalSource> {

    public ScheduledSignalSourceFactory(InjectedProvider<Clock> clock, InjectedProvider<ScheduledExecutorService> scheduledExecutor, InjectedProvider<Context> context) {
    }

    @Override
    public ScheduledSignalSource get() {
        return new ScheduledSignalSource();
    }
}
