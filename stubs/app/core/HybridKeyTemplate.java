package app.core;

import com.google.protobuf.ByteString;

/**
 * Stand-in for the Tink cipher key that TemplateKeyManager makes: its key bytes.
 */
public final class HybridKeyTemplate extends ProtoMessage {
    public final ByteString keyValue;

    public HybridKeyTemplate(ByteString keyValue) {
        this.keyValue = keyValue;
    }
}
