/*
 * An ad loader that does its work asynchronously. load starts from an already-completed future and
 * hands it, on the given executor, to a ConfigFetchFunction built from this factory, the response,
 * the request info and a new LoadCompleter. The clock, context, storage, remote config and logger
 * are kept as fields for that function to use.
 */
package app.core;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class ConfigFetcherFactory implements AdLoader<LoadedAd> {

  public final LoaderClock clock;

  public final Context context;

  public final Executor executor;

 
  public final AdStorage storage;

  public final RemoteConfig remoteConfig;

  public final EventLogger logger;

  public ConfigFetcherFactory(
          LoaderClock clock,
          Context context,
          Executor executor,
          AdStorage storage,
          RemoteConfig remoteConfig,
          EventLogger logger) {
    this.context = context;
    this.clock = clock;
    this.executor = executor;
    this.storage = storage;
    this.remoteConfig = remoteConfig;
    this.logger = logger;
  }

  @Override
  public final ListenableFuture<LoadedAd> load(AdRequestInfo requestInfo, AdResponseInfo response) {
    // The same completer instance goes to the function and to the completion listener below.
    final LoadCompleter completer = new LoadCompleter();
    ListenableFuture<LoadedAd> result = Futures.transformAsync(
            Futures.immediateFuture(null),
            new ConfigFetchFunction(this, response, requestInfo, completer),
            this.executor);
    // Guava runs a future listener whether the future succeeds, fails or is cancelled, so complete
    // runs in each case.
    result.addListener(completer::complete, this.executor);
    return result;
  }

  @Override
  public final boolean canLoad(AdRequestInfo requestInfo, AdResponseInfo response) {
    // Only responses whose settings and settings payload are both non-null can be loaded.
    final ResponseSettings settings = response.settings;
    return (settings != null && settings.payload != null);
  }
}
