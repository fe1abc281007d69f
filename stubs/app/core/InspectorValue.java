package app.core;

/**
 * Stand-in for the ad SDK's value of a cached inspector entry.
 */
public final class InspectorValue {
}
