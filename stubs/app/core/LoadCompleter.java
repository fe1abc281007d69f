package app.core;

/**
 * Stand-in for the ad SDK's marker that a load has settled.
 */
public final class LoadCompleter {
    public boolean completed;

    public void complete() {
        completed = true;
    }
}
