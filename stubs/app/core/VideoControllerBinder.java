package app.core;

/**
 * Stand-in for the ad SDK's video controller of an ad.
 */
public final class VideoControllerBinder {
}
