package app.core;

/**
 * Stand-in for the ad SDK's debug-logging state: whether it is known, and whether the ad id is fake.
 */
public final class AdDebugState {
    public static final Object lock = new Object();
    public static boolean isSet;
    public static boolean isAdIdFake;
}
