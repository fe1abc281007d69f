package app.core;

/**
 * Stand-in for the ad SDK's monitor of events.
 */
public final class EventMonitor {
}
