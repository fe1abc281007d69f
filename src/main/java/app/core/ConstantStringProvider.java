/*
 * Supplies the string held in StringSource.current each time it is asked, and fails the null check
 * instead of returning a null value.
 */
package app.core;

public final class ConstantStringProvider implements ValueProvider {

    public ConstantStringProvider(ProviderModule module) {
    }

    @Override
    public final Object get() {
        String value = StringSource.current.value;
        Checks.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }

}
