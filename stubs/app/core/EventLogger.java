package app.core;

/**
 * Stand-in for the ad SDK's logger of events.
 */
public final class EventLogger {
}
