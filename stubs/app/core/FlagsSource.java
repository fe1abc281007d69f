package app.core;

import android.content.Context;

/**
 * Stand-in for a library's source of flags: its context and the optional overrides.
 */
public abstract class FlagsSource {

    public abstract Context context();

    public abstract ValueSupplier<ConfigWrapper<AdConfig>> hermeticFileOverrides();
}
