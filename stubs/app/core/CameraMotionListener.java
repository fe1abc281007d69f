package app.core;

/**
 * Stand-in for the player library's listener of camera motion: each rotation with its time, and a
 * reset after a seek or disable.
 */
public interface CameraMotionListener {
    void onCameraMotion(long timeUs, float[] rotation);

    void reset();
}
