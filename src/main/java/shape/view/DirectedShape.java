/*
 * Carries an event-handler reference, four float measurements and a Path.Direction winding choice,
 * all final, and reproduces them through copy().
 */
package shape.view;

import android.graphics.Path;
import app.analytics.EventHandler;

public final class DirectedShape extends Shape {
    public final EventHandler source;
    public final float width, height, radius, inset;
    /**
     * Path.Direction is an enum, so the copy reuses the same constant.
     */
    public final Path.Direction direction;

    public DirectedShape(EventHandler source, float w, float h, float r, float i, Path.Direction direction) {
        this.source = source;
        this.width = w;
        this.height = h;
        this.radius = r;
        this.inset = i;
        this.direction = direction;
    }

    @Override
    public final Shape copy() {
        // Arguments follow constructor order, radius before inset, so swapping them would silently
        // exchange the two values.
        return new DirectedShape(source, width, height, radius, inset, direction);
    }
}
