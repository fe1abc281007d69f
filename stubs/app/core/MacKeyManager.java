package app.core;

/**
 * Stand-in for the Tink key manager of the MAC part of a composite key.
 */
public final class MacKeyManager {
    public MessageKeyFactory keyFactory() {
        return new MessageKeyFactory(KeyFormatMessage.class);
    }
}
