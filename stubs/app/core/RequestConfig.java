package app.core;

import java.util.List;

/**
 * Stand-in for the ad SDK's configuration of the signals a request asks for.
 */
public final class RequestConfig {

    public RequestConfig(RequestConfigHelper helper, ResultExecutor executor, List<String> signals) {
    }
}
