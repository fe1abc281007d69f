package app.core;

/**
 * Stand-in for the ad SDK's module of the runtime.
 */
public final class AdsModule {
}
