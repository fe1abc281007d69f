package app.core;

import android.content.pm.PackageInfo;

/**
 * Stand-in for the ad SDK's configuration of the requesting app's package.
 */
public final class PackageConfig {

    public PackageConfig(PackageConfigHelper helper, ResultExecutor executor, String ms, PackageInfo packageInfo, int versionCode) {
    }
}
