/*
 * When run, it passes the wrapped runnable and the monitor to the background executor as an
 * EventMonitorTask, instead of running the runnable on the calling thread.
 */
package app.core;

public final class PostRunnable implements Runnable {
    public final EventMonitor monitor;
    public final Runnable runnable;

    public PostRunnable(EventMonitor monitor, Runnable runnable) {
        this.monitor = monitor;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        AdExecutors.BACKGROUND.execute(new EventMonitorTask(monitor, runnable));
    }
}
