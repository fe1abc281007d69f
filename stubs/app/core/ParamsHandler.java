package app.core;

import java.util.Map;

/**
 * Stand-in for the ad SDK's handler of a message's parameters.
 */
public interface ParamsHandler {

    void handle(Map<String, String> params);
}
