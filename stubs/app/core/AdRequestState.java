package app.core;

/**
 * Stand-in for the ad SDK's state of an ad request: its kinds.
 */
public final class AdRequestState {

    public enum Kind {
        NEW, QUEUED, LOADING, LOADED, FAILED, SHOWN, CLOSED;

        public static Kind[] all() {
            return values();
        }
    }
}
