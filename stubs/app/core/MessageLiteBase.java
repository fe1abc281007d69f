package app.core;

/**
 * Stand-in for the protobuf-lite abstract message that a MessageLiteBuilder builds.
 */
public abstract class MessageLiteBase<M extends MessageLiteBase<M, B>, B extends MessageLiteBuilder<M, B>> {
}
