package app.core;

/**
 * Stand-in for the ad SDK's source of request tokens.
 */
public final class TokenSource {
}
