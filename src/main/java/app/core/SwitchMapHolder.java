/*
 * Builds a table from GeneratedMessageLite.MethodToInvoke ordinals to case numbers for a switch.
 * The array has one slot per enum constant. Slots 0 to 6 get 1 to 7 in a fixed order, and any
 * other slot stays 0. Each store has its own try block, so a NoSuchFieldError in one store leaves
 * the others set.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;

public final class SwitchMapHolder {
    // Maps operation ordinals to switch case numbers
    public static final int[] switchMap = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        try {
            switchMap[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }

}
