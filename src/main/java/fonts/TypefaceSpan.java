/*
 * Measuring and drawing run the same apply step, so the measured width matches the drawn glyphs.
 */
package fonts;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * A span that draws its text in a given typeface, keeping any bold or italic that other spans
 * ask for.
 */
public final class TypefaceSpan extends MetricAffectingSpan {
    public final Typeface typeface;

    public TypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    /**
     * Asks for the span's typeface in the style already on the paint. Any style bit the result
     * lacks is faked: bold with fake-bold text, italic with a -0.25 horizontal skew. For example,
     * a BOLD_ITALIC paint with a family that yields only BOLD gives fake = ITALIC, so only the
     * skew is added.
     */
    private void apply(Paint paint) {
        // A null typeface leaves the paint untouched.
        if (typeface == null) {
            return;
        }
        Typeface old = paint.getTypeface();
        // A paint with no typeface counts as NORMAL, and then the span's typeface is used as it
        // is.
        int style = old != null ? old.getStyle() : Typeface.NORMAL;
        Typeface next = style == Typeface.NORMAL ? typeface : Typeface.create(typeface, style);
        int fake = style & ~next.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(next);
    }
}
