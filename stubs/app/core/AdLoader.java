package app.core;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for the ad SDK's loader of one kind of ad.
 */
public interface AdLoader<T> {

    ListenableFuture<T> load(AdRequestInfo requestInfo, AdResponseInfo response);

    boolean canLoad(AdRequestInfo requestInfo, AdResponseInfo response);
}
