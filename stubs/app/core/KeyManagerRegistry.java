package app.core;

/**
 * Stand-in for the Tink key manager that owns an EcPrivateKeyFactory.
 */
public class KeyManagerRegistry {
}
