package app.core;

/**
 * Stand-in for the generated builder of MediaMetricsMessage.
 */
public final class MediaMetricsBuilder extends ProtoMessage.Builder<MediaMetricsMessage, MediaMetricsBuilder> {
    public MediaMetricsBuilder(BuilderToken token) {
        super(MediaMetricsMessage.getDefaultInstance());
    }
}
