package app.core;

import com.google.protobuf.ByteString;

/**
 * Stand-in for the Tink key manager of the MAC part of a composite key.
 */
public final class MacKeyManager {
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
                return null;
            }
        };
    }
}
