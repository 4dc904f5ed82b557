/*
 * Draws the background held by an ImageState as a solid color, a gradient or a cropped bitmap,
 * chosen by usedImage.count being 1, 2 or 4; other counts draw nothing. The brightness, contrast,
 * saturation and hue setters rebuild one color filter, which is shared by the three drawing
 * paints, and request a redraw. The bitmap is decoded lazily at view size and cached in bitmap. It
 * is dropped when the image reports a change or when a non-bitmap mode is drawn. setUsedImage must
 * be called before the first draw or getContrastColor, since both read usedImage directly.
 */
package app.imageeditor;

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
import android.util.Log;
import android.view.View;

import debug.DebugLog;

import filters.ColorFilterUtils;

import app.image.ImageState;

import app.editor.actions.BackgroundGradient;
import app.editor.actions.FileUtils;

public final class FilterImageView extends View {

    public ImageState usedImage;
    public Paint solidPaint;
    public Paint bitmapPaint;
    public Paint clearPaint;
    public Paint patternPaint;
    /**
     * Adjustment values passed to ColorFilterUtils; when all four are zero, no filter is set at
     * all.
     */
    public int brightness;
    public int contrast;
    public int saturation;
    public int hue;

    /**
     * Decoded image cached between draws; null means it must be loaded again from
     * usedImage.source.
     */
    public Bitmap bitmap;
    /**
     * View-sized rectangle kept in step by onSizeChanged and used as the draw target.
     */
    public Rect bounds;

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bounds = new Rect();
        solidPaint = new Paint();
        bitmapPaint = new Paint();
        clearPaint = new Paint();
        patternPaint = new Paint();
    }


    // 设置各个参数并触发更新
    public void setHue(int value) {
        hue = value;
        applyColorFilter();
    }

    public void setBrightness(int value) {
        brightness = value;
        applyColorFilter();
    }

    public void setContrast(int value) {
        contrast = value;
        applyColorFilter();
    }

    public void setSaturation(int value) {
        saturation = value;
        applyColorFilter();
    }

    /**
     * Returns DKGRAY over light backgrounds and WHITE over dark ones by sampling one color. For a
     * gradient that is the top-left pixel of the gradient rendered at 2x2, for a bitmap its
     * top-left pixel, and for a solid fill the mode color.
     */
    public int getContrastColor() {
        if (usedImage.count == 2) {
            int dominantColor = Color.BLACK;
            try {
                BackgroundGradient shader = usedImage.shape.getGradient();
                // RGB_565 has no alpha channel, so the sampled pixel is opaque and is judged by
                // its RGB values. If rendering fails, the color stays black and WHITE is returned.
                Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setShader(shader.createShader(new Rect(0, 0, 2, 2)));
                canvas.drawRect(0, 0, 2, 2, paint);
                try {
                    dominantColor = bitmap.getPixel(0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bitmap.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return isLightColor(dominantColor) ? Color.DKGRAY : Color.WHITE;
        }
        if (usedImage.count == 4) {
            if (bitmap == null) {
                loadBitmap();
            }
            if (bitmap != null) {
                try {
                    int dominantColor;
                    dominantColor = bitmap.getPixel(0, 0);
                    return isLightColor(dominantColor) ? Color.DKGRAY : Color.WHITE;
                } catch (Exception ignored) {
                }
            }
            return Color.WHITE;
        }
        return isLightColor(usedImage.mode) ? Color.DKGRAY : Color.WHITE;
    }

    public float getRenderScaleF() {
        return 1F;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
    }

    /**
     * Fills bitmap from a file path (sourceType 1) or an asset (sourceType 2), decoding with a
     * sample size from FileUtils.calculateSampleSize given the image size and the view size. Any
     * exception leaves bitmap null, while an invalid source or another type leaves it as it was.
     */
    public final void loadBitmap() {
        try {
            if (usedImage.source.isValid()) {
                int width = (int) (getWidth() * getRenderScaleF()),
                        height = (int) (getHeight() * getRenderScaleF());

                Log.e("currBitmap", "width: "+width+"______"+getRenderScaleF());
                Log.e("currBitmap", "height: "+height);
                if (usedImage.source.sourceType == 1) {
                    int[] wh = FileUtils.getImageSize(usedImage.source.path);
                    wh[0] = (int) (wh[0] * 1f);
                    wh[1] = (int) (wh[1] * 1f);
                    String filePath = usedImage.source.path;
                    int sampleSize = FileUtils.calculateSampleSize(wh[0], wh[1], width, height);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = sampleSize;
                    bitmap = BitmapFactory.decodeFile(filePath, options);

                    Log.e("currBitmap", "if---: " + usedImage.bounds.width());
                    Log.e("destinationFile", "if---: " + usedImage.source.path);
                    DebugLog.lastImagePath = usedImage.source.path;
                    Log.e("currBitmap", "loadBitmap: "+ height);
                    Log.e("currBitmap", "loadBitmap: "+ wh[0]+"____");

                } else if (usedImage.source.sourceType == 2) {
                    String filePath = usedImage.source.path;
                    int[] wh = FileUtils.getAssetImageSize(getContext(), filePath);
                    wh[0] = (int) (wh[0] * 1f);
                    wh[1] = (int) (wh[1] * 1f);
                    // height is reused here to hold the sample size that decodeAsset receives as
                    // its first argument.
                    height = FileUtils.calculateSampleSize(wh[0], wh[1], width, height);
                    bitmap = FileUtils.decodeAsset(height, filePath, getContext());
                }
            }
        } catch (Exception e) {
            bitmap = null;
            e.printStackTrace();
        }
    }



    /**
     * Weighs red, green and blue by 0.299, 0.587 and 0.114 and calls the color light above 186.
     * Yellow (255,255,0) scores about 226 and is light; pure green (0,255,0) scores about 150 and
     * is not. Fully transparent colors are judged as black.
     */
    public static boolean isLightColor(int color) {
        if (Color.alpha(color) == 0)
            color = Color.rgb(0, 0, 0);
        float brightness = (float) Color.red(color) * 0.299f + (float) Color.green(color) * 0.587f + (float) Color.blue(color) * 0.114f;
        return brightness > 186f;
    }

    /**
     * Returns the axis-aligned box around bounds rotated about its center. For example, a 100x50
     * rect at the origin turned 90 degrees becomes left 25, top -25, right 75, bottom 75.
     */
    public static RectF getRotatedRect(int angle, Rect bounds) {
        RectF rectF = new RectF(bounds);
        Matrix rot = new Matrix();
        rot.setRotate(angle, bounds.exactCenterX(), bounds.exactCenterY());
        rot.mapRect(rectF);
        return rectF;
    }

    // 应用ColorMatrix
    public final void applyColorFilter() {
        // A null filter clears any earlier one so the paints draw unadjusted; invalidate then
        // schedules onDraw with the new filter.
        ColorMatrixColorFilter filter = null;

        if (brightness != 0 || contrast != 0 || saturation != 0 || hue != 0) {
            filter = ColorFilterUtils.createFilter(brightness, contrast, saturation, hue);
        }

        solidPaint.setColorFilter(filter);
        patternPaint.setColorFilter(filter);
        bitmapPaint.setColorFilter(filter);

        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Log.e("currBitmap", "111: "+isInEditMode());
        Log.e("currBitmap", "222: "+usedImage.count);
        Log.e("currBitmap", "333: false");

        // In the layout editor a fixed color is drawn in place of the image.
        if (isInEditMode()) {
            canvas.drawColor(Color.parseColor("#f44336"));
        } else {
            // The change flag discards the cached bitmap and is reset, so the count-4 branch
            // reloads it once.
            if (usedImage.changed) {
                bitmap = null;
                usedImage.changed = false;
            }

            int count = usedImage.count;
            Rect bounds = this.bounds;
            if (count == 1) {
                bitmap = null;
                solidPaint.setColor(usedImage.mode);
                canvas.drawRect(bounds, solidPaint);
            } else if (count == 2) {
                // The gradient shader is rebuilt for the current bounds on each draw, and any
                // cached bitmap is dropped from the field.
                bitmap = null;
                patternPaint.setShader(usedImage.shape.getGradient().createShader(bounds));
                canvas.drawRect(bounds, patternPaint);
            } else if (count == 4) {
                if (bitmap == null)
                    loadBitmap();

                if (bitmap != null) {
                    canvas.save();
                    canvas.scale(usedImage.flippedHorizontally ? -1 : 1, usedImage.flippedVertically ? -1 : 1, bounds.exactCenterX(), bounds.exactCenterY());
                    canvas.rotate(usedImage.level, bounds.exactCenterX(), bounds.exactCenterY());
                    Log.e("MY__Value", "onDraw:"+getRotatedRect(usedImage.level, bounds));
                    Bitmap b = bitmap;

                    int w = b.getWidth(), h = b.getHeight();
                    // usedImage.bounds is a crop in percent of the bitmap, and under a flip it is
                    // mirrored. For example, left 10 and right 40 flipped horizontally become 60
                    // to 90, which on a 1000-pixel-wide bitmap selects pixels 600 to 900.
                    RectF r = usedImage.bounds, p = new RectF(
                            usedImage.flippedHorizontally ? 100 - r.right : r.left,
                            usedImage.flippedVertically ? 100 - r.bottom : r.top,
                            usedImage.flippedHorizontally ? 100 - r.left : r.right,
                            usedImage.flippedVertically ? 100 - r.top : r.bottom);

                    // The destination is the rotated box of the view. On the canvas already turned
                    // by 90 degrees, that box has width and height swapped, and the rotation maps
                    // it back onto the full view.
                    canvas.drawBitmap(b,
                            new Rect((int) (p.left / 100f * w), (int) (p.top / 100f * h), (int) (p.right / 100f * w), (int) (p.bottom / 100f * h)),
                            getRotatedRect(usedImage.level, bounds), bitmapPaint);

                    clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    // The path is the rectangle drawn clockwise plus its inscribed oval drawn
                    // counter-clockwise. Under the default winding fill only the corners outside
                    // the oval are filled, and CLEAR erases them, leaving an oval image.
                    if (usedImage.enabled) {
                        RectF rect = getRotatedRect(usedImage.level, bounds);
                        Path path = new Path();
                        path.addRect(rect, Path.Direction.CW);
                        path.addOval(new RectF((int) Math.ceil(rect.left), (int) Math.ceil(rect.top), (int) Math.floor(rect.right), (int) Math.floor(rect.bottom)), Path.Direction.CCW);
                        canvas.drawPath(path, clearPaint);
                    }
                    canvas.restore();
                }
            }
        }
    }

    public ImageState getUsedImage() {
        return usedImage;
    }

    public void setUsedImage(ImageState usedImage) {
        this.usedImage = usedImage;
    }

    /**
     * Returns the cached bitmap only in bitmap mode and only when it has a non-zero size;
     * otherwise returns null without loading anything.
     */
    public Bitmap getCurrentBitmap() {
        return (usedImage.count == 4 && bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) ? bitmap : null;
    }

    public int getBrightness() {
        return brightness;
    }

    public int getContrast() {
        return contrast;
    }

    public int getSaturation() {
        return saturation;
    }

    public int getHue() {
        return hue;
    }
}
