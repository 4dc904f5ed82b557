/*
 * Keeps one style's ranges sorted by start and never overlapping, and every edit rebuilds a fresh
 * list before swapping it into items. addRange splices a new range in and trims the older ranges
 * around it. removeRange cuts a span out of every range. covers walks the sorted ranges to test
 * whether a span has no gaps. clip trims the ranges after the text gets shorter. The ordering
 * matters: covers and addRange both depend on items already being in text order.
 */
package textstyle;

import java.util.ArrayList;
import java.util.List;

/**
 * The ranges of a text that carry one kind of style (colours, fonts, bold, italic or underline),
 * kept in text order without overlaps: a new range replaces what it covers.
 */
public final class ColorSet {
    public final List<SelectionRange> items = new ArrayList<>();

    public ColorSet copy() {
        ColorSet copy = new ColorSet();
        for (SelectionRange range : items) {
            copy.items.add(range.copy());
        }
        return copy;
    }

    /** The first range, or null when the set is empty. */
    public SelectionRange first() {
        return items.isEmpty() ? null : items.get(0);
    }

    /** The range whose style the editor shows as the current one: the first. */
    public SelectionRange getSelectedRange() {
        return first();
    }

    /** The font of the current range, or null. */
    public fonts.FontChoice current() {
        SelectionRange range = first();
        return range != null ? range.font : null;
    }

    /**
     * Adds a range; the parts of existing ranges that it covers are cut away, so the newest style
     * wins there. An empty range changes nothing.
     */
    public void addRange(SelectionRange added) {
        // Example: items [0,10) and [20,30), add [5,25): the first range keeps [0,5) and then the
        // new range goes in; the second range keeps only [25,30), so the result is [0,5), [5,25),
        // [25,30).
        int start = added.range.start;
        int end = added.range.end;
        if (start >= end) {
            return;
        }
        List<SelectionRange> result = new ArrayList<>();
        boolean inserted = false;
        for (SelectionRange range : items) {
            int s = range.range.start;
            int e = range.range.end;
            // This range is untouched. The new range is placed before the first range that starts
            // at or after its end, which keeps the list in text order.
            if (e <= start || s >= end) {
                if (!inserted && s >= end) {
                    result.add(added);
                    inserted = true;
                }
                result.add(range);
                continue;
            }
            if (s < start) {
                result.add(range.withRange(s, start));
            }
            if (!inserted) {
                result.add(added);
                inserted = true;
            }
            if (e > end) {
                result.add(range.withRange(end, e));
            }
        }
        // No later range was found, or items was empty, so the new range goes last.
        if (!inserted) {
            result.add(added);
        }
        // The result is built apart from items because items is being iterated; it replaces items
        // only at the end.
        items.clear();
        items.addAll(result);
    }

    /** Removes the given character range from every range (for a style switched off). */
    public void removeRange(int start, int end) {
        List<SelectionRange> result = new ArrayList<>();
        for (SelectionRange range : items) {
            int s = range.range.start;
            int e = range.range.end;
            // Example: removing [3,5) from [0,10) keeps [0,3) and [5,10); a range lying fully
            // inside the span is dropped.
            if (e <= start || s >= end) {
                result.add(range);
                continue;
            }
            if (s < start) {
                result.add(range.withRange(s, start));
            }
            if (e > end) {
                result.add(range.withRange(end, e));
            }
        }
        items.clear();
        items.addAll(result);
    }

    /** Whether the whole character range has this style. */
    public boolean covers(int start, int end) {
        // pos moves to the end of each range that contains it. Example: ranges [0,5) and [5,9)
        // with covers(2,8): pos goes 2 → 5 → 9, which is at least 8, so the result is true. A gap
        // stops pos from moving and gives false.
        int pos = start;
        for (SelectionRange range : items) {
            if (range.range.start <= pos && range.range.end > pos) {
                pos = range.range.end;
                if (pos >= end) {
                    return true;
                }
            }
        }
        // An empty or reversed span counts as covered.
        return start >= end;
    }

    /** Clips every range to a text of the given length; ranges past the end are dropped. */
    public void clip(int length) {
        List<SelectionRange> result = new ArrayList<>();
        for (SelectionRange range : items) {
            // Example: with length 6, [4,10) becomes [4,6), while [7,9) becomes [6,6) and is
            // dropped.
            int s = Math.min(range.range.start, length);
            int e = Math.min(range.range.end, length);
            if (s < e) {
                result.add(range.withRange(s, e));
            }
        }
        items.clear();
        items.addAll(result);
    }
}
