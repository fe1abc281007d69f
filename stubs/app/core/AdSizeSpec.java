package app.core;

/**
 * Stand-in for the ad SDK's size of an ad, in dp.
 */
public final class AdSizeSpec {
    public int width;
    public int height;
}
