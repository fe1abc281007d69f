package app.core;

/**
 * Stand-in for the ad SDK's ad service.
 */
public final class AdService {
}
