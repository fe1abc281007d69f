package app.core;

/**
 * Stand-in for the ad SDK's fetch step of a loader: gives the loaded ad.
 */
public final class ConfigFetchFunction implements AsyncTransform {

    public ConfigFetchFunction(ConfigFetcherFactory loader, AdResponseInfo response, AdRequestInfo requestInfo, LoadCompleter completer) {
    }

    @Override
    public PendingResult apply(Object obj) {
        return FutureUtils.immediate(new LoadedAd());
    }
}
