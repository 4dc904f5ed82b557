package app.curve;

import android.graphics.Path;
import android.graphics.PointF;

/**
 * Base for the shapes drawn at the end of a curve.
 */
public abstract class EndpointShape {

    /**
     * The order fixes each shape's position in this array. Only NoEndpoint and ArrowEndpoint are
     * concrete.
     */
    public static final Class[] shapeClasses = {
            NoEndpoint.class,
            ArrowEndpoint.class,
            CircleEndpoint.class,
            SquareEndpoint.class,
            DiamondEndpoint.class,
            BarEndpoint.class,
            OpenEndpoint.class
    };

    /**
     * Draw the endpoint shape onto the given Path.
     *
     * @param dst      The Path to draw into.
     * @param point    The anchor point.
     * @param endPoint The control/offset point that defines orientation.
     */
    public abstract void draw(Path dst, PointF point, PointF endPoint);
}
