package app.core;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the remote config fetch handler (no config service here). A fetch brings the
 * values this stand-in holds (none are set); the last fetch is kept in the cache.
 */
public class ConfigFetcher {
    /** Twelve hours, in seconds. */
    public static final long defaultMinimumFetchInterval = 12 * 60 * 60;
    public final Executor executor;
    public final Map<String, String> values = new HashMap<>();
    public final AtomicReference<Task<Map<String, String>>> cache =
            new AtomicReference<>(Tasks.forResult(Collections.<String, String>emptyMap()));
    public final Metadata metadata = new Metadata();
    public long lastFetchTime;

    public ConfigFetcher(Executor executor) {
        this.executor = executor;
    }

    public static class Metadata {
        public final Bundle prefs = new Bundle();
    }
}
