package app.core;

/**
 * Stand-in for the marker argument of a generated builder's constructor.
 */
public final class BuilderToken {
}
