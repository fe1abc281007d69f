package app.core;

/**
 * Stand-in for the ad SDK's failure to load an ad.
 */
public final class AdLoadException extends Exception {
}
