package app.core;

/**
 * Stand-in for the ad SDK's helper that a RequestConfig is built with.
 */
public final class RequestConfigHelper {
}
