package app.core;

/**
 * Stand-in for the ad SDK's dependency of an ad component.
 */
public final class ComponentDependency {
}
