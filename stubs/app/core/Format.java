package app.core;

/**
 * Stand-in for the player library's media format: its sample MIME type.
 */
public final class Format {
    public final String sampleMimeType;

    public Format(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
