package app.core;

/**
 * Stand-in for the ad SDK's parsed ad response.
 */
public final class ParsedResponse {
}
