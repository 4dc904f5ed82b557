/*
 * Holds the crop state of a background image: its source, a crop rectangle in percent of the
 * source (0..100 on each axis), rotations, preview and image sizes, and an edit mode. setFromFile
 * and setFromAssets set a source, mark the state dirty and switch to mode 4. They then either
 * apply a crop through applyCrop, which reads the source's pixel size and feeds the cropped size
 * to updatePreviewSize, or refit the existing rectangle with fitCropToBounds. setEditMode also
 * enables the background tab's crop option in the host activity, and only in mode 4.
 */
package wallpaper.cropping;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;

import digitalclock.wallplive.dispaod.R;

import app.wallpaper.callbacks.MultiCallback;

import java.security.SecureRandom;

import app.editor.actions.FileUtils;
import app.editor.actions.BackgroundGradient;

import app.editor.controls.BgTabFragment;
import app.editor.controls.ControlsFragment;

import cydetec.waeditor.wamaker.MainActivity;
import cydetec.waeditor.wamaker.controls.widgets.option_ui;

public final class CropState {
    /**
     * Measured in percent of the source image, not in pixels; copy starts from (5,5,95,95).
     */
    public RectF cropRect;
    public ImageSource source;
    public int rotationDegrees;
    public BackgroundGradient adjustments;
    public int editMode;
    public boolean dirty;
    /**
     * When set, its target is cast to MainActivity in setEditMode.
     */
    public MultiCallback host;
    public int cropRotation;
    public boolean ratioLocked;
    public int previewWidth;
    public int previewHeight;
    public int imageWidth;
    public int imageHeight;
    public boolean sizeKnown;
    public boolean flipped,flippedVertically;

    /**
     * Builds defaults first and then overwrites them from this state, so this state's source,
     * adjustments and cropRect must not be null. host is not copied, so the copy's setEditMode
     * calls leave the UI alone.
     */
    public final CropState copy() {
        CropState cropState = new CropState();
        cropState.setEditMode(1);
        cropState.sizeKnown = false;
        cropState.previewWidth = 1;
        cropState.previewHeight = 1;
        cropState.imageWidth = 1;
        cropState.imageHeight = 1;
        cropState.source = new ImageSource();
        cropState.cropRotation = 0;
        cropState.ratioLocked = false;
        cropState.cropRect = new RectF(5.0f, 5.0f, 95.0f, 95.0f);
        cropState.adjustments = new BackgroundGradient();
        cropState.dirty = false;

        cropState.source = this.source.copy();
        cropState.rotationDegrees = this.rotationDegrees;
        cropState.adjustments = this.adjustments.copy();
        cropState.setEditMode(this.editMode);
        cropState.cropRotation = this.cropRotation;
        cropState.cropRect.set(this.cropRect);
        cropState.ratioLocked = this.ratioLocked;
        cropState.previewWidth = this.previewWidth;
        cropState.previewHeight = this.previewHeight;
        cropState.imageWidth = this.imageWidth;
        cropState.imageHeight = this.imageHeight;
        cropState.sizeKnown = this.sizeKnown;
        cropState.flipped=this.flipped;
        cropState.flippedVertically=this.flippedVertically;

        return cropState;
    }

    /**
     * true returns an independent copy; false returns the live rectangle, so changes to it change
     * this state.
     */
    public final RectF getCropRect(boolean z) {
        return z ? new RectF(this.cropRect) : this.cropRect;
    }

     /**
      * Type 2 sources are measured from the app's assets and all others as file paths; any
      * exception falls back to the preview size.
      */
     public final int[] getSourceSize(Context appContext) {
        try {
            if (this.source.type == 2) {
                return FileUtils.getAssetImageSize(appContext, this.source.path);
            } else {
                return FileUtils.getImageSize(this.source.path);
            }
        } catch (Exception e) {
            // Fall back to the preview size when the source cannot be read
            return new int[]{this.previewWidth, this.previewHeight};
        }
     }
    public final void setFromFile(Context appContext, String path, RectF rect, int i) {
        // setPath also sets the source type to 1 (local file).
        this.source.setPath(path);
        this.dirty = true;
        setEditMode(4);
        // i is passed on as the new crop rotation in degrees.
        applyCrop(rect, i, appContext);
    }

    public final void setFromAssets(Context appContext, String path) {
            Log.e("setAsBitmapAssets", "setAsBitmapAssets: " );
            ImageSource imageSource = this.source;
            imageSource.assetFolder = false;
            // Type 2 marks an asset source.
            imageSource.type = 2;
            imageSource.path = path;
            this.dirty = true;
            setEditMode(4);
            this.cropRotation = 0;
            // On the first load the whole image is cropped; later loads refit the existing
            // rectangle. fitCropToBounds needs mode 4, which was set just above.
            if (!this.sizeKnown) {
                applyCrop(new RectF(0.0f, 0.0f, 100.0f, 100.0f), 0, appContext);
            } else {
                fitCropToBounds(appContext);
            }
    }

    public final void updatePreviewSize(int newWidth, int newHeight, boolean fitToBounds, boolean keepImageSize,Context appContext) {
        // Compares the aspect ratios as floats before overwriting them: 1080x1920 and 540x960
        // match, so no refit.
        boolean aspectRatioChanged = ((float) this.previewWidth) / ((float) this.previewHeight) != ((float) newWidth) / ((float) newHeight);
        this.previewWidth = newWidth;
        this.previewHeight = newHeight;
        if (this.sizeKnown && keepImageSize) {
            int maxDimension = Math.max(this.imageWidth, this.imageHeight);
            // Keeps the image's longer side and gives it the new ratio: an image of 2000x1000 with
            // a preview of 300x600 becomes 1000x2000.
            this.imageWidth = (int) Math.ceil((double) (((float) (maxDimension * newWidth)) / ((float) Math.max(newWidth, newHeight))));
            this.imageHeight = (int) Math.ceil((double) (((float) (maxDimension * newHeight)) / ((float) Math.max(newWidth, newHeight))));
        }
        if (fitToBounds && aspectRatioChanged) {
            fitCropToBounds(appContext);
        }
    }

