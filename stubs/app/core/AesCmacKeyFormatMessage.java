package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

/**
 * Stand-in for Tink's AES-CMAC key format message: key size (field 1) and params (field 2).
 */
public final class AesCmacKeyFormatMessage extends ProtoMessage {
    private int keySize;
    private AesCmacParamsMessage params = new AesCmacParamsMessage();

    public static AesCmacKeyFormatMessage parseFrom(ByteString bytes, ExtensionRegistryLite registry) {
        return new AesCmacKeyFormatMessage().mergeFrom(bytes);
    }

    @Override
    public boolean readField(int number, CodedInputStream in) throws IOException {
        if (number == 1) {
            keySize = in.readUInt32();
        } else if (number == 2) {
            params = new AesCmacParamsMessage().mergeFrom(in.readBytes());
        } else {
            return false;
        }
        return true;
    }

    public int getKeySize() {
        return keySize;
    }

    public AesCmacParamsMessage getParams() {
        return params;
    }
}
