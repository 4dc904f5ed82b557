/*
 * Draws a gradient across the whole view and lets the user drag two circular handles that set
 * where the gradient starts and ends. The gradient stores the handle positions in coords as whole
 * percentages of the view size, while startPoint and endPoint hold the same positions in pixels.
 * placeHandles turns percentages into pixels on setGradient and on each size change. onTouchEvent
 * works the other way: it moves a handle, writes the percentages back into coords, redraws and
 * notifies changeListener. onDraw builds the shader from the pixel handles and draws a connecting
 * line with up to four chevron ticks, in a wide dark pass and then a narrow white pass.
 */
package myviews.wallaodd.editor.controls.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import app.editor.actions.BackgroundGradient;

import app.widgets.AngleOffsetPoint;

public class gradientTool_Preview extends View {
    /**
     * Radius in pixels of both handle circles and of their touch area; it is also the gap left
     * between each handle's centre and the connecting line.
     */
    public final int handleRadius = dpToPx(25);
    /**
     * Each tick is a chevron whose arms reach back this far along the line and this far to each
     * side, and each tick needs a slot twice this length.
     */
    public final int tickLength = dpToPx(5);
    /**
     * Pixel position of each handle, kept in step with gradient.coords[0..3] by placeHandles and
     * onTouchEvent.
     */
    public final PointF startPoint = new PointF();
    public final PointF endPoint = new PointF();
    /**
     * Shared by every stroke in onDraw; its colour, alpha, width and style are set again before
     * each pass.
     */
    public final Paint strokePaint;
    public BackgroundGradient gradient = new BackgroundGradient();
    public boolean hasGradient = false;
    /** Told after each handle drag. */
    public Runnable changeListener;
    /**
     * Handle being dragged: 1 is the start handle, 2 is the end handle, -1 is none.
     */
    public int activeHandle = -1;

