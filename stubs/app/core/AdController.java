package app.core;

/**
 * Stand-in for the ad SDK's controller of a mediated ad: its delegate, adapter, callback and key.
 */
public final class AdController {
    public Object delegate;
    public Object adapter;
    public Object callback;
    public String key;
}
