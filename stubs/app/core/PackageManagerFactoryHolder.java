package app.core;

/**
 * Stand-in for the ad SDK's holder of the one PackageManagerFactory.
 */
public final class PackageManagerFactoryHolder {
    public static final PackageManagerFactory INSTANCE = new PackageManagerFactory();
}
