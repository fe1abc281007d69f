package app.core;

/**
 * Stand-in for an analytics library's client.
 */
public final class AnalyticsClient {
}
