/*
 * Mutable holder for stroke settings: alpha, cap, width, color, and the start and end heads with
 * their sizes.
 */
package app.curve;

import android.graphics.Paint;

import app.editor.actions.BackgroundGradient;

public final class StrokeSettings {

    public int alpha;
    public Paint.Cap cap;
    public BackgroundGradient endHead;
    public int endSize;
    public BackgroundGradient startHead;
    public int startSize;
    public int strokeWidth;
    public int color;
}
