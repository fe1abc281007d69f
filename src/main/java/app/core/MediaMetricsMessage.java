/*
 * Holds a small media-metrics record as a lite generated message made of a timestamp, a title, a
 * label, a duration and a volume. Static setters and clearers edit a given instance directly. Each
 * one sets or clears that field's bit in bitField0_, which the has-methods read back. A single
 * default instance is registered with the base class and backs newBuilder and getDefaultInstance.
 * The base class drives dynamicMethod by number to get instances, builders and schema info.
 */
package app.core;

public final class MediaMetricsMessage extends GeneratedLiteMessage<MediaMetricsMessage, MediaMetricsBuilder> implements LiteMessageContract {
    /**
     * Field presence bits: 1 is timestamp, 2 is title, 4 is label, 8 is duration and 32 is volume.
     */
    private int bitField0_;
    private long duration_;
    private long timestamp_;
    private double volume_;
    private float level_;
    /**
     * The shared default instance has to exist before the static block registers it. Its label is
     * also the value that clearLabel restores.
     */
    private static final MediaMetricsMessage DEFAULT_INSTANCE = new MediaMetricsMessage();
    private String title_ = "";
    private String label_ = "";

    static {
        GeneratedLiteMessage.registerDefaultInstance(MediaMetricsMessage.class, DEFAULT_INSTANCE);
    }

    public static MediaMetricsBuilder newBuilder() {
        return (MediaMetricsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setTitle(MediaMetricsMessage metricsMessage, String str) {
        // The getClass call is a null check: a null title throws NullPointerException before any
        // bit or field changes.
        str.getClass();
        metricsMessage.bitField0_ |= 2;
        metricsMessage.title_ = str;
    }

    public static void setLabel(MediaMetricsMessage metricsMessage, String str) {
        // As in setTitle, a null label throws here and leaves the message unchanged.
        str.getClass();
        metricsMessage.bitField0_ |= 4;
        metricsMessage.label_ = str;
    }

    @Override
    public final Object dynamicMethod(int n, Object arg1, Object arg2) {
        // The argument is shifted by one: n=1 returns 1, n=3 returns the schema info, n=4 a new
        // empty message, n=5 a new builder and n=6 the shared default. n=2 and any other value
        // return null.
        switch (n - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", "", "", "",});
            case 3:
                return new MediaMetricsMessage();
            case 4:
                return new MediaMetricsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static MediaMetricsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setTimestamp(MediaMetricsMessage metricsMessage, long timestamp) {
        metricsMessage.bitField0_ |= 1;
        metricsMessage.timestamp_ = timestamp;
    }

    public static void clearLabel(MediaMetricsMessage metricsMessage) {
        // -5 is every bit except 4, so only the label bit is cleared. For example, flags 13
        // (1|4|8) become 9.
        metricsMessage.bitField0_ &= -5;
        metricsMessage.label_ = DEFAULT_INSTANCE.label_;
    }

    public static void setDuration(MediaMetricsMessage metricsMessage, long duration) {
        metricsMessage.bitField0_ |= 8;
        metricsMessage.duration_ = duration;
    }

    public static void clearDuration(MediaMetricsMessage metricsMessage) {
        // -9 clears only bit 8, the duration bit, and the stored value goes back to 0.
        metricsMessage.bitField0_ &= -9;
        metricsMessage.duration_ = 0;
    }

    public static void setVolume(MediaMetricsMessage metricsMessage, double volume) {
        metricsMessage.bitField0_ |= 32;
        metricsMessage.volume_ = volume;
    }

    public static void clearVolume(MediaMetricsMessage metricsMessage) {
        // -33 clears only bit 32, the volume bit, and the volume goes back to 0.0.
        metricsMessage.bitField0_ &= -33;
        metricsMessage.volume_ = 0.0d;
    }

    /**
     * Get the volume
     */
    public final double getVolume() {
        return this.volume_;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0_ & 1) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    public final String getTitle() {
        return this.title_;
    }

    public final boolean hasLabel() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * Gets the label.
     */
    public final String getLabel() {
        return this.label_;
    }

    public final boolean hasDuration() {
        return (this.bitField0_ & 8) != 0;
    }

    public final long getDuration() {
        return this.duration_;
    }

    /**
     * Get if the volume is set
     */
    public final boolean hasVolume() {
        return (this.bitField0_ & 32) != 0;
    }
}
