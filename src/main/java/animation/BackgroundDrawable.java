/*
 * Paints one dark rounded rectangle over the drawable's bounds, minus the space a textSelector
 * keeps for its handles. The space comes from the view's handleBounds on every draw, so a resized
 * handle shows on the next frame. Alpha and colour filter go straight to the single paint.
 */
package animation;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import cydetec.waeditor.wamaker.controls.widgets.textSelector;

/**
 * Background of a textSelector: a dark rounded box behind the text, inside the room kept for the
 * selection handles.
 */
public final class BackgroundDrawable extends Drawable {
    public final textSelector view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BackgroundDrawable(textSelector view) {
        this.view = view;
        this.paint.setColor(0xFF2B2B2B);
    }

    @Override
    public void draw(Canvas canvas) {
        // The 6 dp corner radius is converted with the current display density, so at density 2 it
        // is 12 px.
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, view.getResources().getDisplayMetrics());
        RectF box = new RectF(getBounds());
        // Half a handle is trimmed from each side and from the bottom only: bounds 0,0,300,120
        // with a 40 by 40 handle give a box of 20,0,280,100.
        box.inset(view.handleBounds.width() / 2.0f, 0);
        box.bottom -= view.handleBounds.height() / 2.0f;
        canvas.drawRoundRect(box, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
