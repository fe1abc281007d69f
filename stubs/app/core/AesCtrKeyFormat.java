package app.core;

/**
 * Stand-in for the Tink MAC key of a composite key.
 */
public final class AesCtrKeyFormat extends ProtoMessage {
}
