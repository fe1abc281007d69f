package app.core;

/**
 * Stand-in for the ad SDK's size of an ad's view.
 */
public final class AdSizeConfig {
}
