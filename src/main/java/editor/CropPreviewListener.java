/*
 * Turns each crop change of an ImageCropDialog into pixel sizes, writes them into the dialog's
 * outputSize array and shows them as text.
 */
package editor;

import crop.CropChangeListener;
import cropper.ImageCropDialog;

/**
 * Keeps the crop dialog's output size and its size indicator in step with the crop. The output
 * size is the cropped part of the image in pixels (width and height swapped when the image is
 * turned a quarter turn).
 */
public final class CropPreviewListener implements CropChangeListener {
    public final ImageCropDialog dialog;
    public final int mode;

    public CropPreviewListener(ImageCropDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onCropChanged(float widthPercent, float heightPercent, boolean rotated) {
        int[] imageSize = dialog.imageSize;
        // Before the dialog knows the image size, changes are ignored and outputSize keeps its old
        // values.
        if (imageSize == null) {
            return;
        }
        int imageWidth = rotated ? imageSize[1] : imageSize[0];
        int imageHeight = rotated ? imageSize[0] : imageSize[1];
        // Example: a 4000 x 3000 image turned a quarter and cropped to 50% by 25% gives 1500 x
        // 1000; Math.max keeps at least one pixel when a tiny share rounds to 0.
        int width = Math.max(1, Math.round(imageWidth * widthPercent / 100.0f));
        int height = Math.max(1, Math.round(imageHeight * heightPercent / 100.0f));
        dialog.outputSize[0] = width;
        dialog.outputSize[1] = height;
        dialog.sizeIndicator.setText(width + " x " + height);
    }
}
