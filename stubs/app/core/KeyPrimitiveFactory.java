package app.core;

import java.security.GeneralSecurityException;

/**
 * Stand-in for Tink's primitive factory: turns a key into a primitive of primitiveClass.
 */
public abstract class KeyPrimitiveFactory {
    public final Class primitiveClass;

    public KeyPrimitiveFactory(Class primitiveClass) {
        this.primitiveClass = primitiveClass;
    }

    public abstract Object create(Object key) throws GeneralSecurityException;
}
