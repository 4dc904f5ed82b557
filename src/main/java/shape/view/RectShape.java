/*
 * Pairs an event-handler reference with a rectangle, and copy() gives the copy its own RectF.
 */
package shape.view;

import android.graphics.RectF;
import app.analytics.EventHandler;

public final class RectShape extends Shape {
    public final EventHandler source;
    public final RectF bounds;

    public RectShape(EventHandler source, RectF bounds) {
        this.source = source;
        // The given RectF is stored, not copied, so later edits by the caller change these bounds.
        this.bounds = bounds;
    }

    @Override
    public final Shape copy() {
        // A new RectF keeps the copy and the original from sharing mutable bounds.
        return new RectShape(source, new RectF(bounds.left, bounds.top, bounds.right, bounds.bottom));
    }
}
