package app.core;

/**
 * Stand-in for the ad SDK's step that gives the banner component once its view is attached.
 */
public final class ComponentResultMapper implements ValueTransform {
    public final BannerComponent component;

    public ComponentResultMapper(BannerComponent component) {
        this.component = component;
    }

    @Override
    public Object apply(Object obj) {
        return component;
    }
}
