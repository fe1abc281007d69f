package app.core;

import java.security.GeneralSecurityException;

/**
 * Stand-in for Tink's AES-CMAC parameter check: a tag is 10 to 16 bytes.
 */
public final class AesCmacKeys {
    public static void validateParams(AesCmacParamsMessage params) throws GeneralSecurityException {
        if (params.tagSize < 10 || params.tagSize > 16) {
            throw new GeneralSecurityException("invalid tag size for AesCmacParams");
        }
    }
}
