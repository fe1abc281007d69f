package app.core;

/**
 * Stand-in for the ad SDK's synchronous step: turns a value into another.
 */
public interface ValueTransform {

    Object apply(Object obj);
}
