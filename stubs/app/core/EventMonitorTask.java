package app.core;

/**
 * Stand-in for the ad SDK's monitored task: runs the given runnable.
 */
public final class EventMonitorTask implements Runnable {
    public final Runnable runnable;

    public EventMonitorTask(EventMonitor monitor, Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
