/*
 * Paints a radial gradient over the whole view. The gradient is rebuilt on every onDraw from the
 * current fields. The colour and alpha setters call invalidate; the public centerX, centerY and
 * radius fields do not, so whoever changes those must trigger the redraw.
 */
package vignette;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.view.View;

/**
 * Vignette over the editor canvas: clear in the middle, darkening towards the edges to the
 * vignette colour at vignetteAlpha. centerX, centerY and radius are in pixels; 0 means the middle
 * of the view and a radius reaching its corners.
 */
public final class VignetteView extends View {
    public int centerX;
    public int centerY;
    public int radius;
    public int vignetteAlpha;
    private int vignetteColor = Color.BLACK;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VignetteView(Context context) {
        super(context);
    }

    public int getVignetteColor() {
        return vignetteColor;
    }

    /** The vignette alpha, 0 to 255. */
    public int getVignetteAlpha() {
        return vignetteAlpha;
    }

    public void setVignetteColor(int color) {
        this.vignetteColor = color;
        invalidate();
    }

    public void setVignetteAlpha(int alpha) {
        this.vignetteAlpha = alpha;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // The view has not been laid out yet; a zero size would give a zero radius, which
        // RadialGradient rejects.
        if (w == 0 || h == 0) {
            return;
        }
        float cx = centerX != 0 ? centerX : w / 2.0f;
        float cy = centerY != 0 ? centerY : h / 2.0f;
        // Example: a 1080×1920 view with no radius set uses hypot(540, 960), about 1101, which
        // reaches the corners.
        float r = radius != 0 ? radius : (float) Math.hypot(w / 2.0f, h / 2.0f);
        // The colour's own alpha is replaced by vignetteAlpha.
        int edge = Color.argb(vignetteAlpha, Color.red(vignetteColor), Color.green(vignetteColor), Color.blue(vignetteColor));
        // The gradient stays fully transparent up to 45% of the radius and then fades to the edge
        // colour; CLAMP keeps the edge colour beyond the radius.
        paint.setShader(new RadialGradient(cx, cy, r, new int[]{Color.TRANSPARENT, Color.TRANSPARENT, edge},
                new float[]{0.0f, 0.45f, 1.0f}, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, paint);
    }
}
