package app.core;

/**
 * A single step of work with no arguments and no result.
 */
public interface Action {
    /**
     * Runs the action.
     */
    void run();
}
