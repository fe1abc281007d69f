package app.core;

/**
 * Stand-in for the ad SDK's interceptor of one request step; it listens to the request.
 */
public final class StepInterceptor implements RequestListener {
}
