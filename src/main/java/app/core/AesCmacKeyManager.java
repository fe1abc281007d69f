/*
 * Manages AES-CMAC keys: it checks a key format, creates a new key message with random key bytes
 * and the format's params, and parses serialized formats. validateKey accepts only a 32-byte size
 * and reports failure by throwing. createKey fills the key message through a copy-on-write builder
 * and returns the built message.
 */
package app.core;

import com.google.crypto.tink.subtle.Random;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

import java.security.GeneralSecurityException;

public final class AesCmacKeyManager extends KeyFactoryBase {
    public AesCmacKeyManager(Class keyType) {
        super(keyType);
    }

    @Override
    public final void validateKey(ProtoMessage proto) {
        try {
            AesCmacKeyFormatMessage key = (AesCmacKeyFormatMessage) proto;
            AesCmacKeys.validateParams(key.getParams());
            // The params are checked first; after that, any size other than 32, for example 16, is
            // rejected.
            if (key.getKeySize() != 32) {
                throw new GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes");
            }
        } catch (Throwable th) {
            // Rethrows the original throwable unchanged, checked or not, including a
            // ClassCastException when proto is not a format message.
            throw rethrow(th);
        }
    }

    @Override
    public final Object createKey(ProtoMessage proto) {
        AesCmacKeyFormatMessage format = (AesCmacKeyFormatMessage) proto;
        ProtoMessage.Builder builder = AesCmacKeyMessage.newBuilder();
        // The same copy-on-write guard comes before each of the three setter calls below.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        AesCmacKeyMessage.clearVersion((AesCmacKeyMessage) builder.instance);
        // The key length comes straight from the format; the 32-byte rule is enforced only in
        // validateKey.
        byte[] keyValue = Random.randBytes(format.getKeySize());
        ByteString newKeyValue = ByteString.copyFrom(keyValue, 0, keyValue.length);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        AesCmacKeyMessage.setKeyValue((AesCmacKeyMessage) builder.instance, newKeyValue);
        AesCmacParamsMessage params = format.getParams();
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        AesCmacKeyMessage.setParams((AesCmacKeyMessage) builder.instance, params);
        return (AesCmacKeyMessage) builder.build();
    }

    @Override
    public final ProtoMessage parseKey(ByteString byteString) {
        // Parses a key format, not a key, with no extensions registered.
        return AesCmacKeyFormatMessage.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    /**
     * Because T is erased, the cast does nothing at run time, so a checked exception escapes
     * without a throws clause. The RuntimeException return type lets callers write throw
     * rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
