package app.core;

import android.content.Context;

/**
 * Stand-in for the ad SDK's generated provider of the session source.
 */
public final class SessionFactory implements InjectedProvider<SessionSource> {

    public SessionFactory(InjectedProvider<AppService> appService, InjectedProvider<Context> context, InjectedProvider<String> packageName, InjectedProvider<TaskSource> tasks, InjectedProvider<TokenSource> tokens) {
    }

    @Override
    public SessionSource get() {
        return new SessionSource();
    }
}
