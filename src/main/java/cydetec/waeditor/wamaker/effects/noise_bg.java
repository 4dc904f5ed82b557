/*
 * Loads a noise texture once in the constructor. Each draw fills the view with it as a repeating
 * shader, scaled so that numberToRepeat tiles fit across the width, and faded by effectAlpha. The
 * setters call invalidate, so a change is redrawn at once.
 */
package cydetec.waeditor.wamaker.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Twin of stripes_bg: covers its whole area with the noise image from assets, repeated in both
 * directions numberToRepeat times across the width and drawn at effectAlpha.
 */
public class noise_bg extends View {
    public int numberToRepeat = 7;
    /**
     * Paint alpha from 0 (invisible) to 255 (opaque).
     */
    public int effectAlpha = 50;
    public final Bitmap noiseBitmap;

    public noise_bg(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Bitmap bitmap = null;
        try {
            // A missing or unreadable asset leaves noiseBitmap null, and onDraw then draws
            // nothing.
            InputStream open = getContext().getAssets().open("effects/noise.png");
            bitmap = BitmapFactory.decodeStream(open);
        } catch (IOException unused) {
        }
        this.noiseBitmap = bitmap;
    }

    public int getEffectAlpha() {
        return this.effectAlpha;
    }

    public int getNumberToRepeat() {
        return this.numberToRepeat;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (this.noiseBitmap == null) {
            return;
        }
        // Tile width in pixels: a 700 px view with numberToRepeat 7 gives 100 px tiles.
        float width = ((float) getWidth()) / ((float) this.numberToRepeat);
        // FILTER_BITMAP_FLAG smooths the texture when it is scaled.
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(this.effectAlpha);
        Shader bitmapShader = new BitmapShader(this.noiseBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        Matrix matrix = new Matrix();
        // A uniform scale keeps the texture's aspect ratio: a 200x300 px bitmap with 100 px tiles
        // gives 0.5 on both axes, so each tile is 100x150 px.
        float scale = width / ((float) this.noiseBitmap.getWidth());
        matrix.setScale(scale, scale);
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);
        // The whole view is one rectangle, and the shader supplies the repeats.
        canvas.drawRect(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), paint);
    }

    public void setEffectAlpha(int i) {
        this.effectAlpha = i;
        invalidate();
    }

    public void setNumberToRepeat(int i) {
        this.numberToRepeat = i;
        invalidate();
    }
}
