/*
 * Tracks the default display's refresh timing and compares elapsed media position against elapsed
 * system time. The constructor gets the window manager from the application context. When one is
 * available it also attaches the shared FrameClock and, on API 17 and above, a listener that
 * recomputes the vsync period whenever the default display changes. FrameClock owns a
 * Choreographer on its own handler thread and samples frame times every 500 ms while a reference
 * count of starts is above zero. Messages to its handler must arrive in order: creation first,
 * then balanced start and stop messages.
 */
package app.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Choreographer;
import android.view.Display;
import android.view.WindowManager;

public final class VsyncRefreshSync {

    public final WindowManager windowManager;
    public final DisplayRefreshListener refreshListener;
    public final FrameClock frameClock;

    public boolean joining;
    public long startSystemTimeUs;
    public long startPlayoutTimeUs;

    public long lastRenderTime;
    public long lastPositionOffset;
    public long lastSyncOffset;
    public long lastPlayoutTimeUs;

    public long vsyncPeriodNanos;
    public long maxAllowedDriftNanos;

    public VsyncRefreshSync(Context context) {
        // A null context leaves the window manager, refresh listener and frame clock all null.
        if (context != null) {
            // The application context is used so that this object holds no reference to an
            // activity.
            context = context.getApplicationContext();
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        } else {
            windowManager = null;
        }
        if (windowManager != null) {
            if (Platform.sdkInt >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
                refreshListener = displayManager != null ? new DisplayRefreshListener(displayManager) : null;
            } else {
                refreshListener = null;
            }
            frameClock = FrameClock.INSTANCE;
        } else {
            refreshListener = null;
            frameClock = null;
        }
        // Long.MIN_VALUE + 1 serves as the not-yet-known value until updateRefreshRate fills in
        // real figures.
        vsyncPeriodNanos = -9223372036854775807L;
        maxAllowedDriftNanos = -9223372036854775807L;
    }

    public final boolean isDriftExceeded(long positionNanos, long nanoTime) {
        // Returns true when position time and system time have moved apart by more than 20 ms
        // since the last sync offsets. For example, if the position advanced 50 ms while the clock
        // advanced 75 ms, the 25 ms gap exceeds the limit.
        return Math.abs(positionNanos - this.lastPositionOffset - (nanoTime - this.lastSyncOffset)) > 20000000;
    }

    public final void updateRefreshRate() {
        // Requires a non-null window manager, which holds only when the object was built with a
        // non-null context that supplied one. If there is no default display, the previous values
        // stay.
        Display defaultDisplay = windowManager.getDefaultDisplay();
        if (defaultDisplay != null) {
            double refreshRate = defaultDisplay.getRefreshRate();
            // At 60 Hz the period is 1e9 / 60 = 16666666 ns, and the allowed drift is 13333332 ns.
            vsyncPeriodNanos = (long) (1.0E9d / refreshRate);
            // Allowed drift is 80% of the vsync period
            maxAllowedDriftNanos = (vsyncPeriodNanos * 80) / 100;
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final class DisplayRefreshListener implements DisplayManager.DisplayListener {
        public final DisplayManager displayManager;

        /**
         * @param displayManager The display manager.
         */
        public DisplayRefreshListener(DisplayManager displayManager) {
            this.displayManager = displayManager;
        }

        @Override
        public void onDisplayAdded(int i) {
        }

        @Override
        public void onDisplayChanged(int displayId) {
            // Only changes to the default display recompute the period. Other displays are
            // ignored.
            if (displayId == Display.DEFAULT_DISPLAY) {
                VsyncRefreshSync.this.updateRefreshRate();
            }
        }

        @Override
        public void onDisplayRemoved(int i) {
        }
    }

    /**
     * A single process-wide instance is shared by every VsyncRefreshSync that has a window
     * manager.
     */
    public static final class FrameClock implements Choreographer.FrameCallback, Handler.Callback {

        private static final int CHOREOGRAPHER_SAMPLE_DELAY_MILLIS = 500;

        private static final int CREATE_CHOREOGRAPHER = 0;
        private static final int PING = 1;
        private static final int UNREGISTER = 2;

        public static final FrameClock INSTANCE = new FrameClock();

        public final HandlerThread callbackThread;
        public final Handler handler;

        public int startedCount;
        public Choreographer choreographer;

        public volatile long lastFrameTimeNanos;

        public FrameClock() {
            lastFrameTimeNanos = -9223372036854775807L;
            callbackThread = new HandlerThread("ChoreographerOwner:Handler");
            callbackThread.start();
            Looper looper = callbackThread.getLooper();
            int sdkInt = Platform.sdkInt;
            handler = new Handler(looper, this);
            // The handler serves messages in order, so the Choreographer created on this thread
            // exists before any later start or stop message is handled. Choreographer.getInstance
            // needs a looper thread, and here it gets the callback thread's looper.
            handler.sendEmptyMessage(CREATE_CHOREOGRAPHER);
        }

        @Override
        public void doFrame(long frameTimeNanos) {
            // The volatile write lets other threads read the latest frame time. Reposting with a
            // 500 ms delay samples frames instead of running on every vsync.
            lastFrameTimeNanos = frameTimeNanos;
            choreographer.postFrameCallbackDelayed(
                    this, CHOREOGRAPHER_SAMPLE_DELAY_MILLIS);
        }

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case CREATE_CHOREOGRAPHER:
                    choreographer = Choreographer.getInstance();
                    return true;
                case PING:
                    // Only the first start registers the callback, and later starts just raise the
                    // count. All counting happens on the handler thread.
                    if (++startedCount == 1) {
                        choreographer.postFrameCallback(this);
                    }
                    return true;
                case UNREGISTER:
                    // Only the start that balances the last stop removes the callback and resets
                    // the frame time to the unknown value.
                    if (--startedCount == 0) {
                        choreographer.removeFrameCallback(this);
                        lastFrameTimeNanos = -9223372036854775807L;
                    }
                    return true;
                default:
                    return false;
            }
        }
    }
}
