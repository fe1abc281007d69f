package app.core;

/**
 * Stand-in for the ad SDK's generated provider of the background executor.
 */
public final class BackgroundExecutorFactory implements InjectedProvider<ResultExecutor> {
    public static final ResultExecutor executor = new ResultExecutor();

    public static ResultExecutor provide() {
        return executor;
    }

    @Override
    public ResultExecutor get() {
        return provide();
    }
}
