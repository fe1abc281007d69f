package app.core;

/**
 * Stand-in for the player library's base renderer. No sample stream is attached here, so
 * readSource reads nothing (-3) and the stream counts as read to its end.
 */
public abstract class TrackRenderer {
    public final int trackType;
    public final FormatHolder formatHolder = new FormatHolder();

    public TrackRenderer(int trackType) {
        this.trackType = trackType;
    }

    public abstract int supportsFormat(Format format);

    public abstract boolean isReady();

    public abstract boolean isEnded();

    public abstract void render(long positionUs, long elapsedRealtimeUs);

    public void onStreamChanged(Format[] formats, long offsetUs) {
    }

    public void handleMessage(int messageType, Object message) {
    }

    public void onDisabled() {
    }

    public void onPositionReset(long positionUs, boolean joining) {
    }

    public final FormatHolder getFormatHolder() {
        formatHolder.format = null;
        return formatHolder;
    }

    public final int readSource(FormatHolder holder, SampleBuffer buffer, boolean formatRequired) {
        return -3;
    }

    public final boolean hasReadStreamToEnd() {
        return true;
    }

    /** Receives the format read from the stream. */
    public static final class FormatHolder {
        public Format format;
    }
}
