package app.core;

/**
 * Stand-in for the generated builder of PatternMatchConfig.
 */
public final class PatternMatchConfigBuilder extends ProtoMessage.Builder<PatternMatchConfig, PatternMatchConfigBuilder> {
    public PatternMatchConfigBuilder() {
        super(PatternMatchConfig.getInstance());
    }
}
