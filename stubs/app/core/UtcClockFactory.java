package app.core;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/**
 * Stand-in for the ad SDK's generated provider of the wall clock: the play-services Clock.
 */
public final class UtcClockFactory implements InjectedProvider<Clock> {

    @Override
    public Clock get() {
        return DefaultClock.getInstance();
    }
}
