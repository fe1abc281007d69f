package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in fetch step of remote config: keeps the cached values while they are younger than the
 * minimum fetch interval, else fetches the values the stand-in holds and caches them.
 */
public class ConfigFetchTask implements Continuation<Map<String, String>, Task<Map<String, String>>> {
    public final ConfigFetcher fetcher;
    public final long minimumFetchInterval;

    public ConfigFetchTask(ConfigFetcher fetcher, long minimumFetchInterval) {
        this.fetcher = fetcher;
        this.minimumFetchInterval = minimumFetchInterval;
    }

    @Override
    public Task<Map<String, String>> then(Task<Map<String, String>> cached) {
        long now = System.currentTimeMillis();
        if (fetcher.lastFetchTime != 0 && now - fetcher.lastFetchTime < minimumFetchInterval * 1000) {
            return cached;
        }
        Task<Map<String, String>> fetched = Tasks.forResult((Map<String, String>) new HashMap<>(fetcher.values));
        fetcher.cache.set(fetched);
        fetcher.lastFetchTime = now;
        return fetched;
    }
}
