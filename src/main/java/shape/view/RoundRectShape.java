/*
 * Stores an event-handler reference, four edge coordinates as separate floats and a closed flag,
 * all final, with copy() rebuilding an equal instance.
 */
package shape.view;

import app.analytics.EventHandler;

public final class RoundRectShape extends Shape {
    public final EventHandler source;
    /**
     * Edges are primitive floats rather than a RectF, so copying them duplicates the values
     * directly.
     */
    public final float left, top, right, bottom;
    public final boolean closed;

    public RoundRectShape(EventHandler source, float l, float t, float r, float b, boolean c) {
        this.source = source;
        this.left = l;
        this.top = t;
        this.right = r;
        this.bottom = b;
        this.closed = c;
    }

    @Override
    public final Shape copy() {
        return new RoundRectShape(source, left, top, right, bottom, closed);
    }
}
