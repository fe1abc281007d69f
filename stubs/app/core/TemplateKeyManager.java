package app.core;

/**
 * Stand-in for the Tink key manager of the cipher part of a composite key.
 */
public final class TemplateKeyManager {
    public MessageKeyFactory keyFactory() {
        return new MessageKeyFactory(KeyFormatMessage.class);
    }
}
