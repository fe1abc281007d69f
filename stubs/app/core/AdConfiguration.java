package app.core;

import java.util.List;

/**
 * Stand-in for the ad SDK's configuration of one ad: its sizes and view options.
 */
public final class AdConfiguration {
    public List<AdSizeSpec> sizeSpecs;
    public AdSizeSpec dimensions;
    public boolean customClose;
    public boolean fluidHeight;
    public boolean manualTracking;

    public AdConfiguration(RequestWrapper wrapper, AdResponseData response, String key) {
    }
}
