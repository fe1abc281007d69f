package app.core;

/**
 * Stand-in for the ad SDK's exception of a call into a mediation adapter that failed.
 */
public final class AdapterInvocationException extends Exception {

    public AdapterInvocationException(Throwable cause) {
        super(cause);
    }
}
