package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the ad SDK's generated provider of the inspector's cache.
 */
public final class InspectorFactory implements InjectedProvider<RequestCache<InspectorKey, InspectorValue>> {

    public InspectorFactory(InjectedProvider<Context> context, InjectedProvider<ClientConfig> config, InjectedProvider<SharedPreferences> store) {
    }

    @Override
    public RequestCache<InspectorKey, InspectorValue> get() {
        return new RequestCache<>();
    }
}
