/*
 * Value holder pairing a Context with an optional supplier of overrides, with equals, hashCode and
 * toString built from those two fields. equals accepts any FlagsSource and compares through its
 * context() and hermeticFileOverrides() accessors, so it does not depend on the other object's
 * class.
 */
package app.core;

import android.content.Context;

import javax.annotation.Nullable;

public final class FlagsContext extends FlagsSource {
    public final Context context;

    /**
     * May be null; equals, hashCode and toString each handle the null case separately.
     */
    public final ValueSupplier<ConfigWrapper<AdConfig>> hermeticFileOverrides;

    public FlagsContext(Context context, @Nullable ValueSupplier<ConfigWrapper<AdConfig>> valueSupplier) {
        this.context = context;

        this.hermeticFileOverrides = valueSupplier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;

        if (obj instanceof FlagsSource) {
            FlagsSource flagsStatic = (FlagsSource) obj;
            if (this.context.equals(flagsStatic.context())) {
                ValueSupplier<ConfigWrapper<AdConfig>> valueSupplier = this.hermeticFileOverrides;
                // Two null suppliers count as equal; otherwise the supplier's own equals decides.
                if ((valueSupplier == null ? flagsStatic.hermeticFileOverrides() == null
                        : valueSupplier.equals(flagsStatic.hermeticFileOverrides())))
                    return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // A null supplier adds 0, so then the hash comes only from the context.
        int hash = (this.context.hashCode() ^ 1000003) * 1000003;
        ValueSupplier<ConfigWrapper<AdConfig>> valueSupplier = this.hermeticFileOverrides;
        return hash ^ (valueSupplier == null ? 0 : valueSupplier.hashCode());
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.context);
        String valueOf2 = String.valueOf(this.hermeticFileOverrides);
        // The 46 extra characters are exactly the fixed text: 21 for the opening part, 24 for the
        // middle label and 1 for the closing brace.
        return new StringBuilder(valueOf.length() + 46 + valueOf2.length()).append("FlagsContext{context=").append(valueOf).append(", hermeticFileOverrides=").append(valueOf2).append("}").toString();
    }

    @Override
    public final Context context() {
        return this.context;
    }

    @Override
    @Nullable
    public final ValueSupplier<ConfigWrapper<AdConfig>> hermeticFileOverrides() {
        return this.hermeticFileOverrides;
    }
}
