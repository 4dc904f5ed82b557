/*
 * Draws guide lines over the editor canvas and snaps dragged positions to them. Two GridLines
 * lists, one per direction, hold the lines, and each line works out its pixel position from this
 * view's current size. While the grid is shown, a drag handler passes each coordinate through
 * snap. snap marks the line it caught as activeLine, which onDraw paints with highlightPaint. The
 * handler must call clearActive when the drag ends, because snap never clears the highlight by
 * itself.
 */
package app.editor.actions;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Guide lines over the editor canvas. While the grid is shown, dragged objects snap to a line
 * within touchSlop pixels; the line they snapped to is drawn highlighted until the drag ends.
 */
public final class ControlsView extends View {
    public GridLines horizontalLines;
    public GridLines verticalLines;
    public GridLine selectedLine;
    /**
     * Set by snap and reset by toggleGrid or clearActive. A position that is not near any line
     * leaves it unchanged, so a highlight can outlast the snap that set it.
     */
    public GridLine activeLine;
    public GridLine hoverLine;
    public GridLine dragLine;
    public float dragX;
    public float dragY;
    /**
     * Greatest distance in pixels at which snap still catches a line. The distance equal to it is
     * included.
     */
    public float touchSlop;
    public Paint linePaint;
    public Paint shadowPaint;
    public Paint highlightPaint;
    public Paint warningPaint;
    public boolean gridShown;
    public boolean snapping;
    public ControlsListener listener;

    public ControlsView(Context context) {
        super(context);
    }

    public void setControlsListener(ControlsListener listener) {
        this.listener = listener;
    }

    /** Shows or hides the grid; snapping follows it. */
    public void toggleGrid() {
        // Snapping is tied to visibility, so a hidden grid never pulls objects. The highlight is
        // dropped so a stale line is not lit when the grid comes back.
        gridShown = !gridShown;
        snapping = gridShown;
        activeLine = null;
        setVisibility(gridShown ? View.VISIBLE : View.GONE);
        if (listener != null) {
            listener.onGridToggled(gridShown);
        }
        invalidate();
    }

    /**
     * The position snapped to the nearest line of one direction (horizontal lines for y), or the
     * position itself when no line is near or snapping is off.
     */
    public float snap(float position, boolean horizontal) {
        if (!snapping) {
            return position;
        }
        GridLines lines = horizontal ? horizontalLines : verticalLines;
        GridLine nearest = null;
        // Starting from touchSlop rather than infinity makes touchSlop the cut-off. Example:
        // touchSlop 10, lines at 100 and 115, position 108 gives distance 8 and then 7, so the
        // result is 115.
        float best = touchSlop;
        if (lines != null) {
            for (GridLine line : lines) {
                float distance = Math.abs(line.position() - position);
                // With <= a tie goes to the later line in the list. For example, 107.5 between
                // lines at 100 and 115 snaps to 115.
                if (distance <= best) {
                    best = distance;
                    nearest = line;
                }
            }
        }
        if (nearest != null) {
            // Redraws only when the caught line changes, so a drag that stays on one line does not
            // invalidate on every move.
            if (activeLine != nearest) {
                activeLine = nearest;
                invalidate();
            }
            return nearest.position();
        }
        return position;
    }

    public void clearActive() {
        if (activeLine != null) {
            activeLine = null;
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A hidden grid draws nothing, even though the line lists are kept.
        if (!gridShown) {
            return;
        }
        drawLines(canvas, horizontalLines);
        drawLines(canvas, verticalLines);
    }

    private void drawLines(Canvas canvas, GridLines lines) {
        if (lines == null) {
            return;
        }
        for (GridLine line : lines) {
            float p = line.position();
            Paint paint = line == activeLine ? highlightPaint : linePaint;
            if (line.horizontal) {
                // The shadow is drawn one pixel lower first so the line itself paints over it. The
                // same applies one pixel to the right for vertical lines.
                canvas.drawLine(0, p + 1, getWidth(), p + 1, shadowPaint);
                canvas.drawLine(0, p, getWidth(), p, paint);
            } else {
                canvas.drawLine(p + 1, 0, p + 1, getHeight(), shadowPaint);
                canvas.drawLine(p, 0, p, getHeight(), paint);
            }
        }
    }
}
