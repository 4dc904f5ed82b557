/*
 * Draws a caption along the bottom of the view and, when column and row counts are set, a filled
 * rectangle with the grid's aspect ratio, centered in the square above the caption. onSizeChanged
 * computes every rectangle and the text size. onDraw only paints them, switching both paints
 * between the normal and selected colors according to the view's selected state.
 */
package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public final class SelectableIconView extends View {
    public SelectableIconView(Context context) {
        super(context);
    }

    public String text;
    public int columns, rows, normalColor, selectedColor;
    public float inset;

    /**
     * Both paints must be assigned before the first size change or draw, because both methods use
     * them without a null check.
     */
    public Paint textPaint, gridPaint;
    public RectF bounds, textArea, squareArea, gridArea;

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);

        Paint text = this.textPaint;
        text.setColor(isSelected() ? (selectedColor) : normalColor);

        Paint grid = this.gridPaint;
        grid.setColor(isSelected() ? (selectedColor) : normalColor);

        final RectF bounds = this.bounds;
        if(bounds != null){
            text.setTextAlign(Paint.Align.CENTER);

            float xPos = textArea.centerX();
            float yPos = textArea.centerY();

            // Ascent is negative and descent is positive, so half their sum is the offset from the
            // baseline to the glyphs' middle; subtracting it centers the text vertically on yPos.
            float textOffset = (text.ascent() + text.descent()) / 2;
            float textHeight = yPos - textOffset;

            c.drawText(this.text, xPos, textHeight, text);

            RectF gridRect = this.gridArea;
            if(gridRect != null){
                c.drawRect(gridRect, grid);
            }
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        float widthF = width;
        float heightF = height;
        bounds = new RectF(0,0,widthF,heightF);

        Paint textPaint = this.textPaint;
        textPaint.setTextSize(heightF / 4.0F);

        // The caption takes the bottom fifth of the view. For a 100×200 view, the text area starts
        // at 160 and the text size is 50.
        RectF textRect = new RectF(0,heightF - (heightF / 5),
                widthF,heightF);
        textArea = textRect;

        // This is the largest square that fits above the caption. Continuing the example, min(100,
        // 160) gives 100, and centering it in the top 160 px moves the square to 0,30–100,130.
        float squareSize = Math.min(widthF,textRect.top);
        RectF square = new RectF(0,0,squareSize,
                squareSize);
        squareArea = square;

        square.offset(widthF / 2 - square.centerX(), textRect.top / 2 - squareArea.centerY());

        int columns = this.columns;
        // A count of -1 means there is no grid, and a count of zero is skipped to avoid division
        // by zero; in those cases gridArea keeps its old value, which starts as null so nothing is
        // drawn. With 3 columns and 2 rows in a 100 px square, the cell size is min(33.3, 50) =
        // 33.3, so the grid is 100×66.7 before the inset is applied and it is centered.
        if(columns != -1){
            int rows;
            if((rows = this.rows) != -1 && columns != 0 && rows != 0){
                float maxSizeForEach = Math.min(squareArea.width() / columns, squareArea.height() / rows);
                RectF gridArea = new RectF(0,
                        0, maxSizeForEach * columns, maxSizeForEach * rows);
                this.gridArea = gridArea;
                gridArea.inset(this.inset, this.inset);
                gridArea.offset(squareArea.centerX() - gridArea.centerX(), squareArea.centerY() - gridArea.centerY());
            }
        }
    }
}
