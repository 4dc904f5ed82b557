package app.curve;

import android.graphics.Path;
import android.graphics.PointF;

import app.editor.actions.FileUtils;

/**
 * Arrow endpoint shape — draws a V-shaped arrow at the endpoint.
 */
public final class ArrowEndpoint extends EndpointShape {

    @Override
    public final void draw(Path dst, PointF point, PointF endPoint) {
        // Both wings come from rotateAround with opposite 90-degree angles. close() turns
        // wing-tip-wing into a triangle.
        PointF leftWing = FileUtils.rotatePoint(endPoint, point, 90.0F);
        PointF rightWing = FileUtils.rotatePoint(endPoint, point, -90.0F);
        dst.moveTo(leftWing.x, leftWing.y); // Left wing
        dst.lineTo(endPoint.x, endPoint.y); // Tip
        dst.lineTo(rightWing.x, rightWing.y); // Right wing
        dst.close();
    }
}
