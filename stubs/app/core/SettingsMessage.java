package app.core;

/**
 * Stand-in for the generated settings message that SettingsBuilder builds.
 */
public final class SettingsMessage extends ProtoMessage {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();

    public static SettingsMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
