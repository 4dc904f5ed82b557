package shape.view;

import android.graphics.RectF;
import app.analytics.EventHandler;

public final class ShapeHolder {

    public final RectF bounds = new RectF();
    public final EventHandler state = new EventHandler(2);

    public ShapeHolder(EventHandler source, RectF bounds) {
        // copy fill type and a snapshot of the commands, then rebuild
        state.fillType = source.fillType;
        state.commands = source.snapshot();
        state.rebuildPath();
        // set copies the coordinates, so later edits to the caller's RectF leave this holder's
        // bounds unchanged.
        this.bounds.set(bounds);
    }
}
