package app.core;

/**
 * Stand-in for the library interface of an enum whose constants carry fixed numbers.
 */
public interface NumberedEnum {
}
