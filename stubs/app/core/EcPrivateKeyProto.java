package app.core;

import com.google.protobuf.ByteString;

/**
 * Stand-in for Tink's EC private key message: version, public key and the private value.
 */
public final class EcPrivateKeyProto extends ProtoMessage {
    private int version;
    private EcPublicKeyProto publicKey;
    private ByteString keyValue = ByteString.EMPTY;

    public static ProtoMessage.Builder newBuilder() {
        return new ProtoMessage.Builder(new EcPrivateKeyProto());
    }

    public static void setDefaultVersion(EcPrivateKeyProto key) {
        key.version = 0;
    }

    /**
     * Mutates in place; protobuf messages are immutable, set through builders.
     */
    public static void setPublicKey(EcPrivateKeyProto key, EcPublicKeyProto publicKey) {
        key.publicKey = publicKey;
    }

    public static void setKeyValue(EcPrivateKeyProto key, ByteString keyValue) {
        key.keyValue = keyValue;
    }
}
