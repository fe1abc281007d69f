package app.core;

import android.content.Context;

/**
 * Stand-in for the ad SDK's generated provider of the ads source.
 */
public final class AdsFactory implements InjectedProvider<AdsSource> {

    public AdsFactory(InjectedProvider<AppService> appService, InjectedProvider<Context> context, InjectedProvider<String> packageName, InjectedProvider<AdService> adService, InjectedProvider<TokenSource> tokens, InjectedProvider<String> hostInfo) {
    }

    @Override
    public AdsSource get() {
        return new AdsSource();
    }
}
