package app.core;

/**
 * Stand-in for the ad SDK's module of an ad component's events.
 */
public final class EventModule {
}
