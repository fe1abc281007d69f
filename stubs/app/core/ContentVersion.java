package app.core;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the flag library's content version: bumped on each change so readers see stale
 * values.
 */
public final class ContentVersion {
    public static final AtomicInteger counter = new AtomicInteger();
}
