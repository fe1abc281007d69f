package app.core;

/**
 * Stand-in for the injection library's caching provider under its other name: a DoubleCheck.
 */
public final class CachingProvider<T> extends DoubleCheck<T> {

    public CachingProvider(InjectedProvider<T> provider) {
        super(provider);
    }
}
