package app.core;

/**
 * Stand-in for the ad SDK's host of an ad: it knows the ad's event listener.
 */
public interface AdHost {

    Object getEventListener();
}
