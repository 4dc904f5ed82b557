/*
 * Holds a copy of an EventHandler's fill type and command snapshot, plus a copy of a bounds
 * rectangle, and starts out marked dirty.
 */
package app.curve;

import android.graphics.RectF;

import app.analytics.EventHandler;

public final class ElementState {
    public final EventHandler matrix = new EventHandler(3);
    public final RectF bounds = new RectF();
    public float scale = 1;
    public boolean dirty = false;
    public int state = 0;

    public ElementState(EventHandler mx, RectF r) {
        dirty = true;
        matrix.fillType = mx.fillType;
        matrix.commands = mx.snapshot();
        // Rebuilds the path after the commands are replaced, so the path matches the copied
        // commands.
        matrix.rebuildPath();
        bounds.set(r);
    }
}
