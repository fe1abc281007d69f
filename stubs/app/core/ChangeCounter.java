package app.core;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the settings library's count of settings changes.
 */
public final class ChangeCounter {
    public static final AtomicInteger changeCount = new AtomicInteger();
}
