package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * Stand-in for Tink's KMS AEAD key message: its params.
 */
public final class KmsAeadKeyMessage extends ProtoMessage {
    KmsAeadKeyFormatMessage params;

    public static KmsAeadKeyMessage parseFrom(ByteString bytes, ExtensionRegistryLite registry) {
        return new KmsAeadKeyMessage();
    }

    public int getVersion() {
        return 0;
    }
}
