package app.core;

/**
 * Stand-in for the ad SDK's callback that a mediation adapter reports to.
 */
public interface AdCallback {
}
