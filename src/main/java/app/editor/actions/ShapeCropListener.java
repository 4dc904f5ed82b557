/*
 * Applies a crop dialog's result to one shape, found by id, at the time the crop arrives. The
 * shape's old state goes on the undo stack first. The crop, rotation, circle flag and flips then
 * pass as one bundle through the same path used to restore a saved crop. Finally, the height may
 * be resized to the crop's ratio and a redraw is triggered.
 */
package app.editor.actions;

import android.graphics.RectF;

import app.curve.ShapeView;
import app.imageeditor.CropInfo;
import components.ActionKind;
import cropper.CropListener;
import cydetec.waeditor.wamaker.MainActivity;

/**
 * Applies the crop dialog's result to a shape (tool 67): the crop, its rotation, the circle flag
 * and the flips, the same way a saved crop is read back (ShapeView.setNewImgCropFromBundle). The
 * shape's state from before is recorded for undo. With the new-dimensions box checked the shape
 * takes the cropped part's aspect ratio, keeping its width.
 */
public final class ShapeCropListener implements CropListener {
    public final MainActivity activity;
    public final int shapeId;

    public ShapeCropListener(MainActivity activity, int shapeId) {
        this.activity = activity;
        this.shapeId = shapeId;
    }

    @Override
    public void onCrop(RectF cropRect, int rotation, boolean circle, boolean flipHorizontal, boolean flipVertical, int[] outputSize) {
        ShapeView shape = activity.objectLayer.shapes.get(shapeId);
        if (shape == null) {
            // The shape may have been removed while the dialog was open. In that case nothing is
            // recorded or changed.
            return;
        }
        // Pushed before any change so that undo returns the shape to its state before the crop.
        MainActivity.historyStack.push(shape.saveState(), ActionKind.shape_action, shape.shapeReference);
        shape.setNewImgCropFromBundle(CropInfo.toBundle(cropRect, rotation, circle, flipHorizontal, flipVertical));
        if (outputSize != null && outputSize[0] > 0 && outputSize[1] > 0) {
            // The width is kept and the height follows the output ratio, but never below
            // minHeight. Example: width 300 with output 400x200 gives height 300*200/400 = 150. A
            // missing or zero output size leaves the height alone.
            shape.shapeHeight = Math.max(shape.minHeight, shape.shapeWidth * outputSize[1] / outputSize[0]);
            shape.requestLayout();
        }
        // currBitmap is cleared after the new crop is set and before markDirty.
        shape.currBitmap = null;
        shape.markDirty();
    }
}
