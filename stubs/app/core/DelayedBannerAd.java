package app.core;

/**
 * Stand-in for the ad SDK's banner that loads later: the source of its current transaction and its
 * listener.
 */
public final class DelayedBannerAd {
    public TransactionSource provider;
    public Listener listener;

    public interface TransactionSource {
        AdTransaction current();
    }

    public interface Listener {
        void onAdFailedToLoad(AdFailedEvent event);
    }
}
