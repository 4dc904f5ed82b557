/*
 * Describes one frame: image file path, reused drawing matrix and paint, and display time in
 * milliseconds.
 */
package frame.animation;

import android.graphics.Matrix;
import android.graphics.Paint;

public final class FrameData
{
    public String path;
    public Matrix matrix;
    public Paint paint;
    public long duration;
}
