package app.core;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for the ad SDK's generated provider of a ConfigSignalSource.
 */
public final class ConfigSignalSourceFactory implements InjectedProvider<ConfigSignalSource> {

    /**
     * Ignores every provider it is given and builds an empty source, unlike a generated factory,
     * which passes their values in.
     */
    public ConfigSignalSourceFactory(InjectedProvider<Clock> clock, InjectedProvider<Integer> version, InjectedProvider<Context> context, InjectedProvider<ClientConfig> clientConfig, InjectedProvider<ScheduledExecutorService> scheduledExecutor, InjectedProvider<ResultExecutor> executor) {
    }

    @Override
    public ConfigSignalSource get() {
        return new ConfigSignalSource();
    }
}
