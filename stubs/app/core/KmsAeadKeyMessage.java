package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

/**
 * Stand-in for Tink's KMS AEAD key message: version (field 1) and params (field 2).
 */
public final class KmsAeadKeyMessage extends ProtoMessage {
    int version;
    KmsAeadKeyFormatMessage params = new KmsAeadKeyFormatMessage();

    public static KmsAeadKeyMessage parseFrom(ByteString bytes, ExtensionRegistryLite registry) {
        return new KmsAeadKeyMessage().mergeFrom(bytes);
    }

    @Override
    public boolean readField(int number, CodedInputStream in) throws IOException {
        if (number == 1) {
            version = in.readUInt32();
        } else if (number == 2) {
            params = new KmsAeadKeyFormatMessage().mergeFrom(in.readBytes());
        } else {
            return false;
        }
        return true;
    }

    public int getVersion() {
        return version;
    }
}
