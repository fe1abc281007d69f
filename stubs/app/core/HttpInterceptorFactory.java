package app.core;

/**
 * Stand-in for the ad SDK's generated provider of the interceptor of one request step.
 */
public final class HttpInterceptorFactory implements InjectedProvider<StepInterceptor> {
    public static final HttpInterceptorFactory INSTANCE = new HttpInterceptorFactory();

    @Override
    public StepInterceptor get() {
        return new StepInterceptor();
    }
}
