package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ad SDK's generated provider of the ad service.
 */
public final class AdServiceFactory implements InjectedProvider<AdService> {

    public AdServiceFactory(InjectedProvider<Context> context, InjectedProvider<Executor> executor, InjectedProvider<AppService> appService, InjectedProvider<RequestCache<RequestKey, RequestValue>> cache, InjectedProvider<TokenSource> tokens, ScionTimeline timeline) {
    }

    @Override
    public AdService get() {
        return new AdService();
    }
}
