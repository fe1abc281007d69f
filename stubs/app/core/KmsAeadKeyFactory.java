package app.core;

import com.google.protobuf.ByteString;

/**
 * Stand-in for Tink's KMS AEAD key factory.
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
        // Returns null; Tink's factory builds a key with this format.
        return null;
    }

    @Override
    public KmsAeadKeyFormatMessage parseKey(ByteString bytes) {
        return null;
    }
}
