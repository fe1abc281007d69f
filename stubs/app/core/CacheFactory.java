package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the ad SDK's generated provider of the request cache.
 */
public final class CacheFactory implements InjectedProvider<RequestCache<RequestKey, RequestValue>> {

    public CacheFactory(InjectedProvider<Context> context, InjectedProvider<ClientConfig> config, InjectedProvider<SharedPreferences> store) {
    }

    @Override
    public RequestCache<RequestKey, RequestValue> get() {
        return new RequestCache<>();
    }
}
