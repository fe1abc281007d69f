package app.core;

import android.content.Context;

/**
 * Stand-in for the ad SDK's generated provider of a PackageSignalSource.
 */
public final class PackageSignalSourceFactory implements InjectedProvider<PackageSignalSource> {

    public PackageSignalSourceFactory(PackageManagerFactory packageManager, InjectedProvider<Context> context, InjectedProvider<String> packageName, InjectedProvider<ResultExecutor> executor) {
    }

    @Override
    public PackageSignalSource get() {
        return new PackageSignalSource();
    }
}
