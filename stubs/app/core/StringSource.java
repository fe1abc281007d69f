package app.core;

/**
 * Stand-in for the injection module's source of a constant string: the current one and its value.
 */
public final class StringSource {
    public static final StringSource current = new StringSource();
    public String value;
}
