package app.core;

/**
 * Stand-in for ExoPlayer 2's default bandwidth meter; MediaPlayer does its own buffering.
 */
public class BandwidthEstimator {
}
