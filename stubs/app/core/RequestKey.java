package app.core;

/**
 * Stand-in for the ad SDK's key of a cached request.
 */
public final class RequestKey {
}
