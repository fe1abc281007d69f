package app.core;

/**
 * Stand-in for the ad SDK's component of one ad.
 */
public interface AdComponent {
}
