package app.core;

/**
 * Stand-in for the ad SDK's size of an ad's view.
 */
public final class AdSizeConfig {
    public final int width;
    public final int height;

    public AdSizeConfig(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
