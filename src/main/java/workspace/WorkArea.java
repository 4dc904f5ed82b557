/*
 * Holds the editor's views in public fields that are set from outside, and reads every size from
 * the container. All the width and height getters return the container's current size, or 0 while
 * no container is set. The snap methods pass a position through ControlsView.snap: they first
 * shift it by half the object's size when the centre should snap, then shift back. onTouchUp
 * clears the guide highlight once a drag ends.
 */
package workspace;

import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import app.editor.actions.ControlsView;
import cydetec.waeditor.wamaker.Image.BackgroundImageHolder;
import cydetec.waeditor.wamaker.ZoomWidget;
import editor.LayerList;

/**
 * Geometry of the editor canvas (the working area), and snapping of dragged positions to the
 * guide lines of its ControlsView.
 */
public final class WorkArea {
    public FrameLayout container;
    public ZoomWidget zoomWidget;
    public ScrollView layersScroll;
    public LayerList canvasLayout;
    public BackgroundImageHolder background;
    public ControlsView controlsView;

    public int getAreaWidth() {
        // A container that is set but not yet laid out also reports 0.
        return container != null ? container.getWidth() : 0;
    }

    public int getAreaHeight() {
        return container != null ? container.getHeight() : 0;
    }

    /** The container size; shapes store it so they can rescale when the canvas size changes. */
    public int getContainerWidth() {
        return getAreaWidth();
    }

    public int getContainerHeight() {
        return getAreaHeight();
    }

    public int getCanvasWidth() {
        return getAreaWidth();
    }

    public int getCanvasHeight() {
        return getAreaHeight();
    }

    public int width() {
        return getAreaWidth();
    }

    public int height() {
        return getAreaHeight();
    }

    public PointF getCenterPoint() {
        // For example a 1080 x 1920 area gives (540, 960); the halves are floats, so an odd size
        // gives a .5 centre.
        return new PointF(getAreaWidth() / 2.0f, getAreaHeight() / 2.0f);
    }

    /**
     * A dragged x position snapped to the nearest vertical guide line while the grid snaps.
     * halfSize is half the dragged object's width; with centered the object's centre (x +
     * halfSize) snaps, otherwise x itself.
     */
    public float snapX(float x, float halfSize, boolean centered) {
        ControlsView controls = controlsView;
        if (controls == null) {
            return x;
        }
        // Example: with x 100, halfSize 50 and centered, the centre 150 is passed in; if snap
        // returns 160, the result is 110, so the object keeps its offset from its centre.
        float offset = centered ? halfSize : 0.0f;
        return controls.snap(x + offset, false) - offset;
    }

    public float snapY(float y, float halfSize, boolean centered) {
        ControlsView controls = controlsView;
        if (controls == null) {
            return y;
        }
        // The second argument of snap is true for this vertical axis and false in snapX.
        float offset = centered ? halfSize : 0.0f;
        return controls.snap(y + offset, true) - offset;
    }

    /** Ends a drag: the highlighted guide line goes back to normal. */
    public void onTouchUp() {
        if (controlsView != null) {
            controlsView.clearActive();
        }
    }
}
