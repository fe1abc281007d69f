/*
 * Factory whose get() builds a new DefaultHandler on every call and never reuses one.
 */
package app.core;

public final class DefaultFactory implements Factory {

    @Override
    public final Object get() {
        return new DefaultHandler();
    }
}
