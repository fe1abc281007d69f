package app.core;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for the ad SDK's fetch step of a loader: gives the loaded ad.
 */
public final class ConfigFetchFunction implements AsyncFunction {

    public ConfigFetchFunction(ConfigFetcherFactory loader, AdResponseInfo response, AdRequestInfo requestInfo, LoadCompleter completer) {
    }

    @Override
    public ListenableFuture apply(Object obj) {
        return Futures.immediateFuture(new LoadedAd());
    }
}
