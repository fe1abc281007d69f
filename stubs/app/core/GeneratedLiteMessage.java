package app.core;

/**
 * Stand-in for a protobuf-lite generated message whose work is picked by a method number
 * (5 makes a new builder).
 */
public abstract class GeneratedLiteMessage<M extends GeneratedLiteMessage<M, B>, B extends ProtoMessage.Builder<M, B>>
        extends ProtoMessage {
    public abstract Object dynamicMethod(int n, Object arg1, Object arg2);

    public final B createBuilder() {
        return (B) dynamicMethod(5, null, null);
    }
}
