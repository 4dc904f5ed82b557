/*
 * Holds a start and end pair that is never changed after construction; the constructor neither
 * orders nor checks the two bounds.
 */
package textstyle;

/**
 * A character range of a text, start inclusive and end exclusive.
 */
public final class Interval {
    public final int start;
    public final int end;

    public Interval(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
