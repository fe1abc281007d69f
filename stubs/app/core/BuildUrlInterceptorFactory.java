package app.core;

/**
 * Stand-in for the ad SDK's generated provider of the interceptor of one request step.
 */
public final class BuildUrlInterceptorFactory implements InjectedProvider<StepInterceptor> {
    public static final BuildUrlInterceptorFactory INSTANCE = new BuildUrlInterceptorFactory();

    @Override
    public StepInterceptor get() {
        return new StepInterceptor();
    }
}
