package app.core;

/**
 * Stand-in for the injection library's factory: builds a value when asked.
 */
public interface InjectedFactory {

    Object get();
}
