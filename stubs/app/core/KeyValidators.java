package app.core;

import com.google.crypto.tink.subtle.Validators;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

/**
 * Stand-in for Tink's key checks, handed on to the served Validators.
 */
public final class KeyValidators {
    /** Only version 0 is known. */
    public static void validate(int version) throws GeneralSecurityException {
        Validators.validateVersion(version, 0);
    }

    /** An AES key is 16 or 32 bytes; other sizes throw IllegalArgumentException. */
    public static void validateKeySize(int keySize) {
        try {
            Validators.validateAesKeySize(keySize);
        } catch (InvalidAlgorithmParameterException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
