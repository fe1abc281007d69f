package app.core;

/**
 * Stand-in for the ad SDK's generated provider of the app's version code.
 */
public final class VersionFactory implements InjectedProvider<Integer> {
    public final RequestModule module;

    public VersionFactory(RequestModule module) {
        this.module = module;
    }

    @Override
    public Integer get() {
        return module.versionCode;
    }
}
