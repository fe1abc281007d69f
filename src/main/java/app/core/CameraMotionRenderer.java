/*
 * Reads camera-motion samples ahead of the playback position and passes each decoded rotation to a
 * listener set through handleMessage with type 7. render pulls samples until the last sample time
 * passes the position by 100 ms, decodes 16-byte samples into three floats after a 4-byte prefix,
 * and reports times with the stream offset subtracted. Disabling or resetting the position clears
 * lastTimeUs and resets the listener.
 */
package app.core;

import java.nio.ByteBuffer;

public class CameraMotionRenderer extends TrackRenderer {

  public final SampleBuffer buffer;
  public final ByteReader scratch;

  public long lastTimeUs;
  public long streamOffsetUs;
  public CameraMotionListener cameraMotionListener;

  public CameraMotionRenderer() {
    super(5);
    buffer = new SampleBuffer(1);
    scratch = new ByteReader();
  }

  @Override
  public void onStreamChanged(Format[] formats, long streamOffsetUs) {
    this.streamOffsetUs = streamOffsetUs;
  }

  @Override
  public int supportsFormat(Format format) {
    return "application/x-camera-motion".equals(format.sampleMimeType) ? 4 : 0;
  }

  @Override
  public boolean isReady() {
    // The renderer is always ready.
    return true;
  }

  @Override
  public boolean isEnded() {
    return hasReadStreamToEnd();
  }

  @Override
  public void render(long positionUs, long elapsedRealtimeUs) {
    // Reads ahead up to 100,000 µs: at positionUs 2,000,000 the loop stops once a sample at
    // 2,100,000 or later has been read.
    while (!hasReadStreamToEnd() && lastTimeUs < positionUs + 100000L) {
      buffer.clear();
      int result = readSource(getFormatHolder(), buffer, false);
      if (result != -4 || buffer.isEndOfStream()) {
        break;
      }

      // Flipping turns the written buffer into a readable one, so remaining() below counts the
      // sample's bytes.
      buffer.flip();
      lastTimeUs = buffer.timeUs;
      if (cameraMotionListener != null) {
        ByteBuffer data = buffer.data;
        float[] rotation;
        // A valid sample holds four bytes followed by three float angles.
        if (data.remaining() != 16) {
          rotation = null;
        } else {
          scratch.reset(data.array(), data.limit());
          // The reader spans the backing array, so skipping arrayOffset plus 4 lands on the first
          // angle.
          scratch.skip(data.arrayOffset() + 4);
          rotation = new float[3];
          for (int i = 0; i < 3; i++) {
            rotation[i] = Float.intBitsToFloat(scratch.readInt());
          }
        }
        if (rotation != null) {
          // A sample at 5,000,000 µs with a stream offset of 1,000,000 is reported at 4,000,000.
          cameraMotionListener.onCameraMotion(lastTimeUs - streamOffsetUs, rotation);
        }
      }
    }
  }

  @Override
  public void handleMessage(int messageType, Object message) {
    if (messageType == 7) {
      cameraMotionListener = (CameraMotionListener) message;
    }
  }

  @Override
  public void onDisabled() {
    lastTimeUs = 0;
    if (cameraMotionListener != null) {
      cameraMotionListener.reset();
    }
  }

  @Override
  public void onPositionReset(long positionUs, boolean joining) {
    lastTimeUs = 0;
    if (cameraMotionListener != null) {
      cameraMotionListener.reset();
    }
  }

}
