package app.core;

/**
 * Stand-in for the ad SDK's event of an ad that failed to load.
 */
public final class AdFailedEvent {
    public final AdError error;

    public AdFailedEvent(AdError error) {
        this.error = error;
    }
}
