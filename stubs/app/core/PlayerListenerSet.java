package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ExoPlayer 2's internal player listener list: the holders StreamPlayer reports to.
 */
public class PlayerListenerSet {
    public final CopyOnWriteArrayList<Holder> listeners = new CopyOnWriteArrayList<>();

    /** Wraps one listener; two holders of the same listener are equal, so addIfAbsent adds it once. */
    public static class Holder {
        public final PlayerEvents listener;

        public Holder(PlayerEvents listener) {
            this.listener = listener;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Holder && ((Holder) other).listener == listener;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener);
        }
    }
}
