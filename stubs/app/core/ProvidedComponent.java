package app.core;

/**
 * Stand-in for a component built by the injection library.
 */
public final class ProvidedComponent {
}
