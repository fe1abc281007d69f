package app.core;

/**
 * Stand-in for the ad SDK's cache of request data.
 */
public final class RequestCache<K, V> {
}
