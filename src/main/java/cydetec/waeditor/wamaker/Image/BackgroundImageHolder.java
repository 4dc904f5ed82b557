/*
 * Paints a background from a CropState in one of three modes: a solid colour (mode 1), a gradient
 * (mode 2) or a decoded image (mode 4) drawn through the state's crop rectangle, flips and
 * rotation, with an optional oval mask. The brightness, contrast, saturation and hue setters
 * rebuild one colour filter that is shared by the three drawing paints. The decoded image is
 * cached in cachedBitmap and dropped when the state is marked dirty or a solid or gradient is
 * drawn. getContrastColor samples the same sources to pick a readable foreground colour.
 * setUsedImage must be called before onDraw or any getter that reads usedImage.
 */
package cydetec.waeditor.wamaker.Image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.editor.actions.BackgroundGradient;
import app.editor.actions.FileUtils;

import wallpaper.cropping.CropState;

import filters.ColorFilterUtils;

public class BackgroundImageHolder extends View {
    public CropState usedImage;
    public Bitmap cachedBitmap;
    public int brightness = 0;
    public int contrast;
    public int saturation;
    public int hue;
    /**
     * Starts at 100x100 until onSizeChanged stores the real view size; every mode draws into this
     * rectangle.
     */
    public final Rect bounds = new Rect(0, 0, 100, 100);
    public final Paint solidPaint = new Paint();
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final Paint shaderPaint = new Paint(1);
    public final Paint bitmapPaint = new Paint(1);
    public final Paint clearPaint = new Paint(1);

    // Perceived luminance test; fully transparent colours count as black.
    public static boolean isLightColor(int color) {
        if (Color.alpha(color) == 0) {
            color = Color.rgb(0, 0, 0);
        }
        // Weighted luma against a threshold of 186: white gives 255 and counts as light, while mid
        // grey 128 gives 128 and counts as dark.
        return (((float) Color.blue(color)) * 0.114f) + (((float) Color.green(color)) * 0.587f) + (((float) Color.red(color)) * 0.299f) > 186.0f;
    }

    public final void applyColorFilter() {
        ColorMatrixColorFilter filter;
        int currentBrightness = this.brightness;
        // With every adjustment at zero the paints get a null filter and draw unfiltered rather
        // than through an identity matrix.
        if (currentBrightness == 0 && this.contrast == 0 && this.saturation == 0 && this.hue == 0) {
            filter = null;
        } else {
            filter = ColorFilterUtils.createFilter(currentBrightness, this.contrast, this.saturation, this.hue);
        }
        this.solidPaint.setColorFilter(filter);
        this.shaderPaint.setColorFilter(filter);
        this.bitmapPaint.setColorFilter(filter);
        invalidate();
    }

    /**
     * Decodes the image at roughly the view's size times getRenderScaleF, using a sample size
     * chosen from the image's real size. Type 1 reads a file path and type 2 reads an asset; other
     * types leave cachedBitmap as it was. Any exception leaves it null.
     */
    public final void loadBitmap() {
        String str;
        try {
            if (this.usedImage.source.isValid()) {
                int targetWidth = (int) (getWidth() * getRenderScaleF());
                int targetHeight = (int) (getHeight() * getRenderScaleF());
                if (this.usedImage.source.type == 1) {
                    String path = this.usedImage.source.path;
                    int[] size = FileUtils.getImageSize(path);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The float casts leave the sizes unchanged.
                    options.inSampleSize = FileUtils.calculateSampleSize((int) (size[0] * 1.0f), (int) (size[1] * 1.0f), targetWidth, targetHeight);
                    this.cachedBitmap = BitmapFactory.decodeFile(path, options);
                } else if (this.usedImage.source.type == 2) {
                    String path = this.usedImage.source.path;
                    Context context = getContext();
                    int[] size = FileUtils.getAssetImageSize(context, path);
                    str = this.usedImage.source.path;
                    this.cachedBitmap = FileUtils.decodeAsset(FileUtils.calculateSampleSize((int) (size[0] * 1.0f), (int) (size[1] * 1.0f), targetWidth, targetHeight), str, getContext());
                }
            }
        } catch (Exception e) {
            this.cachedBitmap = null;
            e.printStackTrace();
        }
    }

