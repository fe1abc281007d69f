package app.core;

import com.google.crypto.tink.KmsClients;

import java.security.GeneralSecurityException;

/**
 * Stand-in for Tink's KMS AEAD primitive factory: asks the served KmsClients for the AEAD of the
 * key's URI.
 */
public final class KmsAeadPrimitiveFactory extends KeyPrimitiveFactory {
    public KmsAeadPrimitiveFactory(Class primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public Object create(Object key) throws GeneralSecurityException {
        String keyUri = ((KmsAeadKeyMessage) key).params.keyUri;
        return KmsClients.get(keyUri).getAead(keyUri);
    }
}
