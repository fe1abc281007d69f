package app.core;

/**
 * Stand-in for the ad SDK's client configuration.
 */
public final class ClientConfig {
}
