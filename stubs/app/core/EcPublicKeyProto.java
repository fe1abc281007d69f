package app.core;

import com.google.protobuf.ByteString;

/**
 * Stand-in for Tink's EC public key message: version, params and the point's x and y.
 */
public final class EcPublicKeyProto extends ProtoMessage {
    private int version;
    private EcParams params;
    private ByteString x = ByteString.EMPTY;
    private ByteString y = ByteString.EMPTY;

    public static ProtoMessage.Builder newBuilder() {
        return new ProtoMessage.Builder(new EcPublicKeyProto());
    }

    public static void setDefaultVersion(EcPublicKeyProto key) {
        key.version = 0;
    }

    /**
     * Mutates in place; protobuf messages are immutable, set through builders.
     */
    public static void setParams(EcPublicKeyProto key, EcParams params) {
        key.params = params;
    }

    public static void setX(EcPublicKeyProto key, ByteString x) {
        key.x = x;
    }

    public static void setY(EcPublicKeyProto key, ByteString y) {
        key.y = y;
    }
}
