/*
 * Draws the track of a gradient slider, taking its sizes, dp conversion and checkered background
 * from the slider it was built with. Each draw lays out one rectangle and shifts the canvas right
 * by half a handle so the track lines up with the handle centres. It then paints two nested frames
 * with the checkered background inside them and restores the canvas afterwards.
 */
package app.widgets;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import myviews.wallaodd.editor.controls.widgets.gradientTool_slider;

public final class GradientTrackDrawable extends Drawable {
    public final Paint paint;
    public final float[] positions = null;
    public final gradientTool_slider slider;
    public final int[] colors = null;

    public GradientTrackDrawable(gradientTool_slider gradienttool_slider) {
        this.slider = gradienttool_slider;
        this.paint = new Paint(1);
    }

    public final void draw(Canvas canvas) {
        gradientTool_slider gradienttool_slider = this.slider;
        // The top starts 2dp down, the right end loses one handle width and the bottom loses one
        // swatch height.
        Rect rect = new Rect(0, gradienttool_slider.dpToPx(2), gradienttool_slider.getWidth() - gradienttool_slider.handleSize, gradienttool_slider.getHeight() - gradienttool_slider.swatchSize);
        Rect rect2 = new Rect(rect);
        canvas.save();
        canvas.translate((float) (gradienttool_slider.handleSize / 2), 0.0f);
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-12303292);
        canvas.drawRect(rect2, paint);
        // Each inset shrinks the box by 1dp on every side, so the next fill leaves a 1dp frame of
        // the previous colour visible.
        rect2.inset(gradienttool_slider.dpToPx(1), gradienttool_slider.dpToPx(1));
        paint.setColor(-3355444);
        canvas.drawRect(rect2, paint);
        rect2.inset(gradienttool_slider.dpToPx(1), gradienttool_slider.dpToPx(1));
        Drawable drawable = gradienttool_slider.checkeredBackground;
        drawable.setBounds(rect2);
        drawable.draw(canvas);
        if (!(this.positions == null || this.colors == null)) {
            this.paint.setShader(new LinearGradient((float) rect.left, (float) rect.top, (float) rect.right, 0.0f, this.colors, this.positions, Shader.TileMode.CLAMP));
            canvas.drawRect(rect2, this.paint);
        }
        canvas.restore();
    }

    public final int getOpacity() {
        return 0;
    }

    public final void setAlpha(int i) {
    }

    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
