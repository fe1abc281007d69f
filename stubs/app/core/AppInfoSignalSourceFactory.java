package app.core;

import com.google.android.gms.common.util.Clock;

/**
 * Stand-in for the ad SDK's generated provider of an AppInfoSignalSource.
 */
public final class AppInfoSignalSourceFactory implements InjectedProvider<AppInfoSignalSource> {

    public AppInfoSignalSourceFactory(InjectedProvider<Clock> clock, InjectedProvider<ResultExecutor> executor, InjectedProvider<String> packageName) {
    }

    @Override
    public AppInfoSignalSource get() {
        return new AppInfoSignalSource();
    }
}
