/*
 * Builds a lookup table when the class loads, sized to the number of MethodToInvoke constants.
 * Seven indexes get the numbers 1 to 7; every other slot keeps Java's default 0, which a switch on
 * these values reaches only through its default branch.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;

// Maps GeneratedMessageLite.MethodToInvoke ordinals to switch case numbers.
public final class RequestStatusMap {

    /**
     * Indexed by enum ordinal; the value is the case number, or 0 for an unlisted ordinal.
     */
    public static final int[] statusMap;

    static {
        // Sizing the array from values().length gives each constant a slot, whatever the number of
        // constants.
        int[] map = new int[GeneratedMessageLite.MethodToInvoke.values().length];
        statusMap = map;
        // Ordinal 3 maps to case 1, ordinal 4 to case 2, and so on in the order listed below.
        try {
            map[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMap[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMap[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMap[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMap[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMap[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
