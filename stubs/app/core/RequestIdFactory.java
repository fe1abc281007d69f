package app.core;

import java.util.UUID;

/**
 * Stand-in for the ad SDK's generated provider of a request id: a new random one.
 */
public final class RequestIdFactory implements InjectedProvider<String> {

    public RequestIdFactory(RequestModule module) {
    }

    @Override
    public String get() {
        return UUID.randomUUID().toString();
    }
}
