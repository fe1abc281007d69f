package app.core;

import android.os.Build;

/**
 * Stand-in for the ad SDK's generated provider of the device's model name.
 */
public final class DeviceInfoFactory implements InjectedProvider<String> {

    @Override
    public String get() {
        return Build.MODEL;
    }
}
