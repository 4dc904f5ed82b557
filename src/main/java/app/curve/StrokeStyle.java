/*
 * Plain holder of stroke and fill settings, an optional path and the pen type, with no behavior of
 * its own.
 */
package app.curve;

import android.graphics.Path;

public final class StrokeStyle {
    public boolean hasOutline;
    public Path path;
    public boolean fillEnabled;
    public boolean strokeEnabled;
    public int strokeWidth;
    public int fillColor;
    public int strokeColor;
    public boolean roundCap;

    public PenType penType;
}
