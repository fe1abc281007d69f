/*
 * Holds one SharedFactory, created when this class is first initialized.
 */
package app.core;

public final class FactoryHolder {
    public static final SharedFactory factory = new SharedFactory();
}
