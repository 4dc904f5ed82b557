package app.widgets;

import android.graphics.PointF;

/**
 * Points along a fixed direction from the origin. Cosine and sine are computed once.
 */
public final class AngleOffsetPoint {
    public final PointF origin;
    public final PointF result = new PointF();
    public final float cosAngle;
    public final float sinAngle;

    /**
     * d is in radians. With angle 0 and origin (10,5), an offset of 3 gives (13,5). The origin is
     * kept by reference, so moving it moves later results.
     */
    public AngleOffsetPoint(double d, PointF pointF) {
        this.origin = pointF;
        this.cosAngle = (float) Math.cos(d);
        this.sinAngle = (float) Math.sin(d);
    }

    // Point at distance f from the origin along the angle; the same PointF is reused on every call.
    public final PointF offset(float f) {
        PointF pointF = this.result;
        pointF.set((this.cosAngle * f) + this.origin.x, (f * this.sinAngle) + this.origin.y);
        return pointF;
    }
}
