package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * Stand-in for Tink's KMS AEAD key factory: a new key is version 0 with the format as params.
 */
public final class KmsAeadKeyFactory extends KeyFactoryBase<KmsAeadKeyFormatMessage, KmsAeadKeyMessage> {
    public KmsAeadKeyFactory(KeyManagerBase owner, Class<KmsAeadKeyFormatMessage> keyFormatClass) {
        super(keyFormatClass);
    }

    @Override
    public void validateKey(KmsAeadKeyFormatMessage format) {
    }

    @Override
    public KmsAeadKeyMessage createKey(KmsAeadKeyFormatMessage format) {
        KmsAeadKeyMessage key = new KmsAeadKeyMessage();
        key.params = format;
        return key;
    }

    @Override
    public KmsAeadKeyFormatMessage parseKey(ByteString bytes) {
        return KmsAeadKeyFormatMessage.parseFrom(bytes, ExtensionRegistryLite.getEmptyRegistry());
    }
}
