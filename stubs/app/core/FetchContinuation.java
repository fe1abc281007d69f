package app.core;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/**
 * Stand-in last step of the remote config fetch: a fetch that brought its values completes with
 * no result.
 */
public class FetchContinuation implements SuccessContinuation<Map<String, String>, Void> {
    public static final FetchContinuation INSTANCE = new FetchContinuation();

    @Override
    public Task<Void> then(Map<String, String> values) {
        return Tasks.forResult(null);
    }
}
