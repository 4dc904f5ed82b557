/*
 * Holds only a static table, filled once when the class loads.
 */
package app.curve;

import app.preferences.IntOps;

/**
 * Switch table for BezierEditView's drag: the slot of a drag type (BezierEditor.sampleCount less
 * one) gives the case to run. Type 1 moves the node's outgoing control (case 2), type 2 the node
 * itself (case 1), type 3 the incoming control (case 3); other types match no case.
 */
public abstract class DragModeMap {
    /**
     * The length comes from IntOps.copyPrefix(5) and must be at least 3, or the static block below
     * throws. Slots that are not set stay 0, which matches no case.
     */
    public static final int[] cases = new int[IntOps.copyPrefix(5).length];

    static {
        cases[0] = 2;
        cases[1] = 1;
        cases[2] = 3;
    }
}
