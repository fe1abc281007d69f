package app.core;

/**
 * Stand-in for the ad SDK's module of an ad component's configuration.
 */
public final class ConfigModule {
}
