package app.core;

/**
 * Stand-in for the ad SDK's request module: the request and the app's version code.
 */
public final class RequestModule {
    public RequestInfo request;
    public int versionCode;
}
