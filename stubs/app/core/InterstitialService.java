package app.core;

/**
 * Stand-in for the ad SDK's interstitial service: its mediation adapter and whether it owns the reward.
 */
public final class InterstitialService {
    public MediationAdapter adapter;
    public boolean isRewardOwner;

    public void configure(boolean isRewardOwner) {
        this.isRewardOwner = isRewardOwner;
    }
}
