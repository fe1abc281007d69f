package app.core;

import com.google.android.gms.common.util.Clock;

/**
 * Stand-in for the ad SDK's holder of the one MonotonicClockFactory.
 */
public final class MonotonicClockFactoryHolder {
    public static final MonotonicClockFactory INSTANCE = new MonotonicClockFactory();
}
