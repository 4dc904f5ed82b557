package app.curve;

import android.graphics.Path;
import android.graphics.PointF;

/**
 * No-endpoint shape — draws nothing.
 */
public final class NoEndpoint extends EndpointShape {

    /**
     * Leaves dst unchanged, so the curve ends without any shape.
     */
    @Override
    public final void draw(Path dst, PointF point, PointF endPoint) {
        // Draw nothing
    }
}
