package app.core;

import java.security.GeneralSecurityException;

public final class KmsAeadKeyManager extends KeyManagerBase {
    public KmsAeadKeyManager() {
        super(KmsAeadKeyMessage.class, new KmsAeadPrimitiveFactory(AeadCipher.class));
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
    public final KeyDataProto.MaterialType getKeyMaterialType() {
        return KeyDataProto.MaterialType.REMOTE;
    }

    @Override
    public final ProtoMessage parseKey(ByteSequence keyFormat) {
        return KmsAeadKeyMessage.parseFrom(keyFormat, ParseRegistry.getEmpty());
    }

    @Override
    public final KeyFactoryBase<KmsAeadKeyFormatMessage, KmsAeadKeyMessage> keyFactory() {
        return new KmsAeadKeyFactory(this, KmsAeadKeyFormatMessage.class);
    }
}
