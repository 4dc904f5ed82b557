/*
 * A plain holder with public fields. Its defaults are colour -1 and tolerance 100, the top of the
 * range.
 */
package app.curve;

/**
 * One colour that the "remove colour" effect of a shape makes transparent, with its tolerance
 * (0 to 100). The editor keeps a single remover for white.
 */
public final class ColorRemover {
    public int color = -1;
    public int tolerance = 100;
}
