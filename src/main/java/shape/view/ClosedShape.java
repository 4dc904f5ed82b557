/*
 * Bundles an event-handler reference, width, height and a closed flag in final fields, and copy()
 * returns a fresh instance with the same values.
 */
package shape.view;

import app.analytics.EventHandler;

public final class ClosedShape extends Shape {
    public final EventHandler source;
    public final float width, height;
    public final boolean closed;

    public ClosedShape(EventHandler source, float w, float h, boolean c) {
        this.source = source;
        this.width = w;
        this.height = h;
        this.closed = c;
    }

    @Override
    public final Shape copy() {
        // Source is passed by reference, so the original and the copy point to one handler.
        return new ClosedShape(source, width, height, closed);
    }
}
