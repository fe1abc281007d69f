package app.core;

/**
 * Stand-in for a library's request type: its methods.
 */
public final class RequestType {

    public enum Method {
        GET, POST, PUT, DELETE, HEAD, OPTIONS, TRACE
    }
}
