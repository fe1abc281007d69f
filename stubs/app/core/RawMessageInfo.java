package app.core;

/**
 * Stand-in for protobuf-lite's schema info: the default message, its encoded field info and the
 * objects that info names.
 */
public final class RawMessageInfo {
    public final ProtoMessage defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
