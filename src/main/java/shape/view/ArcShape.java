/*
 * Holds an event-handler reference with width, height and radius as final values, and rebuilds an
 * equal instance through copy().
 */
package shape.view;

import app.analytics.EventHandler;

public final class ArcShape extends Shape {
    public final EventHandler source;
    public final float width, height, radius;

    public ArcShape(EventHandler source, float w, float h, float r) {
        this.source = source;
        this.width = w;
        this.height = h;
        this.radius = r;
    }

    @Override
    public final Shape copy() {
        // The copy shares the same source object; only the three floats are duplicated.
        return new ArcShape(source, width, height, radius);
    }
}
