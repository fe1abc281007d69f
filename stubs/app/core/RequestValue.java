package app.core;

/**
 * Stand-in for the ad SDK's value of a cached request.
 */
public final class RequestValue {
}
