package app.core;

/**
 * Stand-in for the ad SDK's wrapper that hands an object to a mediation adapter.
 */
public final class WrappedObject<T> {
    public final T value;

    public WrappedObject(T value) {
        this.value = value;
    }
}
