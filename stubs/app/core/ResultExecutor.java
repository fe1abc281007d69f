package app.core;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ad SDK's background executor of results: runs its tasks on AdExecutors.BACKGROUND.
 */
public final class ResultExecutor implements Executor {

    @Override
    public void execute(Runnable runnable) {
        AdExecutors.BACKGROUND.execute(runnable);
    }
}
