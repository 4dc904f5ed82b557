/*
 * Fills the style fields from a TypedArray by fixed index. Each read falls back to the field's
 * current value, so missing attributes keep earlier values.
 */
package app.text;

import android.content.res.TypedArray;

/**
 * Reads style attributes from a TypedArray.
 */
public final class StyleAttributes {

    public int primaryColor;
    public float ratio;
    public float offset;
    public float spread;
    public float thickness;
    public int count;
    public String label;
    public int secondaryColor;
    public int kind;

    public final void readAttributes(TypedArray array) {
        kind = array.getInt(4, kind);
        primaryColor = array.getColor(6, primaryColor);
        ratio = array.getFloat(7, ratio);
        offset = array.getFloat(8, offset);
        spread = array.getFloat(9, spread);
        // getString has no default, so an absent label becomes null.
        label = array.getString(5);
        secondaryColor = array.getColor(3, secondaryColor);
        // getDimension returns the value already converted to pixels.
        thickness = array.getDimension(1, thickness);
        count = array.getInt(2, count);
    }
}
