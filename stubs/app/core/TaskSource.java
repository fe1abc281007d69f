package app.core;

/**
 * Stand-in for the ad SDK's source of background tasks.
 */
public final class TaskSource {
}
