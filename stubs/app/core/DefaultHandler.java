package app.core;

/**
 * Stand-in for a library's default handler.
 */
public final class DefaultHandler {
}
