package app.core;

/**
 * Stand-in for the ad SDK's module of an ad component.
 */
public final class ComponentModule {
}
