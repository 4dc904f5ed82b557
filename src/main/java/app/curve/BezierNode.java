package app.curve;

/**
 * Represents a single node on a Bezier curve path.
 */
public final class BezierNode {

    // First control point of the segment ending at this node
    public float ctrl1X, ctrl1Y;
    // Second control point of the segment ending at this node
    public float ctrl2X, ctrl2Y;
    // Actual anchor point
    public float x, y;
    // Link followed when walking the chain from its first node
    public BezierNode previous = null;
    // Link in the other direction
    public BezierNode next = null;

    /**
     * Takes the first control point, then the second, then the anchor, in that order. Both chain
     * links start null.
     */
    public BezierNode(float ctrl1X, float ctrl1Y, float ctrl2X, float ctrl2Y, float x, float y) {
        this.ctrl1X = ctrl1X;
        this.ctrl1Y = ctrl1Y;
        this.ctrl2X = ctrl2X;
        this.ctrl2Y = ctrl2Y;
        this.x = x;
        this.y = y;
    }
}
