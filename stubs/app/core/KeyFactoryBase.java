package app.core;

import com.google.protobuf.ByteString;

/**
 * Stand-in for Tink's key factory: checks a key format F, makes a key K from it and reads a
 * format from bytes.
 */
public abstract class KeyFactoryBase<F extends ProtoMessage, K> {
    public final Class<F> keyFormatClass;

    public KeyFactoryBase(Class<F> keyFormatClass) {
        this.keyFormatClass = keyFormatClass;
    }

    public abstract void validateKey(F format);

    public abstract K createKey(F format);

    public abstract F parseKey(ByteString bytes);
}
