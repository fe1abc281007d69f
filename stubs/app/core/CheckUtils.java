package app.core;

/**
 * Stand-in for the injection library's checks of a builder's modules and of provided values.
 */
public final class CheckUtils {

    public static <T> void checkBuilderRequirement(T requirement, Class<T> type) {
        if (requirement == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
