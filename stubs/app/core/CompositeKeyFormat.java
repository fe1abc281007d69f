package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * Stand-in for Tink's composite (cipher + MAC) key format message.
 */
public final class CompositeKeyFormat extends ProtoMessage {
    public static CompositeKeyFormat parseFrom(ByteString bytes, ExtensionRegistryLite registry) {
        return new CompositeKeyFormat();
    }

    /**
     * Both getters give null; protobuf gives a default instance.
     */
    public KeyFormatMessage getTemplateFormat() {
        return null;
    }

    public KeyFormatMessage getMacFormat() {
        return null;
    }
}
