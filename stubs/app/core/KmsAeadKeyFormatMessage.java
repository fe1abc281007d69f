package app.core;

/**
 * Stand-in for Tink's KMS AEAD key format message: the key URI in the KMS.
 */
public final class KmsAeadKeyFormatMessage extends ProtoMessage {
    String keyUri;
}
