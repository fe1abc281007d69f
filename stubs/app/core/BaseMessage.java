package app.core;

/**
 * Stand-in for a protobuf-lite generated message whose work is picked by an operation number.
 */
public abstract class BaseMessage<M extends BaseMessage<M, B>, B extends ProtoMessage.Builder<M, B>> extends ProtoMessage {
    public abstract Object dispatch(int op, Object arg0, Object arg1);
}
