/*
 * Drops suppressed throwables: addSuppressed ignores both arguments, so nothing is attached.
 */
package app.core;

public final class QuietThrowableStrategy extends ThrowableStrategy {
    @Override
    public final void addSuppressed(Throwable throwable, Throwable exception) {
    }
}
