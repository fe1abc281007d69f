package app.core;

/**
 * Stand-in for a library's scheduler of tasks.
 */
public final class TaskScheduler {
}