    public int getBrightness() {
        return this.brightness;
    }

    public int getContrast() {
        return this.contrast;
    }

    /**
     * Returns dark grey (-12303292, Color.DKGRAY) over a light background and white (-1) over a
     * dark one or when no image can be sampled.
     */
    public int getContrastColor() {
        boolean isLightColor;
        CropState cropState = this.usedImage;
        int mode = cropState.editMode;
        if (mode == 2) {
            int color = Color.BLACK;
            try {
                BackgroundGradient gradient = cropState.adjustments.getGradient();
                // The gradient is rendered into a 2x2 bitmap and its top-left pixel is read, so
                // the gradient's start decides. If rendering fails, the colour stays black and the
                // result is white.
                Bitmap createBitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(createBitmap);
                Paint paint = new Paint();
                paint.setShader(gradient.createShader(new Rect(0, 0, 2, 2)));
                canvas.drawRect(0.0f, 0.0f, 2.0f, 2.0f, paint);
                try {
                    color = createBitmap.getPixel(0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                createBitmap.recycle();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            isLightColor = isLightColor(color);
        } else if (mode != 4) {
            // Every mode other than 2 and 4 tests rotationDegrees as a colour, the same value
            // onDraw paints in solid mode.
            isLightColor = isLightColor(cropState.rotationDegrees);
        } else {
            if (this.cachedBitmap == null) {
                // Image mode samples pixel (0,0) of the decoded bitmap, decoding it first if it is
                // not cached.
                loadBitmap();
            }
            Bitmap bitmap = this.cachedBitmap;
            if (bitmap == null) {
                return -1;
            }
            try {
                isLightColor = isLightColor(bitmap.getPixel(0, 0));
            } catch (Exception unused) {
                return -1;
            }
        }
        if (isLightColor) {
            return -12303292;
        }
        return -1;
    }

    public Bitmap getCurrentBitmap() {
        // Only image mode with a non-empty decoded bitmap yields a result.
        if (this.usedImage.editMode == 4 && this.cachedBitmap != null && this.cachedBitmap.getWidth() > 0 && this.cachedBitmap.getHeight() > 0) {
            return this.cachedBitmap;
        }
        return null;
    }

    public int getHue() {
        return this.hue;
    }

    public float getRenderScaleF() {
        // Because this method is not final, a subclass can change the decode target size; here it
        // stays at the view's pixel size.
        return 1.0f;
    }

    public int getSaturation() {
        return this.saturation;
    }

    public CropState getUsedImage() {
        return this.usedImage;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) {
            // The layout editor preview shows a flat colour instead of reading usedImage.
            canvas.drawColor(Color.parseColor("#f44336"));
            return;
        }
        CropState cropState = this.usedImage;
        if (cropState.dirty) {
            // Consumes the dirty flag by dropping the cache, so image mode decodes afresh later in
            // this same draw.
            this.cachedBitmap = null;
            cropState.dirty = false;
        }
        int mode = cropState.editMode;
        Rect rect = this.bounds;
        if (mode == 1) {
            // Solid and gradient modes discard the bitmap, so a later switch back to image mode
            // reloads it.
            this.cachedBitmap = null;
            Paint paint = this.solidPaint;
            paint.setColor(cropState.rotationDegrees);
            canvas.drawRect(rect, paint);
        } else if (mode == 2) {
            this.cachedBitmap = null;
            Paint paint2 = this.shaderPaint;
            paint2.setShader(cropState.adjustments.getGradient().createShader(rect));
            canvas.drawRect(rect, paint2);
        } else if (mode == 4) {
            if (this.cachedBitmap == null) {
                loadBitmap();
            }
            if (this.cachedBitmap != null) {
                // The save/restore pair keeps the flip and rotation from affecting later drawing.
                canvas.save();
                CropState cropState2 = this.usedImage;
                float scaleY = 1.0f;
                float scaleX = cropState2.flipped ? -1.0f : 1.0f;
                if (cropState2.flippedVertically) {
                    scaleY = -1.0f;
                }
                canvas.scale(scaleX, scaleY, rect.exactCenterX(), rect.exactCenterY());
                canvas.rotate(this.usedImage.cropRotation, rect.exactCenterX(), rect.exactCenterY());
                Bitmap bitmap = this.cachedBitmap;
                RectF cropRect = this.usedImage.getCropRect(false);
                CropState cropState3 = this.usedImage;
                boolean flipX = cropState3.flipped;
                // The crop rectangle is in percent of the image. When flipped horizontally, its
                // edges are mirrored, so a left of 10 and a right of 40 become 60 and 90. Vertical
                // flips mirror top and bottom the same way.
                float left = flipX ? 100.0f - cropRect.right : cropRect.left;
                boolean flipY = cropState3.flippedVertically;
                RectF rectF = new RectF(left, flipY ? 100.0f - cropRect.bottom : cropRect.top, flipX ? 100.0f - cropRect.left : cropRect.right, flipY ? 100.0f - cropRect.top : cropRect.bottom);
                int width = this.cachedBitmap.getWidth();
                int height = this.cachedBitmap.getHeight();
                // Converts percentages to pixels: 60% of a 1000-pixel-wide bitmap gives 600.
                Rect rect2 = new Rect((int) ((rectF.left / 100.0f) * width), (int) ((rectF.top / 100.0f) * height), (int) ((rectF.right / 100.0f) * width), (int) ((rectF.bottom / 100.0f) * height));
                int rotation = this.usedImage.cropRotation;
                RectF rectF2 = new RectF(rect);
                Matrix matrix = new Matrix();
                matrix.setRotate(rotation, rect.exactCenterX(), rect.exactCenterY());
                // The destination is the bounding box of the view rectangle rotated about its
                // centre. At 90° on a 200x100 view this is (50,-50,150,150), which the canvas
                // rotation then turns back onto the view.
                matrix.mapRect(rectF2);
                canvas.drawBitmap(bitmap, rect2, rectF2, this.bitmapPaint);
                Paint paint3 = this.clearPaint;
                // CLEAR erases the pixels under the path, drawing on the software layer chosen in
                // the constructor.
                paint3.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                CropState cropState4 = this.usedImage;
                if (cropState4.ratioLocked) {
                    // Clear everything outside the inscribed oval
                    int ovalRotation = cropState4.cropRotation;
                    RectF rectF3 = new RectF(rect);
                    Matrix matrix2 = new Matrix();
                    matrix2.setRotate(ovalRotation, rect.exactCenterX(), rect.exactCenterY());
                    matrix2.mapRect(rectF3);
                    Path path = new Path();
                    // The rectangle is added clockwise and the oval counter-clockwise. Under the
                    // default winding fill the oval becomes a hole, so only the corners outside it
                    // are cleared.
                    path.addRect(rectF3, Path.Direction.CW);
                    // The oval's edges are rounded inward to whole pixels.
                    path.addOval(new RectF((int) Math.ceil(rectF3.left), (int) Math.ceil(rectF3.top), (int) Math.floor(rectF3.right), (int) Math.floor(rectF3.bottom)), Path.Direction.CCW);
                    canvas.drawPath(path, paint3);
                }
                canvas.restore();
            }
        }
    }

    @Override // android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the drawing rectangle equal to the current view size.
        this.bounds.set(0, 0, w, h);
    }

    public void setBrightness(int value) {
        this.brightness = value;
        // Each setter rebuilds the filter and redraws, so changing all four adjustments rebuilds
        // the filter four times.
        applyColorFilter();
    }

    public void setContrast(int value) {
        this.contrast = value;
        applyColorFilter();
    }

    public void setHue(int value) {
        this.hue = value;
        applyColorFilter();
    }

    public void setSaturation(int value) {
        this.saturation = value;
        applyColorFilter();
    }

    public void setUsedImage(CropState cropState) {
        this.usedImage = cropState;
    }

    public BackgroundImageHolder(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.cachedBitmap = null;
        this.contrast = 0;
        this.saturation = 0;
        this.hue = 0;
        // Layer type 1 is View.LAYER_TYPE_SOFTWARE.
        setLayerType(1, null);
        this.shaderPaint.setDither(true);
        this.bitmapPaint.setFilterBitmap(true);
        this.clearPaint.setFilterBitmap(true);
    }
}
