package app.core;

/**
 * Stand-in for the ad SDK's generated provider of an ExecutorSignalSource.
 */
public final class ExecutorSignalSourceFactory implements InjectedProvider<ExecutorSignalSource> {

    public ExecutorSignalSourceFactory(InjectedProvider<ResultExecutor> executor) {
    }

    @Override
    public ExecutorSignalSource get() {
        return new ExecutorSignalSource();
    }
}
