package app.core;

/**
 * Stand-in for the injection library's instance factory: provides the value it was built from.
 */
public final class InstanceProvider<T> implements InjectedProvider<T> {
    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    public static <T> InstanceProvider<T> of(T instance) {
        return new InstanceProvider<>(instance);
    }

    @Override
    public T get() {
        return instance;
    }
}
