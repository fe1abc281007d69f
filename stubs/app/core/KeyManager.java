package app.core;

import com.google.protobuf.ByteString;

/**
 * Stand-in for Tink's key factory over KeyFormat messages: checks a format, makes a key from it
 * and reads a format from bytes.
 */
public abstract class KeyManager {
    public final Class primitiveClass;

    public KeyManager(Class primitiveClass) {
        this.primitiveClass = primitiveClass;
    }

    public abstract void validateKey(KeyFormat format);

    public abstract Object createKey(KeyFormat format);

    public abstract KeyFormat parseKey(ByteString bytes);
}
