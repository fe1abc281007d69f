package app.core;

/**
 * Stand-in for ExoPlayer 2's adaptive track selection and its factory.
 */
public class AdaptiveSelection {
    public static class Factory {
        public final BandwidthEstimator bandwidthMeter;

        public Factory(BandwidthEstimator bandwidthMeter) {
            this.bandwidthMeter = bandwidthMeter;
        }
    }
}
