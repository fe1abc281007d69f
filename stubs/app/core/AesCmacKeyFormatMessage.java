package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * Stand-in for Tink's AES-CMAC key format message.
 */
public final class AesCmacKeyFormatMessage extends ProtoMessage {
    /**
     * parseFrom ignores the bytes, unlike protobuf, which parses them.
     */
    public static AesCmacKeyFormatMessage parseFrom(ByteString bytes, ExtensionRegistryLite registry) {
        return new AesCmacKeyFormatMessage();
    }

    public int getKeySize() {
        return 0;
    }

    public AesCmacParamsMessage getParams() {
        return null;
    }
}
