package app.core;

import com.google.crypto.tink.subtle.Random;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * Stand-in for the Tink key manager of the cipher part of a composite key: its factory makes an
 * AES key of random bytes of the format's size.
 */
public final class TemplateKeyManager {
    public MessageKeyFactory keyFactory() {
        return new MessageKeyFactory(KeyFormatMessage.class) {
            @Override
            public void validate(ProtoMessage message) {
                KeyValidators.validateKeySize(((KeyFormatMessage) message).getKeySize());
            }

            @Override
            public Object build(ProtoMessage message) {
                return new HybridKeyTemplate(ByteString.copyFrom(Random.randBytes(((KeyFormatMessage) message).getKeySize())));
            }

            @Override
            public ProtoMessage parseFrom(ByteString bytes) {
                return KeyFormatMessage.parseFrom(bytes, ExtensionRegistryLite.getEmptyRegistry());
            }
        };
    }
}
