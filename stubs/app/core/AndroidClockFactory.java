package app.core;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/**
 * Stand-in for the ad SDK's generated provider of the device clock: the play-services Clock.
 */
public final class AndroidClockFactory implements InjectedProvider<Clock> {

    @Override
    public Clock get() {
        return DefaultClock.getInstance();
    }
}
