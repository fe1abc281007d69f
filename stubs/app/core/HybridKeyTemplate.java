package app.core;

/**
 * Stand-in for the Tink cipher key of a composite key.
 */
public final class HybridKeyTemplate extends ProtoMessage {
}
