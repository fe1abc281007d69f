package app.core;

/**
 * Stand-in for a library's source of a clock.
 */
public final class ClockSource {
}
