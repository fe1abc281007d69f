package app.core;

/**
 * Stand-in for the ad SDK's helper that a PackageConfig is built with.
 */
public final class PackageConfigHelper {
}
