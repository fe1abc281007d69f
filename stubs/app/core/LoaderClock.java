package app.core;

/**
 * Stand-in for the ad SDK's clock of a loader.
 */
public final class LoaderClock {
}
