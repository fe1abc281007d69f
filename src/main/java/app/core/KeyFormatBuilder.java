/*
 * Builder for KeyFormatMessage that starts from its default instance.
 */
package app.core;

public final class KeyFormatBuilder extends ProtoMessage.Builder<KeyFormatMessage, KeyFormatBuilder> implements MessageOrBuilder {
    public KeyFormatBuilder(BuilderToken token) {
        super(KeyFormatMessage.getDefaultInstance());
    }
}
