package app.core;

/**
 * Stand-in for the ad SDK's holder of the one BackgroundExecutorFactory.
 */
public final class BackgroundExecutorFactoryHolder {
    public static final BackgroundExecutorFactory INSTANCE = new BackgroundExecutorFactory();
}
