package app.core;

import com.google.android.gms.common.util.Clock;

/**
 * Stand-in for the ad SDK's holder of the one AndroidClockFactory.
 */
public final class AndroidClockFactoryHolder {
    public static final AndroidClockFactory INSTANCE = new AndroidClockFactory();
}
