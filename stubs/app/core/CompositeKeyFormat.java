package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

/**
 * Stand-in for Tink's composite (cipher + MAC) key format message: the cipher key format
 * (field 1) and the MAC key format (field 2).
 */
public final class CompositeKeyFormat extends ProtoMessage {
    private KeyFormatMessage templateFormat = KeyFormatMessage.getDefaultInstance();
    private KeyFormatMessage macFormat = KeyFormatMessage.getDefaultInstance();

    public static CompositeKeyFormat parseFrom(ByteString bytes, ExtensionRegistryLite registry) {
        return new CompositeKeyFormat().mergeFrom(bytes);
    }

    @Override
    public boolean readField(int number, CodedInputStream in) throws IOException {
        if (number == 1) {
            templateFormat = new KeyFormatMessage().mergeFrom(in.readBytes());
        } else if (number == 2) {
            macFormat = new KeyFormatMessage().mergeFrom(in.readBytes());
        } else {
            return false;
        }
        return true;
    }

    public KeyFormatMessage getTemplateFormat() {
        return templateFormat;
    }

    public KeyFormatMessage getMacFormat() {
        return macFormat;
    }
}
