package app.core;

/**
 * Stand-in for the ad SDK's configuration flags.
 */
public final class AdConfig {
}
