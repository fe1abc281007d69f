package app.core;

/**
 * Stand-in for the injection library's provider of a module's value.
 */
public interface ValueProvider {

    Object get();
}
