/*
 * Keeps four corners in view pixels and converts them to and from fractions of bounds: setPoints
 * and setPointsInRect turn fractions into pixels, and the listener gets pixels turned back into
 * fractions. A touch picks a corner on ACTION_DOWN, moves it on ACTION_MOVE, and rolls the move
 * back if the shape would stop being convex. setComponentReference locks rotation on the edited
 * shape, and detach unlocks it, hides the view and drops the component and listener. The corner
 * and saved PointF objects, bounds and handlePaint are used without null checks, so they must be
 * set before drawing or touching.
 */
package app.curve;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import app.editor.actions.BaseShapeView;
import app.editor.actions.FileUtils;

import textoverlay.TextOverlayView;

/**
 * PerspectiveView is a touch-draggable quadrilateral overlay.
 *
 * Allows the user to drag each corner point independently to adjust the perspective distortion
 * of a shape in real-time.
 */
public final class PerspectiveView extends View {

    public BaseShapeView component;
    /**
     * Corner positions in view pixels, changed in place by setPoints, setPointsInRect and
     * dragging.
     */
    public PointF topLeft, topRight, bottomRight, bottomLeft;

    /**
     * Copy of all four corners taken before each move, restored if the move breaks convexity.
     */
    public PointF savedTopLeft, savedTopRight, savedBottomRight, savedBottomLeft;

    /**
     * Dragged corner: 1 top-left, 2 top-right, 3 bottom-right, 4 bottom-left; -1 after ACTION_UP.
     * Any other value moves nothing, and a DOWN that hits no corner keeps the old value.
     */
    public int dragIndex;
    public Paint handlePaint;
    public int handleRadius;
    /**
     * Half the side of the square hit box around each corner.
     */
    public int hitRadius;
    public int handleStrokeColor;
    public int handleFillColor;

    /**
     * Reference rectangle for fraction conversion; a zero width or height gives infinite or NaN
     * fractions to the listener.
     */
    public RectF bounds;
    public PerspectiveListener listener;

    public PerspectiveView(Context context) {
        super(context);
    }

    /**
     * Square of side 2 * hitRadius around the point: (50,50) with radius 20 gives (30,30)-(70,70).
     * The inset is by zero, so it leaves the rectangle unchanged.
     */
    public static RectF pointBounds(PointF point, float hitRadius) {
        float left = point.x;
        float top = point.y;
        RectF rectF = new RectF(
                left - hitRadius,
                top - hitRadius,
                left + hitRadius,
                top + hitRadius);
        float dH = rectF.height() * 0;
        float dW = rectF.width() * 0;
        rectF.inset(dW, dH);
        return rectF;
    }

    /**
     * Undoes setComponentReference: clears the lock flags and, where the rotation flag was set,
     * clears it and reapplies the stored rotation. A component of any other type only loses its
     * reference.
     */
    public final void detach() {
        setVisibility(GONE);
        BaseShapeView base = this.component;
        if (base != null) {
            if (base instanceof ShapeView) {
                ShapeView shape = (ShapeView) base;
                shape.rotation3dDisabled = false;
                
                if (shape.rotationDisabled) {
                    shape.rotationDisabled = false;
                    shape.setRotationAngle(shape.rotation, false);
                }

                shape.invalidate();

            } else if (base instanceof TextOverlayView) {
                TextOverlayView shape = (TextOverlayView) base;
                shape.rotationLocked = false;
                shape.perspectiveHidden = false;

                if (shape.rotationSnapOff) {
                    shape.rotationSnapOff = false;
                    shape.setRotationDegrees(shape.rotation);
                }

                shape.invalidate();
            }
        }

        this.component = null;
        this.listener = null;
    }

    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * One Paint draws both passes: the 2 dp outline is centred on the handle's edge, and the fill
     * drawn after it at the same radius covers its inner half, leaving a 1 dp ring outside
     * handleRadius.
     */
    public final void drawHandle(Canvas canvas, PointF point) {
        Paint outline = this.handlePaint;
        outline.setColor(handleStrokeColor);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(dpToPx(2));
        canvas.drawCircle(point.x, point.y, handleRadius, outline);
        Paint fill = this.handlePaint;
        fill.setStyle(Paint.Style.FILL);
        fill.setColor(handleFillColor);
        canvas.drawCircle(point.x, point.y, handleRadius, fill);
    }

