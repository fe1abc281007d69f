package app.core;

/**
 * Stand-in for the ad SDK's source of sessions.
 */
public final class SessionSource {
}
