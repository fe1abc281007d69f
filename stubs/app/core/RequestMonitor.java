package app.core;

/**
 * Stand-in for the ad SDK's monitor of a request.
 */
public final class RequestMonitor {
}
