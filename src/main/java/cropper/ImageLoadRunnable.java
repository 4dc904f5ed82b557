/*
 * Loads the dialog's image and prepares its crop preview. It decodes a file (type 1) or an asset
 * (type 2), choosing a sample size from the image size and the preview's width and height, and
 * stores both the measured size and the bitmap on the dialog. If a bitmap is present, it then sets
 * the preview's image size, brightness flag, rotation, crop rectangle, circle mode and flips. It
 * calls updateLayout last so the preview lays out with all of them. A load failure shows a toast
 * and dismisses the dialog.
 */
package cropper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.editor.actions.FileUtils;
import cydetec.waeditor.wamaker.Image.ImageCropPreview;
import wallpaper.cropping.ImageSource;

public final class ImageLoadRunnable implements Runnable {
    public final ImageCropDialog dialog;
    public final ImageSource source;
    public final boolean useInitialRect;
    public final RectF initialRect;
    public final int rotation;
    public final boolean circle;
    public final boolean flipHorizontal;
    public final boolean flipVertical;

    public ImageLoadRunnable(ImageCropDialog dialog, ImageSource source, boolean useInitialRect, RectF initialRect, int rotation, boolean circle, boolean flipHorizontal, boolean flipVertical) {
        this.dialog = dialog;
        this.source = source;
        this.useInitialRect = useInitialRect;
        this.initialRect = initialRect;
        this.rotation = rotation;
        this.circle = circle;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
    }

    public final void run() {
        ImageCropDialog dialog = this.dialog;
        int width = dialog.preview.getWidth();
        int height = dialog.preview.getHeight();
        View view = dialog.contentView;
        ImageSource source = this.source;
        Log.e("imageSource", "loadImage: ".concat(ImageSource.typeName(source.type)));

        try {
            // Invalid sources and types other than 1 and 2 decode nothing, leaving dialog.bitmap
            // as it was.
            if (source.isValid()) {
                int type = source.type;
                if (type == 1) {
                    String path = source.path;
                    Log.e("imageSource", "loadImage: " + path);
                    int[] size = FileUtils.getImageSize(path);
                    dialog.imageSize = size;
                    String filePath = source.path;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The sample size compares the full image size with the preview's size, so a
                    // large file is decoded smaller; imageSize keeps the undecoded dimensions.
                    options.inSampleSize = FileUtils.calculateSampleSize(size[0], size[1], width, height);
                    dialog.bitmap = BitmapFactory.decodeFile(filePath, options);
                } else if (type == 2) {
                    String assetPath = source.path;
                    // For an asset folder, the first name listed in it is used as the image.
                    if (source.assetFolder) {
                        assetPath = assetPath + "/" + dialog.getContext().getAssets().list(source.path)[0];
                    }
                    int[] assetSize = FileUtils.getAssetImageSize(view.getContext(), assetPath);
                    dialog.imageSize = assetSize;
                    dialog.bitmap = FileUtils.decodeAsset(FileUtils.calculateSampleSize(assetSize[0], assetSize[1], width, height), assetPath, view.getContext());
                }
            }
        } catch (Exception e) {
            Toast.makeText(view.getContext(), "Error loading image", 0).show();
            dialog.dismiss();
        }

        Bitmap bitmap = dialog.bitmap;
        if (bitmap != null) {
            ImageCropPreview imageCropPreview = dialog.preview;
            // Without an initial rect, the crop spans 0 to 100 on every side.
            RectF cropRect = this.useInitialRect ? this.initialRect : new RectF(0.0f, 0.0f, 100.0f, 100.0f);
            imageCropPreview.getClass();
            // The image size is taken from the decoded bitmap, not from imageSize, so it reflects
            // any downsampling.
            imageCropPreview.imageWidth = bitmap.getWidth();
            imageCropPreview.imageHeight = bitmap.getHeight();
            imageCropPreview.bitmap = bitmap;
            
            int color = Color.BLACK;
            try {
                // Scaling to one pixel with filtering yields roughly the image's average colour;
                // if that fails, the colour stays black.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 1, 1, true);
                color = scaledBitmap.getPixel(0, 0);
                scaledBitmap.recycle();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            
            // Perceived brightness of the image's average colour
            float brightness = (Color.blue(color) * 0.114f) + ((Color.green(color) * 0.587f) + (Color.red(color) * 0.299f));
            // The weights are the standard luma coefficients. For example, pure white gives 255
            // and sets highlighted, while mid grey gives 128 and does not.
            imageCropPreview.highlighted = brightness > 186.0f;
            
            // The remainder keeps its sign: 450 becomes 90 and -90 stays -90. Both are odd quarter
            // turns ((90/90)%2 = 1 and (-90/90)%2 = -1), so width and height swap.
            int normalizedRotation = this.rotation % 360;
            imageCropPreview.rotation = normalizedRotation;
            if ((normalizedRotation / 90) % 2 != 0) {
                int previousWidth = imageCropPreview.imageWidth;
                imageCropPreview.imageWidth = imageCropPreview.imageHeight;
                imageCropPreview.imageHeight = previousWidth;
            }
            
            // The crop rect is rotated first, then flipped, and its edges are copied into the
            // preview's crop fields.
            ImageCropPreview.rotateRect(normalizedRotation, cropRect);
            boolean flipH = this.flipHorizontal;
            boolean flipV = this.flipVertical;
            FileUtils.flipRect(cropRect, flipH, flipV);
            
            imageCropPreview.cropLeft = cropRect.left;
            imageCropPreview.cropTop = cropRect.top;
            imageCropPreview.cropBottom = cropRect.bottom;
            imageCropPreview.cropRight = cropRect.right;
            imageCropPreview.circleMode = this.circle;
            imageCropPreview.flipX = flipH;
            imageCropPreview.flipY = flipV;
            
            // Called after every field is set, so the preview lays out with the final size,
            // rotation and crop.
            imageCropPreview.updateLayout();
        }
    }
}
