package app.core;

/**
 * Stand-in for the protobuf-lite interface shared by a message and its builder.
 */
public interface MessageOrBuilder {
}
