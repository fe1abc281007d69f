package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

/**
 * Stand-in for Tink's KMS AEAD key format message: the key URI in the KMS (field 1).
 */
public final class KmsAeadKeyFormatMessage extends ProtoMessage {
    String keyUri = "";

    public static KmsAeadKeyFormatMessage parseFrom(ByteString bytes, ExtensionRegistryLite registry) {
        return new KmsAeadKeyFormatMessage().mergeFrom(bytes);
    }

    @Override
    public boolean readField(int number, CodedInputStream in) throws IOException {
        if (number != 1) {
            return false;
        }
        keyUri = in.readStringRequireUtf8();
        return true;
    }
}
