package app.core;

/**
 * Stand-in for a library's holder of a value that is set later, by an AssignRunnable.
 */
public final class PendingValue {
    public static final class Holder {
        public Object value;
    }
}
