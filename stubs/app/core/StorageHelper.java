package app.core;

/**
 * Stand-in for the library's storage helper that a UriSource holds.
 */
public class StorageHelper {
}
