package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * Stand-in for a Tink key format message.
 */
public final class KeyFormatMessage extends ProtoMessage {
    public static KeyFormatMessage getDefaultInstance() {
        return new KeyFormatMessage();
    }

    public static KeyFormatMessage parseFrom(ByteString bytes, ExtensionRegistryLite registry) {
        return new KeyFormatMessage();
    }

    public int getKeySize() {
        return 0;
    }
}
