package app.core;

/**
 * Stand-in for the ad SDK's generated provider of the interceptor of one request step.
 */
public final class GmsSignalsInterceptorFactory implements InjectedProvider<StepInterceptor> {
    public static final GmsSignalsInterceptorFactory INSTANCE = new GmsSignalsInterceptorFactory();

    @Override
    public StepInterceptor get() {
        return new StepInterceptor();
    }
}
