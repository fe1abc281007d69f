package app.core;

import com.google.common.base.Function;

/**
 * Stand-in for the ad SDK's step that gives the banner component once its view is attached.
 */
public final class ComponentResultMapper implements Function {
    public final BannerComponent component;

    public ComponentResultMapper(BannerComponent component) {
        this.component = component;
    }

    @Override
    public Object apply(Object obj) {
        return component;
    }
}
