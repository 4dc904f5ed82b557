/*
 * Shows a bitmap fitted and centred in the view, rotated in 90-degree steps and optionally
 * mirrored, with a movable, resizable crop rectangle drawn over it. The crop is kept twice: as
 * percentages of the displayed image in cropLeft..cropBottom, and as the pixel rectangle cropRect.
 * updateLayout builds cropRect from the percentages, and syncPercentsFromRect copies cropRect back
 * into them. Touch events drag a handle to resize the rectangle or pan it inside imageRect.
 * getCropBounds maps the percentages back through flip and rotation, and a CropChangeListener
 * receives the crop size in percent whenever it changes.
 */
package cydetec.waeditor.wamaker.Image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import digitalclock.wallplive.dispaod.R;

import java.util.ArrayList;

import app.editor.actions.FileUtils;

import crop.CropChangeListener;
import crop.HandleFlags;

import cydetec.waeditor.wamaker.ZoomWidget;

import editor.CropPreviewListener;

public class ImageCropPreview extends View {
    /**
     * Receives the crop width and height in percent, plus a flag that is true when the rotation is
     * an odd multiple of 90 degrees.
     */
    public CropChangeListener listener;
    public final Paint bitmapPaint;  // paint for drawing bitmap
    public final Paint borderPaint;
    public final Paint shadowPaint;
    public final Paint circlePaint;
    public final Paint dimPaint;
    public final Paint handlePaint;
    public final Drawable checkeredBackground;
    /**
     * Holds a reference to an element of handles, not a copy; null during a move means the gesture
     * pans the rectangle instead.
     */
    public PointF activeHandle = null; // current active drag handle (set only when user started touch on it)
    /**
     * Each PointF gives a handle position as fractions of cropRect, with 0, 0.5 or 1 on each axis;
     * a 0.5 coordinate marks a side handle, otherwise it is a corner.
     */
    public final ArrayList handles;
    public final HandleFlags handleFlags;  // which handles are enabled
    public boolean cornersHidden;
    /**
     * When true, the dimmed cut-out and outline are ovals and no grid lines are drawn.
     */
    public boolean circleMode;
    public boolean flipX;
    public boolean flipY;
    public Bitmap bitmap;
    /**
     * Crop edges as percent (0 to 100) of imageRect's width or height; the defaults select the
     * middle 60% on each axis.
     */
    public float cropLeft;
    public float cropTop;
    public float cropRight;
    public float cropBottom;
    /**
     * Pixel rectangle in view coordinates; stays null until updateLayout runs with known bounds.
     */
    public RectF cropRect;
    /**
     * View size shrunk by handleInset on every side, so handles on the image edge stay on screen.
     */
    public Rect viewBounds;
    public RectF imageRect;
    /**
     * Only the aspect ratio matters to the fit; the two values are swapped on each rotation.
     */
    public int imageWidth;
    public int imageHeight;
    /**
     * Degrees in steps of 90; the % 360 in rotateImage keeps the sign, so it ranges from -270 to
     * 270.
     */
    public int rotation;
    public final float handleRadius;  // in pixels
    public final int handleInset; // in pixels
    public final float minCropSize; // in pixels
    /**
     * Raw screen coordinates of the previous event, used for the pan delta.
     */
    public float lastTouchY;
    public float lastTouchX;
    /**
     * Selects the transparent shadowPaint instead of borderPaint for the grid and outline.
     */
    public boolean highlighted;
    public ZoomWidget zoomWidget;

