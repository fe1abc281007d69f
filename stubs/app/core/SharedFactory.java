package app.core;

/**
 * Stand-in for a library's shared factory.
 */
public final class SharedFactory {
}
