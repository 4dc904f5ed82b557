/*
 * Callback that receives the four perspective corners, each as a fraction of PerspectiveView's
 * bounds, after every drag move.
 */
package app.curve;

import android.graphics.PointF;

public interface PerspectiveListener {
    void onPointsChanged(PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft);
}