    public final void setSourceSize(int newImageWidth, int newImageHeight,Context appContext) {
        this.imageWidth = newImageWidth;
        this.imageHeight = newImageHeight;
        // Image and preview get the same size, with no refit or rescale; sizeKnown is only set
        // afterwards.
        updatePreviewSize(newImageWidth, newImageHeight, false, false,appContext);
        this.sizeKnown = true;
    }

    public final void setSource(ImageSource newSource) {
        ImageSource currentSource = this.source;
        // Keep the current source when both point to the same image
        if (newSource.isValid() && currentSource.isValid() && currentSource.type == newSource.type) {
            String newPath = newSource.path;
            String currentPath = currentSource.path;
            SecureRandom random = FileUtils.random;
            // Same type, same path (null-safe) and same asset flag: the current source and its
            // dirty flag stay as they are.
            if ((newPath == null ? currentPath == null : newPath.equals(currentPath)) && newSource.assetFolder == currentSource.assetFolder) {
                return;
            }
        }
        this.source = newSource;
        this.dirty = true;
    }

    /**
     * Mode 4 is the only mode that enables the crop option and the only one in which
     * fitCropToBounds acts.
     */
    public final void setEditMode(int newMode) {
        this.editMode = newMode;
        MultiCallback multiCallback = this.host;
        if (multiCallback != null) {
            option_ui uiOption;
            // Assumes host.target is a MainActivity.
            ControlsFragment controlsFragment = ((MainActivity) multiCallback.target).toolsFragment;
            boolean isMode = newMode == 4;
            BgTabFragment BgTabFragment = controlsFragment.bgTab;
            if (BgTabFragment != null && BgTabFragment.view != null) {
                if ( (uiOption = (option_ui)BgTabFragment.view.findViewById(R.id.ui_bg_crop)) != null) {
                    uiOption.setClickEnabled(isMode);
                }
            }
        }
    }

    public final void applyCrop(RectF newCropRect, int newRotation, Context appContext) {
        // Does nothing when the source has no type or path. The rectangle is stored by reference,
        // not copied.
        if (this.source.isValid()){
            this.cropRect = newCropRect;
            int[] sourceSize = getSourceSize(appContext);
            int sourceWidth = sourceSize[0];
            int sourceHeight = sourceSize[1];
            // Swaps width and height for odd multiples of 90 degrees: 90 and 270 swap, 180 does
            // not.
            boolean swapDimensions = newRotation / 90 % 2 != 0;
            // Percent to pixels: a rect width of 50 on a source 4000 wide gives 2000.
            int cropWidth = (int) ((newCropRect.width() / 100.0f) * ((float) sourceWidth));
            int cropHeight = (int) ((newCropRect.height() / 100.0f) * ((float) sourceHeight));

            // keepImageSize is true, so a known image size is rescaled to the new ratio; no refit
            // is made here.
            updatePreviewSize(swapDimensions ? cropHeight : cropWidth,
                    swapDimensions ? cropWidth : cropHeight,
                    false, true,appContext);
            this.cropRotation = newRotation;
        }
    }

    // Resizes the crop rect to the preview's aspect ratio around its centre, clamped to 0..100
    public final void fitCropToBounds(Context appContext) {
        if (this.source.isValid() && this.editMode == 4 && this.cropRect != null) {
            int[] sourceSize = getSourceSize(appContext);
            PointF cropCenter = new PointF(this.cropRect.centerX(), this.cropRect.centerY());
            float f = cropCenter.x;
            // Half the room from the centre to the nearer edge on each axis. For example, with
            // centre (50,50), source 4000x3000 and preview 1000x1000, the two scales are 4 and 3,
            // so the result is 3.
            float availableWidth = Math.min(f, 100.0f - f) / 100.0f;
            float f2 = cropCenter.y;
            float verticalScale = 2.0f * availableWidth * ((float) sourceSize[0]) / ((float) this.previewWidth);
            float horizontalScale = 2.0f * (Math.min(f2, 100.0f - f2) / 100.0f) * ((float) sourceSize[1]) / ((float) this.previewHeight);
            float scaleFactor = Math.min(verticalScale, horizontalScale);
            // Continuing the example, the size becomes 1000*3*100/4000 = 75 by 1000*3*100/3000 =
            // 100, and recentring gives (12.5,0,87.5,100).
            this.cropRect.set(0.0f, 0.0f, (((float) this.previewWidth) * scaleFactor * 100.0f) / ((float) sourceSize[0]), (((float) this.previewHeight) * scaleFactor * 100.0f) / ((float) sourceSize[1]));
            this.cropRect.offset(cropCenter.x - this.cropRect.centerX(), cropCenter.y - this.cropRect.centerY());
            // Each edge is clamped into 0..100 after recentring.
            this.cropRect.left = Math.max(0.0f, this.cropRect.left);
            this.cropRect.top = Math.max(0.0f, this.cropRect.top);
            this.cropRect.right = Math.min(100.0f, this.cropRect.right);
            this.cropRect.bottom = Math.min(100.0f, this.cropRect.bottom);
        }
    }
}
