/*
 * Holds one touch that the canvas passes to a layer. update is called for each MotionEvent, so one
 * instance is reused.
 */
package app.editor.actions;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch handed by the canvas to one of its layers: raw screen coordinates, the position in the
 * layer's own (unrotated, unscaled) coordinates, and the masked action.
 */
public final class TouchEvent {
    public float rawX;
    public float rawY;
    public float localX;
    public float localY;
    public int action;

    /** Reads a touch that the parent of child received. */
    public void update(MotionEvent event, View child) {
        this.rawX = event.getRawX();
        this.rawY = event.getRawY();
        this.action = event.getActionMasked();
        // The event is in parent coordinates, so the child's offset is removed first. After that
        // the inverse of the child's rotation and scale matrix brings the point into unrotated
        // local space.
        float[] point = {event.getX() - child.getLeft(), event.getY() - child.getTop()};
        Matrix inverse = new Matrix();
        // A matrix that cannot be inverted, such as one with scale 0, leaves the point as a plain
        // offset from the child's corner.
        if (child.getMatrix().invert(inverse)) {
            inverse.mapPoints(point);
        }
        this.localX = point[0];
        this.localY = point[1];
    }
}