    public ImageCropPreview(Context context, AttributeSet attrs) {
        super(context, attrs);

        // All eight handles start enabled; rebuildHandles at the end turns the flags into points.
        handles = new ArrayList();
        handleFlags = new HandleFlags();
        handleFlags.topLeft = true;
        handleFlags.topRight = true;
        handleFlags.bottomRight = true;
        handleFlags.bottomLeft = true;
        handleFlags.top = true;
        handleFlags.right = true;
        handleFlags.bottom = true;
        handleFlags.left = true;

        cornersHidden = false;
        circleMode = false;
        flipX = flipY = false;
        bitmap = null;
        cropLeft = 20;
        cropTop = 20;
        cropRight = 80;
        cropBottom = 80;
        cropRect = null;
        viewBounds = null;
        imageRect = null;
        imageWidth = 100;
        imageHeight = 100;
        rotation = 0;

        // Example at density 2: 14dp is 28px, the inset is ceil(14) = 14px and the minimum crop
        // size is 70px.
        handleRadius = dpToPx(14);
        handleInset = (int) Math.ceil((handleRadius / 2));
        minCropSize = handleRadius * 2.5f;

        highlighted = false;
        zoomWidget = null;

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Copied before borderPaint is styled, so it only inherits the anti-alias flag; its width
        // and transparent colour are set below.
        shadowPaint = new Paint(borderPaint);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        checkeredBackground = getResources().getDrawable(R.drawable.checkered_bg);

        bitmapPaint.setFilterBitmap(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(dpToPx(2));
        shadowPaint.setStrokeWidth(dpToPx(1));
        shadowPaint.setColor(Color.TRANSPARENT);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.parseColor("#80ff1744"));
        circlePaint.setStrokeWidth(dpToPx(1));
        // Default paint colour is black, so this gives a translucent black used to darken the
        // image outside the crop.
        dimPaint.setAlpha(100);
        handlePaint.setColor(Color.argb(60, 0, 0, 0));
        handlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        handlePaint.setStrokeWidth(FileUtils.dpToPx(1));

        rebuildHandles();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a layout exists and the bitmap is usable.
        if (viewBounds == null || imageRect == null || bitmap == null || bitmap.isRecycled()) {
            return;
        }
        if (checkeredBackground != null) {
            // Rounds inwards to whole pixels so the background stays inside imageRect.
            checkeredBackground.setBounds(new Rect((int) Math.ceil(imageRect.left), (int) Math.ceil(imageRect.top),
                    (int) Math.floor(imageRect.right), (int) Math.floor(imageRect.bottom)));
            checkeredBackground.draw(canvas);
        }
        canvas.save();

        // image destination, rotated about its center
        RectF destRect = new RectF(imageRect);

        // destRect is imageRect rotated about its centre, which has the bitmap's unrotated shape
        // because the dimensions were swapped; the canvas is then rotated by the same angle, so
        // the bitmap lands exactly on imageRect.
        Matrix mat = new Matrix();
        mat.setRotate(rotation, imageRect.centerX(), imageRect.centerY());
        mat.mapRect(destRect);

        // setup flip centrally
        float flipHDelta = (flipX ? -1.0f : 1.0f);
        float flipVDelta = (flipY ? -1.0f : 1.0f);
        // The scale is set before the rotate, so the mirror acts on the already rotated image in
        // view space.
        canvas.scale(flipHDelta, flipVDelta, imageRect.centerX(), imageRect.centerY());

        canvas.rotate(rotation, imageRect.centerX(), imageRect.centerY());
        canvas.drawBitmap(bitmap, null, destRect, bitmapPaint);
        // Restored so the dimming, grid and handles are drawn unrotated and unflipped.
        canvas.restore();
        if (cropRect == null) {
            return;
        }
        // The outer rectangle runs clockwise and the crop shape counter-clockwise, so under the
        // default winding fill the crop area becomes a hole and only the image outside it is
        // dimmed.
        Path clipPath = new Path();
        clipPath.addRect(imageRect, Path.Direction.CW);
        if (!circleMode) {
            clipPath.addRect(cropRect, Path.Direction.CCW);
        } else {
            clipPath.addOval(cropRect, Path.Direction.CCW);
        }
        canvas.drawPath(clipPath, dimPaint);
        Paint paint = highlighted ? shadowPaint : borderPaint;
        if (!circleMode) {
            // Grid lines:
            RectF r = cropRect;
            float width = paint.getStrokeWidth();
            paint.setStrokeWidth(dpToPx(1));
            // Despite the names these are thirds; for a 300px width, lines fall at 100 and 200 and
            // the loop stops at 300 < 300. Spacings of 10px or less draw no lines.
            float halfWidth = r.width() / 3;
            float halfHeight = r.height() / 3;
            if (halfWidth > 10) {
                for (int i = 0; i + halfWidth < r.width(); i = (int) (i + halfWidth)) {
                    canvas.drawLine(i + halfWidth + cropRect.left, r.top, i + halfWidth + cropRect.left, r.bottom, paint);
                }
            }
            if (halfHeight > 10) {
                for (int i = 0; i + halfHeight < r.height(); i = (int) (i + halfHeight)) {
                    canvas.drawLine(r.left, i + halfHeight + cropRect.top, r.right, i + halfHeight + cropRect.top, paint);
                }
            }
            // The paint is a shared field, so its stroke width must be put back.
            paint.setStrokeWidth(width);
        } else {
            canvas.drawOval(cropRect, circlePaint);
        }
        // A rectangular outline is drawn in circle mode too.
        canvas.drawRect(cropRect, paint);
        Paint.Style oldStyle = borderPaint.getStyle();

        // Switched to FILL so the handle dots are solid white; the previous style is restored
        // after the loop.
        borderPaint.setStyle(Paint.Style.FILL);
        for (Object op : handles) {
            PointF i = (PointF) op;
            // the resize handles
            PointF p2 = toViewPoint(i, cropRect);
            // Side handles use a third of the radius and corners half. The dark FILL_AND_STROKE
            // circle sticks out half its 1dp stroke past the white fill, leaving a thin dark rim.
            boolean isSide = ((i.x == 0.5f) || (i.y == 0.5f));
            canvas.drawCircle(p2.x, p2.y, handleRadius / (isSide ? 3 : 2), handlePaint);
            canvas.drawCircle(p2.x, p2.y, handleRadius / (isSide ? 3 : 2), borderPaint);
        }

        borderPaint.setStyle(oldStyle);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewBounds = new Rect();
        viewBounds.set(0, 0, w, h);
        viewBounds.inset(handleInset, handleInset);
        // The image and crop rectangles follow the new bounds (the image may load before them).
        updateLayout();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Computed and stored on every event, even before the null check. On ACTION_DOWN the delta
        // refers to the previous gesture and goes unused.
        float dy = event.getRawY() - lastTouchY;
        float dx = event.getRawX() - lastTouchX;
        lastTouchY = event.getRawY();
        lastTouchX = event.getRawX();
        // Before layout the gesture is not consumed.
        if (cropRect == null) {
            return false;
        }
        PointF touchPos = new PointF(event.getX(), event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // pick the first corner handle in reach, else the first side handle in reach
                activeHandle = null;
                // Corners are hit within 2 * handleRadius of their centre, for example 56px when
                // the radius is 28px.
                for (Object op : handles) {
                    PointF i = (PointF) op;
                    boolean isSide = (i.x == 0.5f || i.y == 0.5f);
                    PointF p1 = toViewPoint(i, cropRect);
                    if (!isSide) {
                        float dxAF = p1.x - touchPos.x;
                        float dyAF = p1.y - touchPos.y;
                        float distance = (float) Math.sqrt((dxAF * dxAF) + (dyAF * dyAF));
                        if (distance <= handleRadius * 2.0f) {
                            activeHandle = i;
                            break;
                        }
                    }
                }
                if (activeHandle == null) {
                    for (Object op : handles) {
                        PointF i = (PointF) op;
                        boolean isSide = (i.x == 0.5f || i.y == 0.5f);
                        if (!isSide) {
                            continue;
                        }
                        // A top or bottom handle matches on vertical distance alone, so any touch
                        // in a horizontal band around that edge picks it. Left and right handles
                        // likewise match on horizontal distance.
                        if (i.x == 0.5f) {
                            PointF p1 = toViewPoint(i, cropRect);
                            float dyAF = Math.abs(p1.y - touchPos.y);
                            if (dyAF <= handleRadius * 2.0f) {
                                activeHandle = i;
                                break;
                            }
                            continue;
                        }
                        if (i.y == 0.5f) {
                            PointF p1 = toViewPoint(i, cropRect);
                            float dxAF = Math.abs(p1.x - touchPos.x);
                            if (dxAF <= handleRadius * 2.0f) {
                                activeHandle = i;
                                break;
                            }
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (activeHandle != null) {
                    /*
                     * Resize the crop rect from the dragged handle:
                     *  - clamp the touch point to imageRect and compute the new size, never below minCropSize;
                     *  - a top/bottom handle changes only the height, a left/right handle only the width;
                     *  - a corner handle scales the rect, keeping its aspect ratio.
                     */
                    boolean edgeLeft = (activeHandle.x == 0);
                    // For top and bottom handles x is 0.5, so edgeLeft is false and the width
                    // computed below goes unused.
                    boolean edgeTop = (activeHandle.y == 0);
                    // Clamping keeps the dragged edge inside the image.
                    PointF edited = new PointF(clamp(touchPos.x, imageRect.left, imageRect.right),
                            clamp(touchPos.y, imageRect.top, imageRect.bottom));
                    // Example: right handle, left edge at 100, finger at 140, minimum 70 gives a
                    // width of 70, so the edge sits at 170 even though the finger is left of it.
                    float newWidth = Math.max(minCropSize, ((edgeLeft) ? cropRect.right - edited.x : edited.x - cropRect.left));
                    float newHeight = Math.max(minCropSize, ((edgeTop) ? cropRect.bottom - edited.y : edited.y - cropRect.top));

                    // The edge opposite the dragged one stays fixed.
                    if (activeHandle.x == 0.5f) {
                        cropRect.top = (edgeTop) ? cropRect.bottom - newHeight : cropRect.top;
                        cropRect.bottom = (edgeTop) ? cropRect.bottom : newHeight + cropRect.top;
                    } else if (activeHandle.y == 0.5f) {
                        // right is set first so that, for a left handle, left is derived from the
                        // unchanged right edge.
                        cropRect.right = (edgeLeft) ? cropRect.right : newWidth + cropRect.left;
                        cropRect.left = (edgeLeft) ? cropRect.right - newWidth : cropRect.left;
                    } else {
                        float currentWidth = cropRect.width();
                        float currentHeight = cropRect.height();
                        // The smaller ratio wins so neither bound is exceeded; for a 200x100
                        // rectangle with targets 300 and 120, the scales are 1.5 and 1.2, giving
                        // 240x120.
                        float desiredScale = Math.min(newWidth / currentWidth, newHeight / currentHeight);
                        float scaledWidth = desiredScale * currentWidth;
                        float scaledHeight = desiredScale * currentHeight;

                        // The far edges are set first; the near edges are then derived from them,
                        // which keeps the corner opposite the handle fixed.
                        cropRect.right = (edgeLeft) ? cropRect.right : cropRect.left + scaledWidth;
                        cropRect.bottom = (edgeTop) ? cropRect.bottom : cropRect.top + scaledHeight;
                        cropRect.left = (edgeLeft) ? cropRect.right - scaledWidth : cropRect.left;
                        cropRect.top = (edgeTop) ? cropRect.bottom - scaledHeight : cropRect.top;
                    }
                    if (listener != null) {
                        // sync percents before notifying the listener
                        syncPercentsFromRect();
                        // (rotation / 90) % 2 is non-zero for 90, 270 and also for -90, since -1 %
                        // 2 is -1.
                        listener.onCropChanged(cropRight - cropLeft, cropBottom - cropTop, (rotation / 90) % 2 != 0);
                    }
                } else { // move the crop rect, keeping it inside the image
                    // The raw-coordinate delta is divided by the zoom factor, which is 1 without a
                    // zoom widget.
                    cropRect.offset(dx / getZoomFactor(), dy / getZoomFactor());
                    boolean outleft = cropRect.left < imageRect.left;
                    boolean outup = cropRect.top < imageRect.top;
                    boolean outright = cropRect.right > imageRect.right;
                    boolean outdown = cropRect.bottom > imageRect.bottom;
                    // If the rectangle overhangs both sides it snaps to the image edges; otherwise
                    // it is pushed back keeping its size. Example: image right edge 500 and crop
                    // 420..520 become 400..500.
                    if (outleft || outup || outright || outdown) {
                        float cropWidth = cropRect.width();
                        float cropHeight = cropRect.height();
                        if (outright && outleft) {
                            cropRect.left = imageRect.left;
                            cropRect.right = imageRect.right;
                        } else if (outright) {
                            cropRect.right = imageRect.right;
                            cropRect.left = cropRect.right - cropWidth;
                        } else if (outleft) {
                            cropRect.left = imageRect.left;
                            cropRect.right = cropRect.left + cropWidth;
                        }
                        if (outdown && outup) {
                            cropRect.top = imageRect.top;
                            cropRect.bottom = imageRect.bottom;
                        } else if (outdown) {
                            cropRect.bottom = imageRect.bottom;
                            cropRect.top = cropRect.bottom - cropHeight;
                        } else if (outup) {
                            cropRect.top = imageRect.top;
                            cropRect.bottom = cropRect.top + cropHeight;
                        }
                    }
                }
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                // Releasing ends the handle drag, so the next gesture starts fresh.
                activeHandle = null;
                break;
        }
        // Once cropRect exists, every event is consumed so the view keeps receiving the rest of
        // the gesture.
        return true;
    }

    public void setListener(CropChangeListener listener) {
        this.listener = listener;
    }

    public void setZoomWidget(ZoomWidget zoomWidget) {
        this.zoomWidget = zoomWidget;
    }

    public final float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /**
     * cropRect is rebuilt from the percentages, so changes to cropRect not yet copied back by
     * syncPercentsFromRect are dropped. Without bounds it only schedules a redraw.
     */
    public final void updateLayout() {
        if (viewBounds == null) {
            invalidate();
            return;
        }
        if (listener != null) {
            listener.onCropChanged(cropRight - cropLeft, cropBottom - cropTop, (rotation / 90) % 2 != 0);
        }
        // Fit by the tighter axis. Example: bounds 1000x800 and image 2000x1000 give scales 0.5
        // and 0.8, so 0.5 and a 1000x500 image centred in the bounds.
        float sw = (float) viewBounds.width() / imageWidth;
        float sh = (float) viewBounds.height() / imageHeight;
        float scale = Math.min(sw, sh);
        float dw = scale * imageWidth;
        float dh = scale * imageHeight;
        imageRect = new RectF(0, 0, dw, dh);
        imageRect.offset(viewBounds.centerX() - imageRect.centerX(), viewBounds.centerY() - imageRect.centerY());
        float newLeft = (imageRect.width() * cropLeft / 100) + imageRect.left;
        float newTop = (imageRect.height() * cropTop / 100) + imageRect.top;
        float newRight = (imageRect.width() * cropRight / 100) + imageRect.left;
        float newBottom = (imageRect.height() * cropBottom / 100) + imageRect.top;
        cropRect = new RectF(newLeft, newTop, newRight, newBottom);
        invalidate();
    }

    /**
     * Rotates a percent rectangle inside the 0..100 square in 90-degree steps, clockwise for
     * positive angles. Example: one clockwise step maps (10,20,30,40) to (60,10,80,30).
     */
    public static void rotateRect(int rotation, RectF rect) {
        if (rotation == 0) {
            return;
        }
        boolean right = rotation > 0;
        // A negative angle keeps its direction in right and loops over its magnitude, so -90 takes
        // one counter-clockwise step.
        rotation = Math.abs(rotation % 360);
        while (rotation > 0) {
            if (right) {
                float oldBottom = rect.bottom;
                rect.bottom = rect.right;
                rect.right = 100.0f - rect.top;
                rect.top = rect.left;
                rect.left = 100.0f - oldBottom;
            } else {
                float oldLeft = rect.left;
                rect.left = rect.top;
                rect.top = 100.0f - rect.right;
                rect.right = rect.bottom;
                rect.bottom = 100.0f - oldLeft;
            }
            rotation -= 90;
        }
    }

    /**
     * Maps a fractional handle position to pixels; (1, 0.5) in a rectangle spanning x 100..300 and
     * y 50..150 gives (300, 100).
     */
    public static PointF toViewPoint(PointF p, RectF rect) {
        float x = (rect.width() * p.x) + rect.left;
        float y = (rect.height() * p.y) + rect.top;
        return new PointF(x, y);
    }

    public static float clamp(float v, float min, float max) {
        if (v > max) {
            v = max;
        } else if (v < min) {
            v = min;
        }
        return v;
    }

    public final void rotateImage(boolean right) {
        boolean visibleRight = right;
        // Parsed as (flipX == flipY) == right. When exactly one axis is mirrored, the mirror
        // applied after the rotation reverses its visible direction, so the stored angle turns the
        // other way.
        right = flipX == flipY == right;
        rotation = (rotation + (right ? 90 : -90)) % 360;
        // Swapping the dimensions makes updateLayout fit the rotated aspect ratio.
        int tmpw = imageWidth;
        imageWidth = imageHeight;
        imageHeight = tmpw;

        // Percentages must match cropRect before they are rotated, because updateLayout rebuilds
        // the rectangle from them.
        syncPercentsFromRect();

        // The crop stays in view space, so it turns in the visible direction, using the same
        // mapping as rotateRect.
        if (visibleRight) {
            float oldBottom = cropBottom;
            cropBottom = cropRight;
            cropRight = 100.0f - cropTop;
            cropTop = cropLeft;
            cropLeft = 100.0f - oldBottom;
        } else {
            float oldLeft = cropLeft;
            cropLeft = cropTop;
            cropTop = 100.0f - cropRight;
            cropRight = cropBottom;
            cropBottom = 100.0f - oldLeft;
        }

        updateLayout();
    }

    /**
     * Centres the largest rectangle of maxWidth:maxHeight proportions inside the image. Example: a
     * 1000x500 image and 400x400 give scale min(2.5, 1.25) = 1.25, so a 500x500 crop. It then
     * locks the handles.
     */
    public final void fitCropToSize(final int maxWidth, final int maxHeight) {
        if (cropRect == null || imageRect == null) {
            return;
        }
        float scale = Math.min(imageRect.width() / maxWidth, imageRect.height() / maxHeight);
        cropRect.set(0, 0, maxWidth * scale, maxHeight * scale);
        cropRect.offset(imageRect.centerX() - cropRect.centerX(), imageRect.centerY() - cropRect.centerY());
        syncPercentsFromRect();
        if (listener != null) {
            listener.onCropChanged(cropRight - cropLeft, cropBottom - cropTop, (rotation / 90) % 2 != 0);
        }
        setLocked(true);
    }

    /**
     * Returns null before layout; otherwise a new rectangle in percent. The rectangle goes through
     * flipRect and then an unrotating rotateRect, the reverse of onDraw, which rotates the bitmap
     * before flipping it.
     */
    public RectF getCropBounds() {
        if (cropRect == null) {
            return null;
        }
        syncPercentsFromRect();
        // restore from rotation and flip
        RectF finalCropPercents = new RectF(cropLeft, cropTop, cropRight, cropBottom);
        FileUtils.flipRect(finalCropPercents, flipX, flipY);
        rotateRect(-1 * rotation, finalCropPercents);
        return finalCropPercents;
    }

    public int getImageRotation() {
        return rotation;
    }

    /**
     * Falls back to 1 so panning without a zoom widget uses raw deltas unchanged.
     */
    public float getZoomFactor() {
        return (zoomWidget != null) ? zoomWidget.getZoomFactor() : 1.0f;
    }

    /**
     * Locking clears only the side flags, leaving the corners, which scale at a fixed aspect
     * ratio. Unlocking re-enables all eight handles.
     */
    public final void setLocked(boolean locked) {
        cornersHidden = locked;
        if (locked) {
            handleFlags.left = false;
            handleFlags.bottom = false;
            handleFlags.right = false;
            handleFlags.top = false;
        } else {
            handleFlags.bottomLeft = true;
            handleFlags.bottomRight = true;
            handleFlags.topRight = true;
            handleFlags.topLeft = true;
            handleFlags.left = true;
            handleFlags.bottom = true;
            handleFlags.right = true;
            handleFlags.top = true;
        }
        rebuildHandles();
        invalidate();
    }

    /**
     * Side handles are listed before corners; among sides, the hit test picks the first match in
     * this order.
     */
    public final void rebuildHandles() {
        handles.clear();
        if (handleFlags.top) {
            handles.add(new PointF(0.5f, 0.0f));
        }
        if (handleFlags.right) {
            handles.add(new PointF(1.0f, 0.5f));
        }
        if (handleFlags.bottom) {
            handles.add(new PointF(0.5f, 1.0f));
        }
        if (handleFlags.left) {
            handles.add(new PointF(0.0f, 0.5f));
        }
        if (handleFlags.topLeft) {
            handles.add(new PointF(0.0f, 0.0f));
        }
        if (handleFlags.topRight) {
            handles.add(new PointF(1.0f, 0.0f));
        }
        if (handleFlags.bottomRight) {
            handles.add(new PointF(1.0f, 1.0f));
        }
        if (handleFlags.bottomLeft) {
            handles.add(new PointF(0.0f, 1.0f));
        }
    }

    /**
     * Needs cropRect and imageRect to be set. Example: image left 100 and width 800 with crop left
     * 300 give 25. Results are clamped to 0..100.
     */
    public final void syncPercentsFromRect() {
        cropLeft = clamp(((cropRect.left - imageRect.left) * 100) / imageRect.width(), 0, 100);
        cropTop = clamp(((cropRect.top - imageRect.top) * 100) / imageRect.height(), 0, 100);
        cropRight = clamp(((cropRect.right - imageRect.left) * 100) / imageRect.width(), 0, 100);
        cropBottom = clamp(((cropRect.bottom - imageRect.top) * 100) / imageRect.height(), 0, 100);
    }
}
