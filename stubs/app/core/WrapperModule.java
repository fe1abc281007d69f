package app.core;

/**
 * Stand-in for the ad SDK's module that gives a mediated ad to its component.
 */
public final class WrapperModule {

    public WrapperModule(MediationAdWrapper wrapper) {
    }
}
