package app.core;

/**
 * Stand-in for a Tink key format message.
 */
public final class KeyFormatMessage extends ProtoMessage {
    public static KeyFormatMessage getDefaultInstance() {
        return new KeyFormatMessage();
    }

    public int getKeySize() {
        return 0;
    }
}
