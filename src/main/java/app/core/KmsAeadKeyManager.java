/*
 * Key manager for Tink KMS AEAD keys. It names the key type, validates a key's version, parses
 * serialized keys and supplies a factory for new keys. Primitives come from
 * KmsAeadPrimitiveFactory as Aead.
 */
package app.core;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.proto.KeyData;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

import java.security.GeneralSecurityException;

public final class KmsAeadKeyManager extends KeyManagerBase {
    public KmsAeadKeyManager() {
        super(KmsAeadKeyMessage.class, new KmsAeadPrimitiveFactory(Aead.class));
    }

    @Override
    public final java.lang.String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.KmsAeadKey";
    }

    @Override
    public final void validateKey(ProtoMessage key) throws GeneralSecurityException {
        KeyValidators.validate(((KmsAeadKeyMessage) key).getVersion());
    }

    @Override
    public final KeyData.KeyMaterialType getKeyMaterialType() {
        // REMOTE means the key material is held by an external key management service rather than
        // inside the key data.
        return KeyData.KeyMaterialType.REMOTE;
    }

    @Override
    public final ProtoMessage parseKey(ByteString keyFormat) {
        return KmsAeadKeyMessage.parseFrom(keyFormat, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public final KeyFactoryBase<KmsAeadKeyFormatMessage, KmsAeadKeyMessage> keyFactory() {
        // A new factory is made on every call.
        return new KmsAeadKeyFactory(this, KmsAeadKeyFormatMessage.class);
    }
}
