package app.core;

public final class KeyFormatBuilder extends MessageBuilder<KeyFormatMessage, KeyFormatBuilder> implements MessageOrBuilder {
    public KeyFormatBuilder(BuilderToken token) {
        super(KeyFormatMessage.getDefaultInstance());
    }
}
