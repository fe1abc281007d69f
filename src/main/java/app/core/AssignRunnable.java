package app.core;

public class AssignRunnable implements Runnable {
    public final PendingValue.Holder target;
    public final Object value;

    /**
     * Creates a runnable that assigns <code>target.value = value</code> when run.
     */
    public AssignRunnable(PendingValue.Holder target, Object value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        this.target.value = value;
    }
}
