package app.core;

import com.google.crypto.tink.subtle.Random;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * Stand-in for the Tink key manager of the MAC part of a composite key: its factory makes a MAC
 * key of random bytes of the format's size, at least 16.
 */
public final class MacKeyManager {
    public MessageKeyFactory keyFactory() {
        return new MessageKeyFactory(KeyFormatMessage.class) {
            @Override
            public void validate(ProtoMessage message) {
                if (((KeyFormatMessage) message).getKeySize() < 16) {
                    throw new IllegalArgumentException("key too short");
                }
            }

            @Override
            public Object build(ProtoMessage message) {
                return new AesCtrKeyFormat(ByteString.copyFrom(Random.randBytes(((KeyFormatMessage) message).getKeySize())));
            }

            @Override
            public ProtoMessage parseFrom(ByteString bytes) {
                return KeyFormatMessage.parseFrom(bytes, ExtensionRegistryLite.getEmptyRegistry());
            }
        };
    }
}
