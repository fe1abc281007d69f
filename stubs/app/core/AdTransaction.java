package app.core;

/**
 * Stand-in for the ad SDK's transaction of one ad request: the request and its response.
 */
public final class AdTransaction {
    public RequestInfo requestInfo;
    public AdResponseInfo response;
}
