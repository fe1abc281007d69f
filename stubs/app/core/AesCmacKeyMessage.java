package app.core;

import com.google.protobuf.ByteString;

/**
 * Stand-in for Tink's AES-CMAC key message: version, key value and params.
 */
public final class AesCmacKeyMessage extends ProtoMessage {
    private int version;
    private ByteString keyValue = ByteString.EMPTY;
    private AesCmacParamsMessage params;

    public static ProtoMessage.Builder newBuilder() {
        return new ProtoMessage.Builder(new AesCmacKeyMessage());
    }

    public static void clearVersion(AesCmacKeyMessage key) {
        key.version = 0;
    }

    /**
     * Null is stored here, unlike protobuf-lite setters, which throw on null.
     */
    public static void setKeyValue(AesCmacKeyMessage key, ByteString keyValue) {
        key.keyValue = keyValue;
    }

    public static void setParams(AesCmacKeyMessage key, AesCmacParamsMessage params) {
        key.params = params;
    }
}
