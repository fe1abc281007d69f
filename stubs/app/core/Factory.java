package app.core;

/**
 * Stand-in for the injection library's generated factory: builds a value when asked.
 */
public interface Factory {

    Object get();
}
