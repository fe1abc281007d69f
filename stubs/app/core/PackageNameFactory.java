package app.core;

/**
 * Stand-in for the ad SDK's generated provider of the requesting app's package name.
 */
public final class PackageNameFactory implements InjectedProvider<String> {
    public final RequestModule module;

    public PackageNameFactory(RequestModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return module.request.packageInfo.packageName;
    }
}
