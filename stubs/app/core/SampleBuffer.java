package app.core;

import java.nio.ByteBuffer;

/**
 * Stand-in for the player library's input buffer: sample data, its time and its flags
 * (4 marks the end of the stream).
 */
public final class SampleBuffer {
    public final int replacementMode;
    public ByteBuffer data = ByteBuffer.allocate(0);
    public long timeUs;
    public int flags;

    public SampleBuffer(int replacementMode) {
        this.replacementMode = replacementMode;
    }

    public void clear() {
        data.clear();
        flags = 0;
    }

    public boolean isEndOfStream() {
        return (flags & 4) != 0;
    }

    public void flip() {
        data.flip();
    }
}
