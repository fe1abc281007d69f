package app.core;

/**
 * Stand-in for the ad SDK's source of the component's configuration.
 */
public final class ConfigSource {
}
