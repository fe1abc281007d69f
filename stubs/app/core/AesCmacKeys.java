package app.core;

import java.security.GeneralSecurityException;

/**
 * Stand-in for Tink's AES-CMAC parameter check.
 */
public final class AesCmacKeys {
    public static void validateParams(AesCmacParamsMessage params) throws GeneralSecurityException {
    }
}
