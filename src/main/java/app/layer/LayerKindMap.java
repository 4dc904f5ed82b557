/*
 * Lookup table that LayerView.onDraw reads with a transformed touch zone: the static block sets
 * slots 5, 4, 6 and 3 to cases 1 to 4, and every other slot stays zero.
 */
package app.layer;

import app.preferences.IntOps;

/** Synthesized switch-on-enum index table for LayerView.onDraw() touchZone dispatch. */
public abstract class LayerKindMap {

    public static final int[] indexMap = new int[IntOps.copyPrefix(8).length];

    static {
        try {
            indexMap[5] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            indexMap[4] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            indexMap[6] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            indexMap[3] = 4;
        } catch (NoSuchFieldError e4) {
        }
    }
}
