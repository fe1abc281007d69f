package app.core;

import java.util.concurrent.Callable;

/**
 * Stand-in task that stores remote config settings in the fetch metadata, where the fetch reads
 * them.
 */
public class SettingsUpdater implements Callable<Void> {
    public final RemoteConfig config;
    public final RemoteConfigSettings settings;

    public SettingsUpdater(RemoteConfig config, RemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.fetchHandler.metadata.prefs.putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval);
        return null;
    }
}
