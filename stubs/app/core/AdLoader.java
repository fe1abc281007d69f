package app.core;

/**
 * Stand-in for the ad SDK's loader of one kind of ad.
 */
public interface AdLoader<T> {

    PendingResult<T> load(AdRequestInfo requestInfo, AdResponseInfo response);

    boolean canLoad(AdRequestInfo requestInfo, AdResponseInfo response);
}
