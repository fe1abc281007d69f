package app.core;

/**
 * Stand-in for the ad SDK's measurement timeline that services are built with.
 */
public enum ScionTimeline {
    INSTANCE
}
