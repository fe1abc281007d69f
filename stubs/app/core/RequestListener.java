package app.core;

/**
 * Stand-in for the ad SDK's listener to a request's progress.
 */
public interface RequestListener {
}
