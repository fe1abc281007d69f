package app.core;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/**
 * Stand-in for the ad SDK's generated provider of the monotonic clock: the play-services Clock.
 */
public final class MonotonicClockFactory implements InjectedProvider<Clock> {

    @Override
    public Clock get() {
        return DefaultClock.getInstance();
    }
}
