package app.core;

/**
 * Stand-in for the protobuf-lite view shared by a message and its builder.
 */
public interface MessageView {
}
