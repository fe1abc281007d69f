package app.core;

import com.google.android.gms.common.util.Clock;

/**
 * Stand-in for a library's manager of sessions.
 */
public final class SessionsManager<T> {

    public SessionsManager(T client, Clock clock) {
    }
}
