package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for the ad SDK's parent component: the providers it shares with the components below it.
 */
public final class ContextProvider {
    public InjectedProvider<Context> context;
    public InjectedProvider<ScheduledExecutorService> scheduledExecutor;
    public InjectedProvider<ClientConfig> clientConfig;
    public InjectedProvider<ClientConfig> cacheConfigProvider;
    public InjectedProvider<SharedPreferences> cacheStoreProvider;
    public InjectedProvider<Executor> executorProvider;
    public InjectedProvider<AppService> adServiceProvider;
    public InjectedProvider<String> hostInfoProvider;
}
