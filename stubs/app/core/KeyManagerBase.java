package app.core;

import com.google.crypto.tink.proto.KeyData;
import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;

/**
 * Stand-in for Tink's key type manager: names its key type, checks and reads keys of keyClass,
 * gives the factory of new keys and the factories of its primitives.
 */
public abstract class KeyManagerBase {
    public final Class keyClass;
    public final KeyPrimitiveFactory[] primitiveFactories;

    public KeyManagerBase(Class keyClass, KeyPrimitiveFactory... primitiveFactories) {
        this.keyClass = keyClass;
        this.primitiveFactories = primitiveFactories;
    }

    public abstract String getKeyType();

    public abstract void validateKey(ProtoMessage key) throws GeneralSecurityException;

    public abstract KeyData.KeyMaterialType getKeyMaterialType();

    public abstract ProtoMessage parseKey(ByteString bytes);

    public abstract KeyFactoryBase<?, ?> keyFactory();
}
