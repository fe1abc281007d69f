package app.core;

/**
 * Stand-in for the injection module that a ProvidedComponent and a constant string come from.
 */
public final class ProviderModule {
}
