package app.core;

/**
 * Stand-in for the ad SDK's module of an ad component's tasks.
 */
public final class TaskModule {
}
