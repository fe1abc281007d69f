package app.core;

/**
 * Stand-in for the remote config component: hands out the one default remote config.
 */
public class RemoteConfigRegistry {
    public final RemoteConfig defaultConfig = new RemoteConfig();

    public RemoteConfig getDefault() {
        return defaultConfig;
    }
}