    public gradientTool_Preview(Context context, AttributeSet attrs) {
        super(context, attrs);
        int dpToPx = dpToPx(5);
        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint hollowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.parseColor("#bdbdbd"));
        hollowPaint.setColor(Color.WHITE);
        // Round caps give rounded ends to the connecting line and to the tick arms.
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Scales by the display density and truncates, so at density 2.0 an input of 25 gives 50.
     * Field initialisers can call it because they run after View's constructor has set the
     * context.
     */
    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, getResources().getDisplayMetrics());
    }

    /**
     * Straight-line distance, for example (0,0) to (3,4) gives 5.
     */
    public static float distance(PointF point1, PointF point2) {
        float xDiff = point1.x - point2.x;
        float yDiff = point1.y - point2.y;
        return (float) Math.sqrt((double) ((xDiff * xDiff) + (yDiff * yDiff)));
    }

    public BackgroundGradient getCurrentGradient() {
        return this.gradient;
    }

    /** Shows and edits the given gradient; its handles start at the gradient's coords. */
    public void setGradient(BackgroundGradient gradient) {
        // The reference is kept rather than copied, so each handle drag changes the caller's
        // gradient object directly.
        this.gradient = gradient;
        this.hasGradient = true;
        // Before layout, getWidth and getHeight are 0 and both handles sit at (0,0); onSizeChanged
        // places them again once the size is known.
        placeHandles();
        invalidate();
    }

    private void placeHandles() {
        // Percent to pixels: with width 400 and coords[0] = 25, the start handle's x is 100.
        this.startPoint.set(getWidth() * this.gradient.coords[0] / 100.0f, getHeight() * this.gradient.coords[1] / 100.0f);
        this.endPoint.set(getWidth() * this.gradient.coords[2] / 100.0f, getHeight() * this.gradient.coords[3] / 100.0f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the handles at the same relative place when the view is resized.
        placeHandles();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect canvasRect = new Rect(0, 0, getWidth(), getHeight());
        // Until setGradient has been called, the view draws nothing.
        if (this.hasGradient) {
            Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            PointF startPoint = this.startPoint;
            PointF endPoint = this.endPoint;
            BackgroundGradient gradient = this.gradient;
            // The shader runs between the two handle centres in view pixels, so the preview
            // matches the handles.
            gradientPaint.setShader(gradient.createShader(startPoint.x, startPoint.y, endPoint.x, endPoint.y));
            canvas.drawRect(canvasRect, gradientPaint);
            this.strokePaint.setColor(Color.DKGRAY);
            this.strokePaint.setAlpha(100);
            this.strokePaint.setStrokeWidth((float) dpToPx(4));
            this.strokePaint.setStyle(Paint.Style.STROKE);
            float distBetweenPoints = distance(startPoint, endPoint);
            // Length of the line visible between the two circles: handles 300 px apart with radius
            // 50 leave 200.
            float scaledDistance = distBetweenPoints - ((float) (this.handleRadius * 2));
            // Number of tick slots that fit, capped at 4, and 0 once the circles touch or overlap.
            // For example, 200 px with tickLength 10 gives 10, which is capped to 4.
            int numTicks = scaledDistance > 0.0f ? Math.min(4, (int) (scaledDistance / ((float) (this.tickLength * 2)))) : 0;
            double lineAngle = Math.atan2((double) (endPoint.y - startPoint.y), (double) (endPoint.x - startPoint.x));
            AngleOffsetPoint startAngleOffset = new AngleOffsetPoint(lineAngle, startPoint);
            // Adds a quarter turn (π/2) so the tick arms spread perpendicular to the line.
            double tickAngle = lineAngle + 1.5707963267948966;
            // Spacing between ticks; it is read only inside the tick loops, and those loops do not
            // run when numTicks is 0.
            float startTickOffset = scaledDistance / ((float) numTicks);
            PointF startLinePoint = new PointF();
            // The line starts at the edge of the start circle and ends at handleRadius +
            // scaledDistance, which is the near edge of the end circle.
            startLinePoint.set(startAngleOffset.offset((float) this.handleRadius));
            PointF endLinePoint = new PointF();
            endLinePoint.set(startAngleOffset.offset(((float) this.handleRadius) + scaledDistance));
            // Dark outline pass
            for (int i = 1; i <= numTicks; i++) {
                // The i-th tick lies i spacings past the start circle's edge, so the last tick
                // lands on the end circle's edge.
                float currentOffset = (startTickOffset * ((float) i)) + ((float) this.handleRadius);
                PointF tickEdge1 = new PointF();
                // The arm base is found by stepping back tickLength along the line; from there
                // tickLength to each side gives the two arm ends.
                tickEdge1.set(startAngleOffset.offset(currentOffset - ((float) this.tickLength)));
                PointF tickStart = new PointF();
                tickStart.set(startAngleOffset.offset(currentOffset));
                PointF tickEndPoint = new PointF();
                AngleOffsetPoint edgeAngleOffset = new AngleOffsetPoint(tickAngle, tickEdge1);
                tickEndPoint.set(edgeAngleOffset.offset((float) this.tickLength));
                // Both arms start at the tip on the line, which forms a chevron pointing toward
                // the end handle.
                canvas.drawLine(tickStart.x, tickStart.y, tickEndPoint.x, tickEndPoint.y, this.strokePaint);
                tickEndPoint.set(edgeAngleOffset.offset((float) (this.tickLength * -1)));
                canvas.drawLine(tickStart.x, tickStart.y, tickEndPoint.x, tickEndPoint.y, this.strokePaint);
            }
            canvas.drawLine(startLinePoint.x, startLinePoint.y, endLinePoint.x, endLinePoint.y, this.strokePaint);
            this.strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            // FILL_AND_STROKE fills the handle discs with the same translucent dark grey used for
            // the outline.
            canvas.drawCircle(startPoint.x, startPoint.y, (float) this.handleRadius, this.strokePaint);
            canvas.drawCircle(endPoint.x, endPoint.y, (float) this.handleRadius, this.strokePaint);
            // White inner pass
            this.strokePaint.setColor(Color.WHITE);
            this.strokePaint.setAlpha(230);
            // Half the dark pass's 4dp width, so about 1dp of dark stays visible on each side as
            // an outline.
            this.strokePaint.setStrokeWidth((float) dpToPx(2));
            this.strokePaint.setStyle(Paint.Style.STROKE);
            for (int i = 1; i <= numTicks; i++) {
                float currentOffset = (startTickOffset * ((float) i)) + ((float) this.handleRadius);
                PointF tickEdge1 = new PointF();
                tickEdge1.set(startAngleOffset.offset(currentOffset - ((float) this.tickLength)));
                PointF tickStart = new PointF();
                tickStart.set(startAngleOffset.offset(currentOffset));
                PointF tickEndPoint = new PointF();
                AngleOffsetPoint edgeAngleOffset = new AngleOffsetPoint(tickAngle, tickEdge1);
                tickEndPoint.set(edgeAngleOffset.offset((float) this.tickLength));
                canvas.drawLine(tickStart.x, tickStart.y, tickEndPoint.x, tickEndPoint.y, this.strokePaint);
                tickEndPoint.set(edgeAngleOffset.offset((float) (this.tickLength * -1)));
                canvas.drawLine(tickStart.x, tickStart.y, tickEndPoint.x, tickEndPoint.y, this.strokePaint);
            }
            canvas.drawLine(startLinePoint.x, startLinePoint.y, endLinePoint.x, endLinePoint.y, this.strokePaint);
            this.strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawCircle(startPoint.x, startPoint.y, (float) this.handleRadius, this.strokePaint);
            canvas.drawCircle(endPoint.x, endPoint.y, (float) this.handleRadius, this.strokePaint);
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.strokePaint.setColor(Color.DKGRAY);
            // A small dark ring at a quarter of the radius (integer division) marks each handle's
            // centre.
            canvas.drawCircle(startPoint.x, startPoint.y, (float) (this.handleRadius / 4), this.strokePaint);
            canvas.drawCircle(endPoint.x, endPoint.y, (float) (this.handleRadius / 4), this.strokePaint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Touches are clamped to the view bounds, so handles stay inside the view and the stored
        // percentages stay within 0..100.
        PointF touchPoint = new PointF(Math.min(Math.max(0.0f, event.getX()), (float) getWidth()), Math.min(Math.max(0.0f, event.getY()), (float) getHeight()));
        // The mask removes the pointer-index bits, so only the action type is compared.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        PointF p1 = this.startPoint;
        PointF p2 = this.endPoint;
        if (action == MotionEvent.ACTION_DOWN) {
            boolean touchStart = distance(touchPoint, p1) <= ((float) this.handleRadius);
            // When both circles cover the touch, the start handle wins.
            boolean touchEnd = !touchStart && distance(touchPoint, p2) <= ((float) this.handleRadius);
            this.activeHandle = touchStart ? 1 : touchEnd ? 2 : -1;
        } else if (action == MotionEvent.ACTION_UP) {
            this.activeHandle = -1;
        } else if (action == MotionEvent.ACTION_MOVE && this.activeHandle != -1) {
            if (this.activeHandle == 1) {
                p1.set(touchPoint);
            } else if (this.activeHandle == 2) {
                p2.set(touchPoint);
            }
            // Store handle positions as percentages of the view size
            BackgroundGradient gradient = this.gradient;
            // Truncates to whole percent: x = 199.9 in width 400 gives 49. The pixel handles stay
            // exact until placeHandles runs again.
            gradient.coords[0] = (int) ((p1.x / ((float) getWidth())) * 100.0f);
            gradient.coords[1] = (int) ((p1.y / ((float) getHeight())) * 100.0f);
            gradient.coords[2] = (int) ((p2.x / ((float) getWidth())) * 100.0f);
            gradient.coords[3] = (int) ((p2.y / ((float) getHeight())) * 100.0f);
            invalidate();
            // Runs after every move that drags a handle, not only when the finger lifts.
            if (this.changeListener != null) {
                this.changeListener.run();
            }
        }
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view.
        return true;
    }

}
