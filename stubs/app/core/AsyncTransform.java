package app.core;

/**
 * Stand-in for the ad SDK's asynchronous step: turns a value into a PendingResult.
 */
public interface AsyncTransform {

    PendingResult apply(Object obj) throws Exception;
}
