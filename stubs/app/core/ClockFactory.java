package app.core;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/**
 * Stand-in for a library's clock factory: the play-services Clock.
 */
public final class ClockFactory {

    public static Clock create() {
        return DefaultClock.getInstance();
    }
}
