/*
 * Gives every canvas layer a FrameLayout with drawing turned on and a touch hook that declines by
 * default, so a layer takes gestures only if it overrides handleTouch. The two selection fields
 * hold whatever a picking panel has set.
 */
package app.editor.actions;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Base of the movable layers of the editor canvas (texts and shapes) and of their player copies.
 * The canvas hit-tests its layers with handleTouch and hands them the rest of the gesture.
 */
public abstract class BaseShapeView extends FrameLayout {
    /** Rotations that a turned layer snaps to when within 3 degrees. */
    public static final int[] snapAngles = {0, 90, -90, 180, -180};
    /** Set by a tool panel that picks a part of this layer (cleared when the panel closes). */
    public Object selectionCallback;
    public Object selectionData;

    public BaseShapeView(Context context) {
        super(context);
        // ViewGroups skip onDraw by default; clearing willNotDraw lets subclasses draw themselves.
        setWillNotDraw(false);
    }

    /** Handles one touch in canvas terms; true when this layer takes the gesture. */
    public boolean handleTouch(TouchEvent event) {
        return false;
    }
}
