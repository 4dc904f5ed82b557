/*
 * Each touch gesture becomes one StrokeStyle appended to drawings. ACTION_DOWN copies the current
 * curr* settings and starts a fresh Path. ACTION_MOVE passes the point through
 * MainActivity.workArea's snapX/snapY and adds a quadratic segment only once movement passes
 * smoothThreshold. ACTION_UP finishes the path and clears hasOutline. onDraw replays every stroke
 * in order with the single shared strokePaint, resetting its per-stroke state each time, and draws
 * an eraser cursor while an eraser gesture is in progress.
 */
package app.curve;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import java.util.Iterator;
import java.util.LinkedList;

import app.editor.actions.FileUtils;

import cydetec.waeditor.wamaker.MainActivity;

/**
 * Records each touch stroke as a StrokeStyle in drawings and repaints every session on each draw.
 * drawings, strokePaint and both cursor paints must be set before the first draw or touch, because
 * onDraw and onTouch use them without null checks.
 */
public final class FreehandView
        extends View
        implements View.OnTouchListener {
    public final static float baseRadius = FileUtils.dpToPx(3);
    /**
     * Upper end of the smoothThreshold range: setSmoothness maps progress 0 to 0.1 and progress
     * 100 to maxStroke.
     */
    public final static float maxStroke = FileUtils.dpToPx(12);
    /**
     * Minimum x or y movement, in pixels, before a move adds a curve segment; larger values give
     * fewer, longer segments.
     */
    public float smoothThreshold;
    /**
     * Raw list of StrokeStyle objects in drawing order; the last entry is the stroke currently
     * being drawn.
     */
    public LinkedList drawings;
    public PenType penType;
    public Paint strokePaint;

    public Paint cursorFill;
    public Paint cursorStroke;
    /**
     * Latest touch position for every action, also used as the eraser cursor centre.
     */
    public float touchX = 0;
    public float touchY = 0;
    /**
     * True from ACTION_DOWN to ACTION_UP; onDraw shows the eraser cursor only while this is set.
     */
    public boolean drawing = false;
    public int currStrokeColor;
    public int currFillColor;
    public boolean currFillEnabled;
    public boolean currRoundCap;
    public boolean currStrokeEnabled;
    public int currStrokeWidth;

    /**
     * Last point accepted into the path; it serves as the control point of the next quadratic
     * segment.
     */
    public float lastX;
    public float lastY;

    private StrokeStyle getCurrDrawing() {
        if (drawings != null && !drawings.isEmpty()) {
            return (StrokeStyle) drawings.getLast();
        } else
            return null;
    }

    private Path getCurrPath() {
        if (drawings != null && !drawings.isEmpty()) {
            return ((StrokeStyle) drawings.getLast()).path;
        } else
            return null;
    }

    public FreehandView(Context context) {
        super(context);
    }

    public int getCurrStrokeWidth() {
        return currStrokeWidth;
    }

    /**
     * Inverse of setSmoothness: with maxStroke 12, threshold 6.05 gives (5.95 / 11.9) * 100 = 50;
     * the int cast truncates, so a float result just under a whole number drops by one.
     */
    public int getSmoothness() {
        return (int) (((smoothThreshold - 0.1f) / (maxStroke - 0.1f)) * 100);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        StrokeStyle currDrawing;
        Path currPath;
        int currStrokeWidth2;

        // Strokes are painted in insertion order, so later strokes cover earlier ones and an
        // eraser stroke clears the pixels of strokes drawn before it.
        for (Iterator it = drawings.iterator(); it.hasNext(); ) {
            currDrawing = (StrokeStyle) it.next();

            // Set the right mode for eraser, normal paint
            strokePaint.setXfermode(currDrawing.penType == PenType.eraser
                    ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                    : null);

            // The paint is shared, so style is reset each pass; a round-cap stroke is filled only
            // after ACTION_UP clears hasOutline, and is outlined while still being drawn.
            strokePaint.setStyle(Paint.Style.STROKE);
            if (currDrawing.roundCap && !currDrawing.hasOutline)
                strokePaint.setStyle(Paint.Style.FILL);

            currStrokeWidth2 = currDrawing.strokeWidth;
            // Dash intervals grow with width: width 10 gives 20 on and 30 off.
            if (currDrawing.fillEnabled)
                strokePaint.setPathEffect(new DashPathEffect(new float[]{currStrokeWidth2 + 10, currStrokeWidth2 + 20}, 0));

            // Round-cap strokes always use width 4, whatever strokeWidth they were recorded with.
            strokePaint.setStrokeWidth(currDrawing.roundCap ? 4 : currStrokeWidth2);
            strokePaint.setColor(currDrawing.strokeColor);

            currPath = currDrawing.path;

            // An enabled stroke gets an extra pass with a fixed blur radius of 11 beneath the main
            // pass.
            if (currDrawing.strokeEnabled) {
                strokePaint.setMaskFilter(new BlurMaskFilter(11, BlurMaskFilter.Blur.NORMAL));
                canvas.drawPath(currPath, strokePaint);
            }

            // fillColor is used here as a blur radius; 0 means no mask filter. Mask filter and
            // path effect are cleared afterwards so the next stroke starts plain, while xfermode
            // and style are reset at the top of the loop.
            strokePaint.setMaskFilter(currDrawing.fillColor != 0 ? new BlurMaskFilter(currDrawing.fillColor, BlurMaskFilter.Blur.NORMAL) : null);
            canvas.drawPath(currPath, strokePaint);
            strokePaint.setMaskFilter(null);
            strokePaint.setPathEffect(null);
        }

        // Radius is half the current width setting, not the stroke's own recorded width: width 20
        // gives a 10 px circle, fill first, then outline over it.
        if (drawing && penType == PenType.eraser) {
            canvas.drawCircle(touchX, touchY, (currStrokeWidth * 0.5f), cursorFill);
            canvas.drawCircle(touchX, touchY, (currStrokeWidth * 0.5f), cursorStroke);
        }
    }

    /**
     * Each ACTION_DOWN copies the current settings into a new StrokeStyle, so later setter calls
     * affect only future strokes. Returning true keeps the rest of the gesture coming.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Recorded before the switch so the eraser cursor follows every action.
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                StrokeStyle newDrawing = new StrokeStyle();
                newDrawing.hasOutline = true;
                newDrawing.fillColor = currFillColor;
                newDrawing.strokeColor = currStrokeColor;
                newDrawing.fillEnabled = currFillEnabled;
                newDrawing.roundCap = currRoundCap;
                newDrawing.strokeEnabled = currStrokeEnabled;
                newDrawing.path = new Path();
                newDrawing.strokeWidth = currStrokeWidth;
                newDrawing.penType = penType;
                drawings.add(newDrawing);
                // The new stroke was just appended, so this returns its own path and the check
                // passes.
                if (getCurrPath() != null) {
                    getCurrPath().reset();
                    getCurrPath().moveTo(touchX, touchY);

                    //update drawn point
                    lastX = touchX;
                    lastY = touchY;
                }

                drawing = true;
                invalidate();
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                // Move points are snapped through workArea, while the DOWN point uses the raw
                // touch position.
                float newX = MainActivity.workArea.snapX(touchX, 0f, false);
                float newY = MainActivity.workArea.snapY(touchY, 0f, false);

                Path currPath = getCurrPath();
                if (currPath != null) {
                    float dx = Math.abs(newX - lastX);
                    float dy = Math.abs(newY - lastY);

                    // With threshold 5, last (10,10) and new (13,17): dy = 7 passes, so a curve
                    // ends at (11.5,13.5) and last becomes (13,17). Smaller moves are dropped
                    // without updating last, so they add up against the old point.
                    if (dx >= smoothThreshold || dy >= smoothThreshold) {
                        // The previous point is the control and the midpoint is the end, so the
                        // curve passes through midpoints and rounds corners.
                        currPath.quadTo(lastX, lastY, (newX + lastX) / 2, (newY + lastY) / 2);

                        //Update last point
                        lastX = newX;
                        lastY = newY;
                    }
                }

                invalidate();
            }
            break;
            case MotionEvent.ACTION_UP: {
                // draw final line
                Path currPath = getCurrPath();
                if (currPath != null) {
                    // Closes the gap from the last midpoint to the last accepted point; movement
                    // after that point that stayed under the threshold is not added.
                    currPath.lineTo(lastX, lastY);
                }

                // remove outline
                StrokeStyle currDrawing = getCurrDrawing();
                if (currDrawing != null) {
                    // Clearing this lets onDraw fill a finished round-cap stroke.
                    currDrawing.hasOutline = false;
                }

                // hide the eraser cursor
                drawing = false;

                // The work area is told about the release only after the stroke is finished.
                MainActivity.workArea.onTouchUp();
            }
            invalidate();
            break;
        }
        // Returns true for every action, including those the switch ignores, so the gesture keeps
        // being delivered.
        return true;
    }

    public void setCurrColor(int currStrokeColor) {
        this.currStrokeColor = currStrokeColor;
    }

    /**
     * The value stored here is what onDraw uses as the blur radius for new strokes.
     */
    public void setCurrBlur(int currBlur) {
        this.currFillColor = currBlur;
    }

    public void setCurrPenType(PenType currPenType) {
        this.penType = currPenType;
    }

    public void setCurrStrokeWidth(int currStrokeWidth) {
        this.currStrokeWidth = currStrokeWidth;
    }

    /**
     * The value stored here makes onDraw apply the dash effect to new strokes.
     */
    public void setCurrDashed(boolean currFillened) {
        this.currFillEnabled = currFillened;
    }

    /**
     * The value stored here makes onDraw add the extra blur-11 pass to new strokes.
     */
    public void setCurrNeon(boolean currStrokeEnabled) {
        this.currStrokeEnabled = currStrokeEnabled;
    }

    /**
     * The value stored here makes new strokes use width 4 and be filled once finished.
     */
    public void setCurrFill(boolean currNeonOutline) {
        this.currRoundCap = currNeonOutline;
    }

    public void setSmoothness(int progress) {
        // Progress 50 with maxStroke 12 gives 0.1 + 11.9 * 50 / 100 = 6.05.
        smoothThreshold = 0.1f + (maxStroke - 0.1f) * progress / 100;
    }
}
