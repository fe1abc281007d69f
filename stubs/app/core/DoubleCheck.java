package app.core;

/**
 * Stand-in for the injection library's caching provider: asks its provider once and hands out
 * that first value from then on.
 */
public class DoubleCheck<T> implements InjectedProvider<T> {
    public static final Object UNINITIALIZED = new Object();

    public InjectedProvider<T> provider;
    public Object instance = UNINITIALIZED;

    public DoubleCheck(InjectedProvider<T> provider) {
        this.provider = provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized T get() {
        if (instance == UNINITIALIZED) {
            instance = provider.get();
            provider = null;
        }
        return (T) instance;
    }
}
