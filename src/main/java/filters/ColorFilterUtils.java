/*
 * Builds one ColorMatrixColorFilter from four slider values by chaining colour matrices with
 * postConcat, so hue is applied first, then saturation, contrast and brightness, each on the
 * result of the one before. A value of 0 skips its step, so all zeros give the identity matrix.
 */
package filters;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * The colour filter of the background and shape adjustments: brightness -100..100, contrast
 * 0..100, saturation -100..100 and hue -180..180 (degrees), each 0 for "unchanged".
 */
public final class ColorFilterUtils {
    private ColorFilterUtils() {
    }

    public static ColorMatrixColorFilter createFilter(int brightness, int contrast, int saturation, int hue) {
        ColorMatrix matrix = new ColorMatrix();
        // Hue: rotation of the colour axes.
        if (hue != 0) {
            // At angle 0 the matrix below is the identity, as cos is 1 and sin is 0; the clamp
            // keeps turns within half a circle each way.
            float angle = (float) Math.toRadians(Math.max(-180, Math.min(180, hue)));
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            float lr = 0.213f, lg = 0.715f, lb = 0.072f;
            matrix.postConcat(new ColorMatrix(new float[]{
                    lr + cos * (1 - lr) + sin * (-lr), lg + cos * (-lg) + sin * (-lg), lb + cos * (-lb) + sin * (1 - lb), 0, 0,
                    lr + cos * (-lr) + sin * 0.143f, lg + cos * (1 - lg) + sin * 0.140f, lb + cos * (-lb) + sin * -0.283f, 0, 0,
                    lr + cos * (-lr) + sin * (-(1 - lr)), lg + cos * (-lg) + sin * lg, lb + cos * (1 - lb) + sin * lb, 0, 0,
                    0, 0, 0, 1, 0}));
        }
        // Saturation: -100 grey, 0 unchanged, 100 twice as saturated.
        if (saturation != 0) {
            ColorMatrix sat = new ColorMatrix();
            sat.setSaturation(1.0f + Math.max(-100, Math.min(100, saturation)) / 100.0f);
            matrix.postConcat(sat);
        }
        // Contrast: 0 unchanged, 100 three times the contrast, around mid grey.
        if (contrast != 0) {
            // Each channel is scaled around 127.5, which stays fixed: at 100, scale is 3 and
            // translate -255, so 127.5 maps to 3 × 127.5 − 255 = 127.5 while 200 maps to 345,
            // clamped to 255.
            float scale = 1.0f + Math.max(-100, Math.min(100, contrast)) / 50.0f;
            float translate = (1.0f - scale) * 127.5f;
            matrix.postConcat(new ColorMatrix(new float[]{
                    scale, 0, 0, 0, translate,
                    0, scale, 0, 0, translate,
                    0, 0, scale, 0, translate,
                    0, 0, 0, 1, 0}));
        }
        // Brightness: -100 black, 100 white-shifted by 255.
        if (brightness != 0) {
            // At 40 every channel gains 102; this step comes last so its offset is not scaled by
            // contrast.
            float offset = Math.max(-100, Math.min(100, brightness)) * 2.55f;
            matrix.postConcat(new ColorMatrix(new float[]{
                    1, 0, 0, 0, offset,
                    0, 1, 0, 0, offset,
                    0, 0, 1, 0, offset,
                    0, 0, 0, 1, 0}));
        }
        return new ColorMatrixColorFilter(matrix);
    }
}
