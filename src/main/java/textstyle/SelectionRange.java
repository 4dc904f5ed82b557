/*
 * Pairs an Interval with a colour or a font, and the other field stays at its default of 0 or
 * null. ColorSet cuts ranges apart through withRange, which keeps the colour and the same
 * FontChoice reference on the new range.
 */
package textstyle;

import fonts.FontChoice;

/**
 * A character range of a text with what applies to it: a colour (colour sets), a font (font
 * sets) or nothing (bold, italic and underline sets, where the range itself is the style).
 */
public final class SelectionRange {
    public Interval range;
    public int color;
    public FontChoice font;

    public SelectionRange(int start, int end) {
        // The two ends are sorted, so a backward selection such as (8, 3) is stored as [3, 8).
        this.range = new Interval(Math.min(start, end), Math.max(start, end));
    }

    public SelectionRange(int start, int end, int color) {
        this(start, end);
        this.color = color;
    }

    public SelectionRange(int start, int end, FontChoice font) {
        this(start, end);
        this.font = font;
    }

    /** The same style over another range. */
    public SelectionRange withRange(int start, int end) {
        SelectionRange copy = new SelectionRange(start, end);
        copy.color = this.color;
        copy.font = this.font;
        return copy;
    }

    public SelectionRange copy() {
        return withRange(range.start, range.end);
    }
}
