package app.core;

/**
 * Stand-in for the ad SDK's callback that takes the loaded ad's listener.
 */
public interface AdListenerHolder {

    void setListener(Object listener);
}
