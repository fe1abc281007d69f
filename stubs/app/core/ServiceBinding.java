package app.core;

/**
 * Stand-in for the play-services connection that a ServiceConnectionHolder holds.
 */
public class ServiceBinding {
}
