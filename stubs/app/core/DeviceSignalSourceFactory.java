package app.core;

import android.content.Context;

/**
 * Stand-in for the ad SDK's generated provider of a DeviceSignalSource.
 */
public final class DeviceSignalSourceFactory implements InjectedProvider<DeviceSignalSource> {

    public DeviceSignalSourceFactory(InjectedProvider<String> deviceInfo, InjectedProvider<ResultExecutor> executor, InjectedProvider<Context> context) {
    }

    @Override
    public DeviceSignalSource get() {
        return new DeviceSignalSource();
    }
}
