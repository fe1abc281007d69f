package app.core;

/**
 * Stand-in for the injection library's provider: hands out a value of type T.
 */
public interface InjectedProvider<T> {

    T get();
}
