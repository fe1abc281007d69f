package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * Stand-in for the Tink key manager of the cipher part of a composite key.
 */
public final class TemplateKeyManager {
    public MessageKeyFactory keyFactory() {
        return new MessageKeyFactory(KeyFormatMessage.class) {
            @Override
            public void validate(ProtoMessage message) {
            }

            @Override
            public Object build(ProtoMessage message) {
                return null;
            }

            @Override
            public ProtoMessage parseFrom(ByteString bytes) {
                return KeyFormatMessage.parseFrom(bytes, ExtensionRegistryLite.getEmptyRegistry());
            }
        };
    }
}
