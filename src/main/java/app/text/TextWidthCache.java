/*
 * Measures single-character widths with the given paint and caches them per character. Line height
 * (bottom minus top) and ascent (minus top) come from the font metrics at construction.
 */
package app.text;

import android.graphics.Paint;
import android.text.TextPaint;

import java.util.HashMap;

public final class TextWidthCache {

    public final Paint paint;
    public final HashMap widthCache = new HashMap(256);
    public float lineHeight, ascent;
    public Direction direction = Direction.ANY;

    public TextWidthCache(TextPaint mutablePaint) {
        this.paint = mutablePaint;
        widthCache.clear();
        Paint.FontMetrics fm = mutablePaint.getFontMetrics();
        this.lineHeight = fm.bottom - fm.top;
        this.ascent = -fm.top;
    }

    public final float getCharWidth(char ch) {
        // The zero character is 0 wide and is neither measured nor cached.
        if (ch == 0) return 0;
        Float width = (Float) widthCache.get(ch);
        if (width != null) return width;
        float measuredWidth = paint.measureText(
                Character.toString(ch)
        );
        // Entries are never removed, so widths stay as first measured even if the paint changes
        // later.
        widthCache.put(ch, measuredWidth);
        return measuredWidth;
    }
}
