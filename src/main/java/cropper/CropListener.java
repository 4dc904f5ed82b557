/*
 * Receives the confirmed crop, its rotation, shape, flips and optional output size.
 */
package cropper;

import android.graphics.RectF;

public interface CropListener {
    void onCrop(RectF cropRect, int rotation, boolean circle, boolean flipHorizontal, boolean flipVertical, int[] outputSize);
}
