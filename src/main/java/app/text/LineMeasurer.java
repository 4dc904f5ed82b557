/*
 * Tracks the character range and widths for a change from startChar to endChar. setCharacter
 * measures the new character through the shared TextWidthCache, then searches each TextRun table
 * for both characters and sets chars and the offsets from the match, following the cache's
 * Direction. When no table holds both, it uses a one- or two-character array instead. order gives
 * the walk direction.
 */
package app.text;

import app.charlist.TextRun;
import app.ranges.IndexRange;

public final class LineMeasurer {

    public char[] chars;
    public int startOffset, endOffset;
    public final TextWidthCache measurer;
    public TextRun[] tables;
    public char startChar = 0, endChar = 0;
    public int order;
    public float targetWidth, maxWidth, currentWidth,
            prevTargetWidth, baseWidth, unitWidth, accumulatedWidth, prevAccumulatedWidth;
    public int lineIndex;

    public LineMeasurer(TextRun[] tables, TextWidthCache measurer) {
        this.tables = tables;
        this.measurer = measurer;
    }

    /**
     * Acts only when targetWidth equals currentWidth and the measured width of endChar differs;
     * then all three widths take the measured value.
     */
    public final void updateTargetWidth() {
        float width = measurer.getCharWidth(endChar);
        if (targetWidth == currentWidth && currentWidth != width) {
            targetWidth = currentWidth = maxWidth = width;
        }
    }

    public final void setCharacter(char ch) {
        endChar = ch;
        prevTargetWidth = targetWidth;
        currentWidth = measurer.getCharWidth(ch);
        // maxWidth covers both the old target and the new character's width.
        maxWidth = Math.max(prevTargetWidth, currentWidth);
        chars = null;
        // Every table is tried with no break, so the last table holding both characters sets the
        // range.
        for (int i = 0; i < tables.length; i++) {
            TextRun table = tables[i];
            char start = startChar;
            char end = endChar;
            Direction direction = measurer.direction;
            int startIndex = table.indexOf(start);
            int endIndex = table.indexOf(end);
            IndexRange r;
            if (startIndex >= 0 && endIndex >= 0) {
                int ordinal = direction.ordinal();
                if (ordinal == 0) {
                    // Any direction: go the shorter way around the table
                    if (start != 0 && end != 0) {
                        // Example: wrapLength 10, start at 8 and end at 1. Going forward takes 10
                        // - 8 + 1 = 3 steps against 7 going back, so endIndex becomes 11.
                        if (endIndex < startIndex) {
                            int wrap = table.wrapLength;
                            if (wrap - startIndex + endIndex < startIndex - endIndex) {
                                endIndex += wrap;
                            }
                        } else if (startIndex < endIndex) {
                            int wrap = table.wrapLength;
                            if (wrap - endIndex + startIndex < endIndex - startIndex) {
                                startIndex += wrap;
                            }
                        }
                    }
                } else if (ordinal == 1) {
                    // UP runs the range downward: start 2, end 5 and wrapLength 10 give startIndex
                    // 12, so order is -1.
                    if (startIndex < endIndex) {
                        startIndex += table.wrapLength;
                    }
                } else if (ordinal == 2) {
                    // DOWN runs the range upward; a zero end character runs to the length of the
                    // table's data, and an end before the start wraps by wrapLength.
                    if (end == 0) {
                        endIndex = ((char[]) table.data).length;
                    } else if (endIndex < startIndex) {
                        endIndex += table.wrapLength;
                    }
                }
                r = new IndexRange(startIndex, endIndex, table);
            } else {
                r = null;
            }
            if (r != null) {
                chars = (char[]) tables[i].data;
                startOffset = r.start;
                endOffset = r.end;
            }
        }
        if (chars == null) {
            // Fallback offsets are 0 to 0 for one repeated character, or 0 to 1 across a
            // two-character array.
            if (startChar == endChar) {
                chars = new char[] {
                        startChar
                };
                endOffset = startOffset = 0;
            } else {
                chars = new char[] {
                        startChar, endChar
                };
                startOffset = 0;
                endOffset = 1;
            }
        }
        // -1 walks downward; 1 walks upward, or stays in place when the offsets are equal.
        order = endOffset < startOffset
                ? -1 : 1;
        // Keeps the width accumulated for the previous change before starting again from zero.
        prevAccumulatedWidth = accumulatedWidth;
        accumulatedWidth = 0;
    }
}
