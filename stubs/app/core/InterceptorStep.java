package app.core;

/**
 * Stand-in for the ad SDK's steps of a request that an interceptor can take.
 */
public enum InterceptorStep {
    GMS_SIGNALS, BUILD_URL, HTTP, PRE_PROCESS
}
