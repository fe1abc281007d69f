package app.core;

import java.security.GeneralSecurityException;

/**
 * Stand-in for Tink's key checks.
 */
public final class KeyValidators {
    /**
     * Empty, unlike Tink's validateVersion, which throws above its maximum.
     */
    public static void validate(int version) throws GeneralSecurityException {
    }

    public static void validateKeySize(int keySize) {
    }
}
