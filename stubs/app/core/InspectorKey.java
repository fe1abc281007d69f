package app.core;

/**
 * Stand-in for the ad SDK's key of a cached inspector entry.
 */
public final class InspectorKey {
}
