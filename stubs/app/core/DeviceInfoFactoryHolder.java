package app.core;

/**
 * Stand-in for the ad SDK's holder of the one DeviceInfoFactory.
 */
public final class DeviceInfoFactoryHolder {
    public static final DeviceInfoFactory INSTANCE = new DeviceInfoFactory();
}
