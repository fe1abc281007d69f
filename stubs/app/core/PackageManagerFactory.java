package app.core;

/**
 * Stand-in for the ad SDK's generated provider that the package signal source is built with.
 */
public final class PackageManagerFactory {
}
