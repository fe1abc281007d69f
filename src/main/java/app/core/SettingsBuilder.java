package app.core;

public final class SettingsBuilder extends GeneratedBuilderBase<SettingsMessage, SettingsBuilder> implements MessageView {

    public SettingsBuilder() {

        super(SettingsMessage.defaultInstance());
    }
}
