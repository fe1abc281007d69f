package app.core;

/**
 * Stand-in for the ad SDK's source of an ad's video controller.
 */
public interface VideoControllerSource {

    VideoControllerBinder getVideoController() throws InterstitialException;
}
