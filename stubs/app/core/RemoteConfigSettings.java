package app.core;

/**
 * Stand-in for the remote config settings: the minimum fetch interval in seconds.
 */
public class RemoteConfigSettings {
    public final long minimumFetchInterval;

    public RemoteConfigSettings(Builder builder, Object unused) {
        this.minimumFetchInterval = builder.minimumFetchInterval;
    }

    public static class Builder {
        public long minimumFetchInterval = ConfigFetcher.defaultMinimumFetchInterval;
    }
}
