package app.core;

/**
 * Stand-in for the type of a Tink key format message that a KeyManager takes.
 */
public interface KeyFormat {
}
