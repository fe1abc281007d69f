package app.core;

/**
 * Stand-in for the ad SDK's generated provider of the interceptor of one request step.
 */
public final class PreProcessInterceptorFactory implements InjectedProvider<StepInterceptor> {
    public static final PreProcessInterceptorFactory INSTANCE = new PreProcessInterceptorFactory();

    @Override
    public StepInterceptor get() {
        return new StepInterceptor();
    }
}
