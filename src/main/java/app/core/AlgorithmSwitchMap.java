/*
 * Holds a lookup table that gives each GeneratedMessageLite.MethodToInvoke ordinal a small case
 * number. The table is filled once, when the class is initialized, so switch statements over that
 * enum can branch on these dense case labels.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;

@SuppressWarnings("all")
final public class AlgorithmSwitchMap {
    /**
     * Sized to the count of MethodToInvoke values; each slot holds a case number used by switches
     * over MethodToInvoke.
     */
    public final static int[] indexMap = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Each store is wrapped on its own, so an error from one entry does not skip the others;
        // any slot never assigned stays 0.
        try {
            // Ordinal 3 maps to case 1; the stores below map 4→2, 2→3, 5→4, 6→5, 0→6 and 1→7.
            indexMap[3] = 1;
        } catch (NoSuchFieldError ignored0) {
        }
        try {
            indexMap[4] = 2;
        } catch (NoSuchFieldError ignored1) {
        }
        try {
            indexMap[2] = 3;
        } catch (NoSuchFieldError ignored2) {
        }
        try {
            indexMap[5] = 4;
        } catch (NoSuchFieldError ignored3) {
        }
        try {
            indexMap[6] = 5;
        } catch (NoSuchFieldError ignored4) {
        }
        try {
            indexMap[0] = 6;
        } catch (NoSuchFieldError ignored5) {
        }
        try {
            indexMap[1] = 7;
        } catch (NoSuchFieldError ignored6) {
        }
    }
}
