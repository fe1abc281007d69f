package app.core;

import com.google.android.gms.common.util.Clock;

/**
 * Stand-in for the ad SDK's holder of the one UtcClockFactory.
 */
public final class UtcClockFactoryHolder {
    public static final UtcClockFactory INSTANCE = new UtcClockFactory();
}
