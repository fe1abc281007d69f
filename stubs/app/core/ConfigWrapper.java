package app.core;

/**
 * Stand-in for a library's optional configuration value.
 */
public final class ConfigWrapper<T> {
}
