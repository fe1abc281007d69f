package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

/**
 * Stand-in for a Tink key format message: the size of the key to make (field 1).
 */
public final class KeyFormatMessage extends ProtoMessage {
    private static final KeyFormatMessage DEFAULT_INSTANCE = new KeyFormatMessage();
    private int keySize;

    public static KeyFormatMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyFormatMessage parseFrom(ByteString bytes, ExtensionRegistryLite registry) {
        return new KeyFormatMessage().mergeFrom(bytes);
    }

    @Override
    public boolean readField(int number, CodedInputStream in) throws IOException {
        if (number != 1) {
            return false;
        }
        keySize = in.readUInt32();
        return true;
    }

    public int getKeySize() {
        return keySize;
    }
}
