package app.core;

/**
 * Stand-in for the ad SDK's generated banner component.
 */
public final class BannerComponentImpl implements BannerComponent {
    public InjectedProvider<ViewBinder> viewBinderProvider;
    public final Listeners listeners = new Listeners();

    @Override
    public Listeners listeners() {
        return listeners;
    }
}
