/*
 * Applies a perspective setting, made of an enabled flag and four corner points, when run. A
 * callerIndex of 0 applies it to the current text overlay, and any other value applies it to the
 * current shape.
 */
package app.editor.controls;

import android.graphics.PointF;

import app.curve.ShapeView;
import textoverlay.TextOverlayView;

public final class PerspectiveRunnable implements Runnable {

    public final boolean enabled;
    public final PointF pointA;
    public final PointF pointB;
    public final PointF pointC;
    public final PointF pointD;
    public final int callerIndex;
    public final EditorFragment owner;

    public PerspectiveRunnable(EditorFragment owner, boolean enabled, PointF pointA, PointF pointB, PointF pointC, PointF pointD, int callerIndex) {
        this.callerIndex = callerIndex;
        this.owner = owner;
        this.enabled = enabled;
        this.pointA = pointA;
        this.pointB = pointB;
        this.pointC = pointC;
        this.pointD = pointD;
    }

    @Override
    public void run() {
        // The target is looked up when the runnable runs, not when it is built, so it is whichever
        // item is current at that moment.
        switch (callerIndex) {
            case 0:
                EditorFragment owner = this.owner;
                int i = EditorFragment.defaultValue;
                // The flag is set before the points, in the same order in both branches.
                owner.currentText().setPerspectiveEnabled(this.enabled);
                owner.currentText().setPerspectivePoints(this.pointA, this.pointB, this.pointC, this.pointD);
                break;
            default:
                EditorFragment owner2 = this.owner;
                int i2 = EditorFragment.defaultValue;
                owner2.currentShape().setPerspectiveEnabled(this.enabled);
                owner2.currentShape().setPerspectivePoints(this.pointA, this.pointB, this.pointC, this.pointD);
                break;
        }
    }
}
