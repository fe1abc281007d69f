package app.core;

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
            if (key.getKeySize() != 32) {
                throw new GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes");
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final Object createKey(ProtoMessage proto) {
        AesCmacKeyFormatMessage format = (AesCmacKeyFormatMessage) proto;
        ProtoMessageBase.Builder builder = AesCmacKeyMessage.newBuilder();
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        AesCmacKeyMessage.clearVersion((AesCmacKeyMessage) builder.instance);
        byte[] keyValue = RandomBytes.generate(format.getKeySize());
        ByteSequence newKeyValue = ByteSequence.copyFrom(keyValue, 0, keyValue.length);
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
        return (AesCmacKeyMessage) ((ProtoMessageBase) builder.build());
    }

    @Override
    public final ProtoMessage parseKey(ByteSequence byteString) {
        return AesCmacKeyFormatMessage.parseFrom(byteString, ParseRegistry.getEmpty());
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
