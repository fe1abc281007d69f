/*
 * Holds a lookup array filled once by the static initializer when the class loads. Callers index
 * it with a GeneratedMessageLite.MethodToInvoke ordinal and branch on the stored number.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Switch table that maps GeneratedMessageLite.MethodToInvoke ordinals to case numbers.
 */
public final class AdStateMap {
    /**
     * Sized from the enum's value count, so every ordinal is a valid index. Ordinals not assigned
     * below keep 0, which none of the case numbers 1 to 7 uses. For example, ordinal 2 yields case
     * 3.
     */
    public static final int[] stateMap = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        try {
            stateMap[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateMap[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateMap[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateMap[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateMap[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateMap[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
