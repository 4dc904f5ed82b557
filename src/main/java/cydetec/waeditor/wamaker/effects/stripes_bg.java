/*
 * Fills the view with a semi-transparent stripe image, tiled so that numberToRepeat copies of it
 * span the view's width. The bitmap is decoded once from the app's assets in the constructor and
 * shared by every draw. The setters store a new count or alpha and call invalidate, so the next
 * onDraw uses the new values.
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

public class stripes_bg extends View {
    public int numberToRepeat = 10;
    public int effectAlpha = 90;
    public final Bitmap stripeBitmap;

    public stripes_bg(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Context context2 = getContext();
        Bitmap bitmap = null;
        try {
            InputStream open = context2.getAssets().open("effects/stripe.png");
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = true;
            bitmap = BitmapFactory.decodeStream(open);
        } catch (IOException unused) {
        }
        this.stripeBitmap = bitmap;
    }

    public int getEffectAlpha() {
        return this.effectAlpha;
    }

    public int getNumberToRepeat() {
        return this.numberToRepeat;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float[] fArr = new float[9];
        canvas.getMatrix().getValues(fArr);
        float max = Math.max(1.0f, fArr[0]);
        float max2 = Math.max(1.0f, fArr[4]);
        // The width of one tile is the view width divided by the repeat count; for example, 500px
        // / 10 = 50px per stripe tile.
        float width = ((float) getWidth()) / ((float) this.numberToRepeat);
        // Flag 2 is Paint.FILTER_BITMAP_FLAG, so the scaled tiles are smoothed rather than sampled
        // pixel by pixel.
        Paint paint = new Paint(2);
        paint.setAlpha(this.effectAlpha);
        // REPEAT on both axes lets a single bitmap cover the whole rectangle drawn below, whatever
        // its size.
        Shader.TileMode tileMode = Shader.TileMode.REPEAT;
        Shader bitmapShader = new BitmapShader(this.stripeBitmap, tileMode, tileMode);
        Matrix matrix = new Matrix();
        // The scale maps the bitmap width to one tile width; for example, a 100px image and a 50px
        // tile give 0.5. The same factor is used for both axes, so the image keeps its aspect
        // ratio.
        float width2 = width / ((float) this.stripeBitmap.getWidth());
        matrix.setScale(width2, width2);
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);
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
