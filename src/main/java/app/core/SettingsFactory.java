/*
 * Builds a new WorkInitializer on every get call, reading the context and clock from their
 * injected providers at that moment rather than at construction.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

public final class SettingsFactory implements Factory {

    public final InjectedProvider<Context> context;
    public final InjectedProvider<Clock> clock;

    public SettingsFactory(InjectedProvider<Context> context, InjectedProvider<Clock> clock) {
        this.context = context;
        this.clock = clock;
    }

    @Override
    public final Object get() {
        return new WorkInitializer(
                context.get(),
                clock.get());
    }
}
