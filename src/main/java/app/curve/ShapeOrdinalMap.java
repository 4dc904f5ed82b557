/*
 * Builds a static int table sized by IntOps.copyPrefix(5).length. Slots 1, 0 and 2 get 1, 2 and 3,
 * and all other slots stay 0.
 */
package app.curve;

import app.preferences.IntOps;

public abstract class ShapeOrdinalMap {

    public static final int[] shapeOrdinals;

    static {
        int[] ordinals = new int[IntOps.copyPrefix(5).length];
        // Each assignment has its own try, so a NoSuchFieldError in one leaves the others in
        // place.
        try {
            ordinals[1] = 1;
        } catch (NoSuchFieldError unused) {}
        try {
            ordinals[0] = 2;
        } catch (NoSuchFieldError unused) {}
        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError unused) {}
        shapeOrdinals = ordinals;
    }
}
