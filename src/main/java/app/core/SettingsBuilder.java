/*
 * Builder for SettingsMessage that starts from the message's default instance.
 */
package app.core;

public final class SettingsBuilder extends ProtoMessage.Builder<SettingsMessage, SettingsBuilder> implements MessageView {

    public SettingsBuilder() {

        super(SettingsMessage.defaultInstance());
    }
}
