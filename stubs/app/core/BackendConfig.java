package app.core;

/**
 * Stand-in for a library's configuration of its backends.
 */
public final class BackendConfig {
}
