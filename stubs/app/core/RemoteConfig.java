package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase Remote Config (no config service here). A value is what the last fetch
 * brought, or an empty string for a key it did not bring.
 */
public class RemoteConfig {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final ConfigFetcher fetchHandler = new ConfigFetcher(executor);

    public String getValue(String key) {
        String value = fetchHandler.cache.get().getResult().get(key);
        return value == null ? "" : value;
    }
}
