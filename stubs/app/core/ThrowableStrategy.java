package app.core;

/**
 * Stand-in for a runtime helper's way of attaching a suppressed exception to a throwable.
 */
public abstract class ThrowableStrategy {
    public abstract void addSuppressed(Throwable throwable, Throwable exception);
}
