/*
 * Crop listener that copies a finished crop onto the activity's shared backgroundState, then
 * reports a history change. Every mode takes the same steps: it stores the flip and ratio-lock
 * flags, loads the cropped file through setFromFile, records the source size when one is given,
 * and calls onHistoryChanged(true). Only the order of the three flag assignments differs between
 * branches.
 */
package app.editor.actions;

import android.graphics.RectF;

import cropper.CropListener;
import cydetec.waeditor.wamaker.MainActivity;

public final class ImageLoadCallback implements CropListener {
    
    public final int mode;
    public final MainActivity activity;
    /**
     * File path of the image that was cropped; it is passed unchanged to setFromFile.
     */
    public final String path;

    
    public ImageLoadCallback(MainActivity activity, String path, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.path = path;

    }

    @Override
    public final void onCrop(RectF mRect, int degree, boolean mRatioLocked,
                                  boolean flipped, boolean flippedVertically, int[] size) {
        switch (mode) {
            case 0:

                // The flags are written before setFromFile is called, so backgroundState already
                // holds them during the load.
                activity.backgroundState.flipped = flipped;
                activity.backgroundState.flippedVertically = flippedVertically;
                activity.backgroundState.ratioLocked = mRatioLocked;
                activity.backgroundState.setFromFile(this.activity.getApplicationContext(), path, mRect, degree);
                // size may be null, in which case setSourceSize is skipped and the earlier source
                // size stays; otherwise its first two entries are passed in order.
                if (size != null)
                    activity.backgroundState.setSourceSize(size[0], size[1], this.activity.getApplicationContext());
                // Called last, once the background has been fully updated.
                activity.onHistoryChanged(true);

                break;
            case 1:

                activity.backgroundState.ratioLocked = mRatioLocked;
                activity.backgroundState.flipped = flipped;
                activity.backgroundState.flippedVertically = flippedVertically;
                activity.backgroundState.setFromFile(this.activity.getApplicationContext(), path, mRect, degree);
                if (size != null)
                    activity.backgroundState.setSourceSize(size[0], size[1], this.activity.getApplicationContext());
                activity.onHistoryChanged(true);

                break;
            default:
                activity.backgroundState.ratioLocked = mRatioLocked;
                activity.backgroundState.flipped = flipped;
                activity.backgroundState.flippedVertically = flippedVertically;
                activity.backgroundState.setFromFile(this.activity.getApplicationContext(), path, mRect, degree);
                if (size != null)
                    activity.backgroundState.setSourceSize(size[0], size[1], this.activity.getApplicationContext());
                activity.onHistoryChanged(true);
                break;
        }
    }
}
