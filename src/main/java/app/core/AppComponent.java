/*
 * Wires the ad-loading dependency graph from a parent provider set, the application context and a
 * package name. Plain values become instance providers, and factories are then built in dependency
 * order, each taking earlier providers as inputs. Tokens feed the ad service, which feeds the ads
 * source. The inspector cache and tokens feed the task source, which feeds the session source. The
 * token, ad service, ads, task and session providers are wrapped in CachingProvider, while the two
 * request caches are not.
 */
package app.core;

import android.content.Context;

public final class AppComponent {

    public AppComponent(ContextProvider appComponent, Context context, final String packageName, final ConfigSource configSource) {

        this.appComponent = appComponent;

        mContext = InstanceProvider.of(context);

        mPackageName = InstanceProvider.of(packageName);

        mCache = new CacheFactory(mContext, appComponent.cacheConfigProvider, appComponent.cacheStoreProvider);

        InjectedProvider<TokenSource> tokenFactory = new TokenFactory(appComponent.cacheConfigProvider);

        // Wraps only when the factory is not already a CachingProvider, so no provider is wrapped
        // twice. The same check repeats for each wrapped provider below.
        InjectedProvider<TokenSource> prov = tokenFactory instanceof CachingProvider ? tokenFactory : new CachingProvider<>(tokenFactory);

        tokenProvider = prov;

        // Receives the wrapped token provider rather than the raw factory, so the ad service reads
        // tokens through the same object stored in tokenProvider.
        InjectedProvider<AdService> service = new AdServiceFactory(
                mContext,
                appComponent.executorProvider,
                appComponent.adServiceProvider,
                mCache,
                prov,
                ScionTimeline.INSTANCE);
        serviceProvider = service instanceof CachingProvider ? service : new CachingProvider<>(service);

        InjectedProvider<AdsSource> ads = new AdsFactory(
                appComponent.adServiceProvider, mContext, mPackageName, serviceProvider, prov, appComponent.hostInfoProvider);
        adsProvider = ads instanceof CachingProvider ? ads : new CachingProvider<>(ads);

        // Built from the same cache config and store providers as mCache, but for inspector
        // entries.
        mInspector = new InspectorFactory(mContext, appComponent.cacheConfigProvider, appComponent.cacheStoreProvider);

        // This order matters because mInspector and tokenProvider are read here and must already
        // be assigned. Likewise, taskProvider must be set before the session factory below reads
        // it.
        InjectedProvider<TaskSource> task = new TaskFactory(
                mContext,
                appComponent.executorProvider,
                appComponent.adServiceProvider,
                mInspector,
                tokenProvider,
                ScionTimeline.INSTANCE
        );
        taskProvider = task instanceof CachingProvider ? task : new CachingProvider<>(task);

        InjectedProvider<SessionSource> session = new SessionFactory(
                appComponent.adServiceProvider, mContext, mPackageName, taskProvider, tokenProvider);
        sessionProvider = session instanceof CachingProvider ? session : new CachingProvider<>(session);

    }

    public final ContextProvider appComponent;
    public InjectedProvider<Context> mContext;
    public InjectedProvider<TokenSource> tokenProvider;
    public InjectedProvider<SessionSource> sessionProvider;
    public InjectedProvider<String> mPackageName;
    public InjectedProvider<AdsSource> adsProvider;
    public InjectedProvider<AdService> serviceProvider;
    public InjectedProvider<TaskSource> taskProvider;
    public InjectedProvider<RequestCache<RequestKey, RequestValue>> mCache;
    public InjectedProvider<RequestCache<InspectorKey, InspectorValue>> mInspector;
}
