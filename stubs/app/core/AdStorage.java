package app.core;

/**
 * Stand-in for the ad SDK's storage of ads.
 */
public final class AdStorage {
}
