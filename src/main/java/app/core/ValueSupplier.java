/*
 * Generic interface with one method, value(), that returns a T.
 */
package app.core;

public interface ValueSupplier<T> {

    T value();
}
