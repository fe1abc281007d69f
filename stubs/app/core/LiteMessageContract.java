package app.core;

/**
 * Stand-in for the protobuf-lite interface of one generated message.
 */
public interface LiteMessageContract {
}
