package app.core;

import com.google.protobuf.ByteString;

/**
 * Stand-in for Tink's key factory of a key template.
 */
public class MessageKeyFactory {
    public final Class keyFormatClass;

    public MessageKeyFactory(Class keyFormatClass) {
        this.keyFormatClass = keyFormatClass;
    }

    public void validate(ProtoMessage message) {
    }

    public Object build(ProtoMessage message) {
        // Gives null, whereas Tink's key factory creates a key.
        return null;
    }

    public ProtoMessage parseFrom(ByteString bytes) {
        return null;
    }
}
