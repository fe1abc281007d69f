package app.core;

import com.google.protobuf.ByteString;

/**
 * Stand-in for Tink's key factory of a key template.
 */
public abstract class MessageKeyFactory {
    public final Class keyFormatClass;

    public MessageKeyFactory(Class keyFormatClass) {
        this.keyFormatClass = keyFormatClass;
    }

    public abstract void validate(ProtoMessage message);

    public abstract Object build(ProtoMessage message);

    public abstract ProtoMessage parseFrom(ByteString bytes);
}
