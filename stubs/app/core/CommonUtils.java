package app.core;

/**
 * Stand-in for the injection library's check of a provided value.
 */
public final class CommonUtils {

    public static <T> T checkNotNull(T reference, String message) {
        return CheckUtils.checkNotNull(reference, message);
    }
}