    /**
     * Needs bounds set first. With bounds (100,200)-(300,600), a corner at (0.25,0.5) lands at
     * (100 + 50, 200 + 200) = (150,400).
     */
    public final void setPoints(PointF tl, PointF tr, PointF br, PointF bl) {

        this.topLeft.set(bounds.left + tl.x * bounds.width(), bounds.top + tl.y * bounds.height());
        this.topRight.set(bounds.left + tr.x * bounds.width(), bounds.top + tr.y * bounds.height());

        this.bottomRight.set(bounds.left + br.x * bounds.width(), bounds.top + br.y * bounds.height());
        this.bottomLeft.set(bounds.left + bl.x * bounds.width(), bounds.top + bl.y * bounds.height());

        this.invalidate();
    }

    public final void setPointsInRect(PointF tl, PointF tr, PointF br, PointF bl, RectF rect) {

        // Copied, so later changes to the caller's rectangle do not shift the corners or the
        // listener's fractions.
        bounds = new RectF(rect);

        this.topLeft.set(rect.left + tl.x * rect.width(), rect.top + tl.y * rect.height());
        this.topRight.set(rect.left + tr.x * rect.width(), rect.top + tr.y * rect.height());

        this.bottomRight.set(rect.left + br.x * rect.width(), rect.top + br.y * rect.height());
        this.bottomLeft.set(rect.left + bl.x * rect.width(), rect.top + bl.y * rect.height());

        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Path perspectiveRect = new Path();
        PointF startPoint = topLeft;
        perspectiveRect.moveTo(startPoint.x, startPoint.y);
        perspectiveRect.lineTo(topRight.x, topRight.y);
        perspectiveRect.lineTo(bottomRight.x, bottomRight.y);
        perspectiveRect.lineTo(bottomLeft.x, bottomLeft.y);
        perspectiveRect.close();

        // Translucent white fill (alpha 60) first, then the same paint switched to a 1 dp outline
        // in the handle stroke colour, which the grid lines also use.
        Paint perspectiveShader = new Paint(Paint.ANTI_ALIAS_FLAG);
        perspectiveShader.setARGB(60, 255, 255, 255);
        canvas.drawPath(perspectiveRect, perspectiveShader);
        perspectiveShader.setStrokeWidth(dpToPx(1));
        perspectiveShader.setStyle(Paint.Style.STROKE);
        perspectiveShader.setColor(handleStrokeColor);
        canvas.drawPath(perspectiveRect, perspectiveShader);

        // Each side is split into 6 equal steps. The loop runs on divX only, so changing divY
        // alone changes the spacing of one set of grid lines but not how many there are.
        float divX = 6, divY = 6;

        PointF shaderLeftTilt = new PointF(
                (bottomLeft.x - startPoint.x) / divX,
                (bottomLeft.y - startPoint.y) / divX);
        PointF shaderRightTilt = new PointF(
                (bottomRight.x - topRight.x) / divX,
                (bottomRight.y - topRight.y) / divX);
        PointF shaderTopTilt = new PointF(
                (topRight.x - startPoint.x) / divY,
                (topRight.y - startPoint.y) / divY);
        PointF shaderBottomTilt = new PointF(
                (bottomRight.x - bottomLeft.x) / divY,
                (bottomRight.y - bottomLeft.y) / divY);

        // Steps i = 1 to 5 join matching points on opposite sides, giving 5 lines each way that
        // follow the distortion: a left side from (0,0) to (0,60) steps by (0,10).
        for (int i = 1; i < divX; i++) {
            PointF horizontalLeftPoint = new PointF(startPoint.x + i * shaderLeftTilt.x, startPoint.y + i * shaderLeftTilt.y);
            PointF horizontalRightPoint = new PointF(topRight.x + i * shaderRightTilt.x, topRight.y + i * shaderRightTilt.y);

            PointF verticalTopPoint = new PointF(startPoint.x + i * shaderTopTilt.x, startPoint.y + i * shaderTopTilt.y);
            PointF verticalBottomPoint = new PointF(bottomLeft.x + i * shaderBottomTilt.x, bottomLeft.y + i * shaderBottomTilt.y);

            canvas.drawLine(horizontalLeftPoint.x, horizontalLeftPoint.y, horizontalRightPoint.x, horizontalRightPoint.y, perspectiveShader);
            canvas.drawLine(verticalTopPoint.x, verticalTopPoint.y, verticalBottomPoint.x, verticalBottomPoint.y, perspectiveShader);
        }

        // Handles are drawn last so they sit above the fill and grid.
        drawHandle(canvas, topLeft);
        drawHandle(canvas, topRight);
        drawHandle(canvas, bottomRight);
        drawHandle(canvas, bottomLeft);

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        setFocusable(true);
        setFocusableInTouchMode(true);
        int action = event.getAction();
        PointF bottomLeft = this.bottomLeft;
        PointF bottomRight = this.bottomRight;
        PointF topRight = this.topRight;
        PointF topLeft = this.topLeft;
        if (action == MotionEvent.ACTION_DOWN) {

            // Corners are tested in this order, so when hit boxes overlap the earlier corner wins.
            if (pointBounds(topLeft, this.hitRadius).contains(event.getX(), event.getY())) {
                dragIndex = 1;
            } else if (pointBounds(topRight, this.hitRadius).contains(event.getX(), event.getY())) {
                dragIndex = 2;
            } else if (pointBounds(bottomRight, this.hitRadius).contains(event.getX(), event.getY())) {
                dragIndex = 3;
            } else if (pointBounds(bottomLeft, this.hitRadius).contains(event.getX(), event.getY())) {
                dragIndex = 4;
            }
            invalidate();
        } else if (action == MotionEvent.ACTION_UP) {
            dragIndex = -1;
            invalidate();
        } else if (action == MotionEvent.ACTION_MOVE) {
            PointF newValue = new PointF();
            newValue.set(event.getX(), event.getY());

            // All four corners are copied before the move, so a rollback restores the whole shape.
            this.savedTopLeft.set(topLeft);
            this.savedTopRight.set(topRight);
            this.savedBottomRight.set(bottomRight);
            this.savedBottomLeft.set(bottomLeft);

            if (dragIndex == 1) {
                topLeft.x = newValue.x;
                topLeft.y = newValue.y;
            } else if (dragIndex == 2) {
                topRight.x = newValue.x;
                topRight.y = newValue.y;
            } else if (dragIndex == 3) {
                bottomRight.x = newValue.x;
                bottomRight.y = newValue.y;
            } else if (dragIndex == 4) {
                bottomLeft.x = newValue.x;
                bottomLeft.y = newValue.y;
            }

            // Undo the move if the quadrilateral would no longer be convex
            if (
                    FileUtils.sideOfLine(topLeft, bottomRight, topRight) == FileUtils.sideOfLine(topLeft, bottomRight, bottomLeft) ||
                            FileUtils.sideOfLine(topRight, bottomLeft, topLeft) == FileUtils.sideOfLine(topRight, bottomLeft, bottomRight)
            ) {
                topLeft.set(this.savedTopLeft);
                topRight.set(this.savedTopRight);
                bottomRight.set(this.savedBottomRight);
                bottomLeft.set(this.savedBottomLeft);
            }

            // Sent on every move, even when no corner is dragged or the move was rolled back; this
            // reverses setPoints, so (150,400) in bounds (100,200)-(300,600) becomes (0.25,0.5).
            if (listener != null) {
                listener.onPointsChanged(
                        new PointF((topLeft.x - this.bounds.left) / this.bounds.width(), (topLeft.y - this.bounds.top) / this.bounds.height()),
                        new PointF((topRight.x - this.bounds.left) / this.bounds.width(), (topRight.y - this.bounds.top) / this.bounds.height()),
                        new PointF((bottomRight.x - this.bounds.left) / this.bounds.width(), (bottomRight.y - this.bounds.top) / this.bounds.height()),
                        new PointF((bottomLeft.x - this.bounds.left) / this.bounds.width(), (bottomLeft.y - this.bounds.top) / this.bounds.height()));
            }

            invalidate();
        }
        // Always true, so the rest of the gesture keeps arriving.
        return true;
    }

    /**
     * Does not detach any previous component. For ShapeView, rotationDisabled makes detach redraw it;
     * for TextOverlayView, rotationSnapOff makes detach reapply its rotation.
     */
    public void setComponentReference(BaseShapeView base) {
        this.component = base;
        if (base instanceof ShapeView) {
            ShapeView shapeView = (ShapeView) base;
            shapeView.rotation3dDisabled = false;
            // Setting this flag before reapplying the rotation is what makes detach clear it and
            // rotate the shape again.
            shapeView.rotationDisabled = true;
            shapeView.setRotationAngle(shapeView.rotation, false);
            shapeView.invalidate();
        } else if (base instanceof TextOverlayView) {
            TextOverlayView shape = (TextOverlayView) base;
            shape.perspectiveHidden = false;
            // Setting this flag before reapplying the rotation is what makes detach clear it and
            // reapply the rotation.
            shape.rotationSnapOff = true;
            shape.rotationLocked = true;
            shape.setRotationDegrees(shape.rotation);
            shape.invalidate();
        }
    }

    /**
     * Replaces any previous listener; detach sets it back to null.
     */
    public void setPerspectiveToolInterface(PerspectiveListener listener) {
        this.listener = listener;
    }
}
