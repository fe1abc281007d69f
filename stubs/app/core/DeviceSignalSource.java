package app.core;

/**
 * Stand-in for one of the ad SDK's sources of request signals.
 */
public final class DeviceSignalSource {
}
