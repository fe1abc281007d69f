package app.core;

/**
 * Stand-in for the library's callback type that a UriSource is.
 */
public interface UriCallback {
}
