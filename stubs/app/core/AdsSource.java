package app.core;

/**
 * Stand-in for the ad SDK's source of ads.
 */
public final class AdsSource {
}
