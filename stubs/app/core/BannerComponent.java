package app.core;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Stand-in for the ad SDK's banner component: its impression listeners.
 */
public interface BannerComponent {

    Listeners listeners();

    final class Listeners {
        public final Set<ExecutorBound<AdImpressionListener>> listeners = new HashSet<>();

        public void addListener(AdImpressionListener listener, Executor executor) {
            listeners.add(new ExecutorBound<>(listener, executor));
        }
    }
}
