/*
 * Dispatches clicks from the crop dialog's buttons using an action code fixed at construction.
 * Codes 0 and 1 flip the image, 3 and 4 rotate it, 5 toggles the lock, 6 toggles circle mode, 7
 * cancels, 2 confirms, and any other code resets the crop to the whole image. Each toggle changes
 * a flag on the dialog's preview, redraws it, then reads the flag back to set its button's
 * selected state, so button and preview stay in step. Confirming hands the preview's bounds,
 * rotation, shape and flips to the dialog's CropListener.
 */
package cropper;

import android.graphics.RectF;
import android.view.View;

import crop.CropChangeListener;
import cydetec.waeditor.wamaker.Image.ImageCropPreview;

public final class CropClickListener implements View.OnClickListener {
    /**
     * ImageCropDialog chooses this code when it wires each button, and onClick branches on it.
     */
    public final int action;
    public final ImageCropDialog dialog;

    public CropClickListener(ImageCropDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ImageCropDialog dialog = this.dialog;
                ImageCropPreview preview = dialog.preview;
                preview.flipX = !preview.flipX;
                preview.invalidate();
                boolean isFlipped = dialog.preview.flipX;
                dialog.flipHorizontalButton.setSelected(isFlipped);
                break;

            case 1:
                ImageCropDialog dialog2 = this.dialog;
                ImageCropPreview preview2 = dialog2.preview;
                preview2.flipY = !preview2.flipY;
                preview2.invalidate();
                boolean isFlippedVertical = dialog2.preview.flipY;
                dialog2.flipVerticalButton.setSelected(isFlippedVertical);
                break;

            case 2:
                ImageCropDialog dialog3 = this.dialog;
                // The crop is reported only when a listener is set and the bounds are non-null
                // with positive width and height. The output size is passed only when the
                // new-dimensions box is checked; otherwise it is null.
                if (dialog3.listener != null) {
                    ImageCropPreview previewLocal = dialog3.preview;
                    RectF cropBounds = previewLocal.getCropBounds();
                    if (cropBounds != null && cropBounds.width() > 0.0F && cropBounds.height() > 0.0F) {
                        dialog3.listener.onCrop(cropBounds, previewLocal.getImageRotation(),
                                previewLocal.circleMode, previewLocal.flipX, previewLocal.flipY,
                                dialog3.useNewDimsCheckBox.isChecked() ? dialog3.outputSize : null);
                    }
                }
                // The dialog is dismissed on every confirm, whether or not a crop was reported.
                dialog3.dismiss();
                break;

            case 3:
                this.dialog.preview.rotateImage(true);
                break;

            case 4:
                this.dialog.preview.rotateImage(false);
                break;

            case 5:
                ImageCropDialog dialog4 = this.dialog;
                ImageCropPreview previewLocal2 = dialog4.preview;
                // setLocked receives the opposite of cornersHidden, and the button then reads
                // cornersHidden after the call rather than assuming the new value.
                previewLocal2.setLocked(!previewLocal2.cornersHidden);
                boolean isLocked = dialog4.preview.cornersHidden;
                dialog4.lockButton.setSelected(isLocked);
                break;

            case 6:
                ImageCropDialog dialog5 = this.dialog;
                ImageCropPreview previewLocal3 = dialog5.preview;
                previewLocal3.circleMode = !previewLocal3.circleMode;
                previewLocal3.invalidate();
                boolean isCircle = dialog5.preview.circleMode;
                dialog5.circleButton.setSelected(isCircle);
                break;

            case 7:
                this.dialog.dismiss();
                break;

            default:
                // Reset the crop to the whole image
                ImageCropDialog dialog6 = this.dialog;
                ImageCropPreview preview3 = dialog6.preview;
                preview3.cropRect.set(preview3.imageRect);
                preview3.syncPercentsFromRect();
                CropChangeListener listener = preview3.listener;
                if (listener != null) {
                    // Width and height come from the crop fields just synced from the rect. The
                    // rotated flag is true for odd quarter turns: 270 gives 270/90 = 3 and 3 % 2 =
                    // 1, so true, while 180 gives 2 % 2 = 0, so false.
                    float width = preview3.cropRight - preview3.cropLeft;
                    float height = preview3.cropBottom - preview3.cropTop;
                    boolean isRotated = (preview3.rotation / 90) % 2 != 0;
                    listener.onCropChanged(width, height, isRotated);
                }
                preview3.invalidate();
                break;
        }
    }
}
