package app.core;

/**
 * Stand-in for the ad SDK's factory of a loaded mediated ad's component.
 */
public interface AdComponentFactory {

    LoadedAdTask create(AdConfiguration configuration, WrapperModule module);
}
