package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * Stand-in for Tink's EC key format message.
 */
public final class EcKeyFormat extends ProtoMessage implements KeyFormat {
    /**
     * Ignores bytes; protobuf parseFrom decodes them.
     */
    public static EcKeyFormat parseFrom(ByteString bytes, ExtensionRegistryLite registry) {
        return new EcKeyFormat();
    }

    public EcParams getParams() {
        return null;
    }
}
