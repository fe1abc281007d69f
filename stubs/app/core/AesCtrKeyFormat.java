package app.core;

import com.google.protobuf.ByteString;

/**
 * Stand-in for the Tink MAC key that MacKeyManager makes: its key bytes.
 */
public final class AesCtrKeyFormat extends ProtoMessage {
    public final ByteString keyValue;

    public AesCtrKeyFormat(ByteString keyValue) {
        this.keyValue = keyValue;
    }
}
