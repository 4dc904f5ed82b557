/*
 * Renders one image layer of an editor as an Android view. When needsRedraw is set, onDraw loads
 * the source bitmap from a file or an asset folder. It composes a work bitmap with crop, flip,
 * rotation, an oval clip, a bezier mask, a texture, color removal and a color overlay, then
 * derives the stroke, shadow, inner shadow, emboss and 3D depth bitmaps from it. Later frames
 * reuse those cached bitmaps and only composite them under the perspective and camera transforms,
 * with the selection outline and handles drawn last. Setters that call requestRedraw force the
 * next frame to rebuild; setters that only invalidate reuse the cache, and invalidateSuppressed
 * mutes every invalidation and layout request.
 */
package shape.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.EmbossMaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

import app.curve.BezierEditor;
import app.curve.ColorRemover;
import app.image.ImageSource;
import app.imageeditor.CropInfo;
import app.editor.actions.BaseShapeView;
import app.editor.actions.BackgroundGradient;
import app.editor.actions.FileUtils;

public final class ShapeEditView extends BaseShapeView {

    /**
     * The shape rectangle rotated by bitmapRotation about its center and mapped back to an
     * axis-aligned box; the cropped source is stretched into it. For example, 200x100 rotated 90°
     * becomes left 50, top -50, right 150, bottom 150.
     */
    public RectF rotatedBounds;
    /**
     * removeColor walks this list once for every pixel, so an empty list leaves the work bitmap
     * unchanged.
     */
    public ArrayList<ColorRemover> removeColorList;
    public boolean selectedByGroup;
    public boolean showInNormal;
    /**
     * The rectangle (0, 0, shapeWidth, shapeHeight), rebuilt on each redraw; its center is the
     * pivot for flipping and rotating the source.
     */
    public RectF unrotatedBounds;
    public boolean removeColorEnabled;
    /**
     * Brightness, contrast, hue and saturation are only returned by getters in this class; color
     * adjustment reaches drawing through colorMatrixFilter.
     */
    public int brightness;
    /**
     * Multiplied with textureScale and divided by 10 to scale the texture shader; textureScale 10
     * with factor 1 gives 1.0, the base fit.
     */
    public float textureFactor;
    /**
     * When true, a rebuild erases the work bitmap outside an oval inscribed in the rotated bounds;
     * setNewImgCropFromBundle sets it from the crop's circular flag.
     */
    public boolean clipToPath;
    /**
     * Moved to the shape's bottom-right corner on every onDraw before drawHandles reads it.
     */
    public PointF centerHandle;
    public int colorOverlayColor;
    /**
     * Placed 0.3 of the big radius to the left of and below the bottom-left corner on every
     * onDraw; drawn as an arc rather than a full circle.
     */
    public PointF secondHandle;
    public boolean colorOverlayEnabled;
    public int saturation;
    /**
     * 1 paints the overlay with colorOverlayColor, 2 with a gradient from colorOverlayGradient;
     * any other value paints with the Paint's default color.
     */
    public int colorOverlayFillType;
    public int shadowColor;
    public BackgroundGradient colorOverlayGradient;
    public int shadowDx;
    public int contrast;
    public int shadowDy;
    /**
     * Decoded source image. onDraw loads it only when needsRedraw is set and it is null;
     * setImageSourceAndType clears it when the path or the asset flag changes.
     */
    public Bitmap currBitmap;
    /**
     * Boxed, and read by auto-unboxing in getShadowEnabled and onDraw, so it must be assigned
     * before either runs.
     */
    public Boolean shadowEnabled;
    /**
     * Applied only while the source bitmap is drawn into the work bitmap, then removed from
     * strokePaint so later draws are not tinted.
     */
    public ColorMatrixColorFilter colorMatrixFilter;
    public int innerShadowColor;
    /**
     * onDraw rebuilds the cached bitmaps only when this is -1. Values 0, 2 and 3 hide the shadow,
     * stroke and inner shadow and select which handle is highlighted (0 main, 2 secondary, 3
     * third).
     */
    public int fillMode;
    public int innerShadowDx;
    public boolean flipHor;
    public int innerShadowDy;
    public boolean flipVer;
    public Boolean innerShadowEnabled;
    /**
     * When true, every invalidate, postInvalidate and requestLayout override returns without
     * calling the superclass, so many fields can change without repeated redraws.
     */
    public boolean invalidateSuppressed;
    public int innerShadowRadius;
    public float shapeHeight;
    /**
     * Margin added on each side of the shadow bitmap so the blur has room and is not cut at the
     * shape's edge.
     */
    public int shapePadding;
    public PointF thirdHandle;
    /**
     * Shadow blur radius in shape units; createShadow multiplies it by the render scale and raises
     * it to at least 0.1.
     */
    public float shadowRadius;
    public boolean hidden;
    /**
     * Percent opacity. At 100, paint alpha is left alone; otherwise applyShapeOpacity sets alpha
     * to opacity / 100 × 255, so 50 gives 127.
     */
    public int shapeOpacity;
    public int hue;
    public boolean shapeOpacityShadowInclude;
    public ImageSource imageSource;
    public boolean selected;
    public int shapeType;
    /**
     * Radius of the secondary and third handle circles; the main handle uses getBigRadius instead.
     */
    public float handleSize;
    /**
     * Reused by applyCameraTransform for every camera draw, so it must be non-null before the
     * first onDraw.
     */
    public Matrix camMatrix;
    public int strokeColor;
    public int minHeight;
    public boolean strokeEnabled;
    /**
     * Stroke thickness in shape units; the stroke bitmap grows by this much on each side, and the
     * shadow padding includes it when the stroke is on.
     */
    public int strokeRadius;
    public Bitmap textureBitmap;
    /**
     * Passed with textureInvert, textureRotation and textureBounds to FileUtils.createTexture when
     * the texture is loaded.
     */
    public boolean textureRepeat;
    public Context context;
    public boolean textureInvert;
    public int embossAmbient;
    public int textureRotation;
    public int embossBevel;
    public boolean textureMaintainAspect;
    public boolean embossEnabled;
    public RectF textureBounds;
    public int embossHardness;
    public int textureScale;
    public int embossIntensity;
    public ImageSource textureSource;
    public int embossLightAngle;
    /**
     * Extrusion depth in dp. onDraw converts it to pixels (at least 1) and uses it as both the
     * camera push-back and the oblique offset length.
     */
    public int threeDDepth;
    public int textRotationX;
    /**
     * When true, depth slices are colored from the shape's own image; when false,
     * threeDDepthFillType picks a solid color or a gradient.
     */
    public boolean threeDDepthUseShapeFill;
    public int textRotationY;
    public int threeDDepthColorFill;
    public Rect cropRect;
    public int minWidth;
    /**
     * Percent darkening of the depth slices, mapped to a black tint with alpha up to 220; 50 gives
     * alpha 110.
     */
    public int threeDDepthDarken;
    public int colorIdShape;
    /**
     * Set by requestRedraw and several setters; cleared only at the end of a successful rebuild in
     * onDraw, so a failed image load is retried on the next frame.
     */
    public boolean needsRedraw;
    public int threeDDepthFillType;
    public Bundle bezierMaskBundle;
    /**
     * Shared paint. It draws the source into the work bitmap, is the template for the texture
     * paint, and gets its flags, style and color reset at the start of every onDraw.
     */
    public Paint strokePaint;
    public BackgroundGradient threeDDepthGradientFill;
    public boolean bezierMaskEnabled;
    /**
     * Draws the same arc as arcPaint1 right after it, so it paints on top of that first arc.
     */
    public Paint arcPaint2;
    public boolean threeDEnabled;
    public boolean bezierMaskIn;
    public Paint arcPaint1;
    public boolean threeDEmbossEnabled;
    /**
     * Parsed lazily from bezierMaskBundle the first time a rebuild runs with the mask enabled,
     * then reused until setBezierMaskPath replaces it.
     */
    public ArrayList<Path> bezierMaskPaths;
    public Paint handlePaint;
    public int threeDLightingIntensity;
    /**
     * Coordinate frame of the mask paths, scaled onto the shape size during a rebuild; it must be
     * non-null before setBezierMaskPath is called.
     */
    public RectF bezierMaskBounds;
    public Paint centerPaint;
    public int threeDLightingShadow;
    /**
     * Caps the main handle radius. The secondary and third handles are drawn only when the
     * matching side is at least three times this value.
     */
    public float radiusLimit;
    public Paint selectedPaint;
    public int threeDLightingSpecular;
    public int bitmapRotation;
    public Paint outlinePaint;
    public int threeDObliqueAngle;
    /**
     * Crop rectangle as percentages (0 to 100) of the source bitmap's width and height.
     */
    public RectF cropPercent;
    public Paint borderPaint;
    public int threeDQuality;
    /**
     * Lit face used for every 3D depth slice; built only while threeDEnabled is set at rebuild
     * time.
     */
    public Bitmap embossedBitmap;
    public boolean perspectiveEnabled;
    /**
     * When true, every depth slice also draws the stroke bitmap, so the stroke is extruded with
     * the shape.
     */
    public boolean drawStrokeOnTile;
    /**
     * The composed shape at render scale. Every effect bitmap is derived from it, and it is the
     * face drawn when emboss is off.
     */
    public Bitmap workBitmap;
    /**
     * Together with the other three corner points, a perspective target given as fractions of the
     * shape's width and height.
     */
    public PointF cornerTopLeft;
    public int threeDViewType;
    /**
     * 2D emboss result; getBitmapToDraw draws it in place of the work bitmap while embossEnabled
     * is set.
     */
    public Bitmap embossBitmap;
    public PointF cornerTopRight;
    public Canvas workCanvas;
    public Bitmap innerShadowBitmap;
    public PointF cornerBottomRight;
    public float shapeWidth;
    public Bitmap shadowBitmap;
    public PointF cornerBottomLeft;
    public PointF secondaryHandle;
    public Bitmap strokeBitmap;
    public String labelBackup;
    public String shapeLabel;
    /**
     * null means no masks; setBmpPathMasks stores an empty list as null.
     */
    public ShapeList bmpPathMasks;
    /**
     * Blur radius applied after color removal; 0 skips the blur.
     */
    public int removeColorBlur;
    public int shapeAmbientColor;

    /**
     * Each invalidation and layout override below forwards to the superclass only while
     * invalidateSuppressed is false.
     */
    @Override
    public final void invalidate() {
        if (!invalidateSuppressed) {
            super.invalidate();
        }
    }

    @Override
    public final void postInvalidate() {
        if (!invalidateSuppressed) {
            super.postInvalidate();
        }
    }

    @Override
    public final void invalidate(Rect bounds) {
        if (!invalidateSuppressed) {
            super.invalidate(bounds);
        }
    }

    @Override
    public final void postInvalidate(int left, int top, int right, int bottom) {
        if (!invalidateSuppressed) {
            super.postInvalidate(left, top, right, bottom);
        }
    }

    @Override
    public final void invalidate(int left, int top, int right, int bottom) {
        if (!invalidateSuppressed) {
            super.invalidate(left, top, right, bottom);
        }
    }

    @Override
    public final void requestLayout() {
        if (!invalidateSuppressed) {
            super.requestLayout();
        }
    }

    public ShapeEditView(Context context) {
        super(context);
    }


    /**
     * Returns imageSource.copy() rather than the field itself; it requires imageSource to be
     * non-null.
     */
    public ImageSource getImageSource() {
        return imageSource.copy();
    }


    public ImageSource getTextureSrc() {
        return textureSource.copy();
    }

    public void setTextureScale(int textureScale) {
        this.textureScale = textureScale;
        requestRedraw();
    }

    public void setTextureMaintainAspect(boolean textureMaintainAspect) {
        this.textureMaintainAspect = textureMaintainAspect;
        requestRedraw();
    }

    public int getThreeDViewType() {
        return threeDViewType;
    }


    /**
     * Fixed at 1, so work bitmaps are built at shape size and every render-scale multiplication
     * leaves its value unchanged.
     */
    public float getRenderScaleF() {
        return 1.0F;
    }

    public float getZoomFactor() {
        return 1.0F;
    }

    /**
     * The flag is set even when invalidation is suppressed, so the next frame that does draw still
     * rebuilds the cached bitmaps.
     */
    public final void requestRedraw() {
        this.needsRedraw = true;
        invalidate();
    }

    /**
     * Limits camera tilt by 3D view type. Type 3 (oblique) always gets 0. Type 1 is clamped to
     * ±80, so 95 becomes 80. Any other type, or 3D off, passes the value through unchanged.
     */
    public final int clampRotation(int rotation) {
        if (!threeDEnabled) {
            return rotation;
        }
        if (threeDViewType == 3) {
            return 0;
        }
        if (threeDViewType != 1) {
            return rotation;
        }
        if (rotation > 80) {
            return 80;
        }
        if (rotation < -80) {
            return -80;
        }
        return rotation;
    }

    /**
     * Uses the handle positions that onDraw computes at the start of each frame, so it is called
     * at the end of onDraw.
     */
    public final void drawHandles(Canvas canvas) {
        //main handle bg
        canvas.drawCircle(centerHandle.x, centerHandle.y,
                getBigRadius(), centerPaint);

        //main handle ring
        canvas.drawCircle(centerHandle.x, centerHandle.y,
                getBigRadius(), fillMode == 0 ? selectedPaint : handlePaint);

        //second handle ring
        canvas.drawArc(new RectF(secondHandle.x - getBigRadius(),
                secondHandle.y - getBigRadius(),
                secondHandle.x + getBigRadius(),
                secondHandle.y + getBigRadius()), 75, 120, false, arcPaint1);
        // The arc starts at 75° and sweeps 120° clockwise, covering the lower-left part of the
        // circle around the second handle.
        canvas.drawArc(new RectF(secondHandle.x - getBigRadius(),
                secondHandle.y - getBigRadius(),
                secondHandle.x + getBigRadius(),
                secondHandle.y + getBigRadius()), 75, 120, false, arcPaint2);

        //secondary and third handle
        if (shapeHeight >= 3 * radiusLimit) {
            //draw secondary handle
            canvas.drawCircle(secondaryHandle.x, secondaryHandle.y,
                    handleSize, centerPaint);
            canvas.drawCircle(secondaryHandle.x, secondaryHandle.y,
                    handleSize, fillMode == 2 ? selectedPaint : handlePaint);
        }
        // Same rule on width for the third handle, which sits at the middle of the bottom edge.
        if (shapeWidth >= 3 * radiusLimit) {
            //draw third handle
            canvas.drawCircle(thirdHandle.x, thirdHandle.y,
                    handleSize, centerPaint);
            canvas.drawCircle(thirdHandle.x, thirdHandle.y,
                    handleSize, fillMode == 3 ? selectedPaint : handlePaint);
        }
    }

    public int getThreeDDepth() {
        return threeDDepth;
    }

    public int getThreeDQuality() {
        return threeDQuality;
    }

    public int getThreeDDepthDarken() {
        return threeDDepthDarken;
    }

    public int getThreeDDepthFillType() {
        return threeDDepthFillType;
    }

    public int getThreeDDepthColorFill() {
        return threeDDepthColorFill;
    }

    public int getThreeDLightingShadow() {
        return threeDLightingShadow;
    }

    public int getThreeDLightingIntensity() {
        return threeDLightingIntensity;
    }

    public int getThreeDLightingSpecularHardness() {
        return threeDLightingSpecular;
    }


    public boolean getShadowEnabled() {
        return shadowEnabled;
    }


    public Bitmap getBitmapToDraw() {

        // The emboss bitmap replaces the plain work bitmap only when emboss is on and it has been
        // built.
        return embossEnabled && embossBitmap != null ? embossBitmap : workBitmap;
    }

    /**
     * Returns a copy of the bitmap path masks, or null if there are none.
     */
    public ShapeList getBmpPathMasks() {

        if (bmpPathMasks != null) {
            ShapeList cloned = new ShapeList();
            cloned.items = new ArrayList<>();

            // Builds new holders from each item's state and bounds, so the returned list and its
            // holders are separate objects from the stored ones.
            for (ShapeHolder holder : bmpPathMasks.items) {
                ShapeHolder clonedHolder = new ShapeHolder(holder.state, holder.bounds);
                cloned.items.add(clonedHolder);
            }
            return cloned;
        } else {
            return null;
        }
    }

    public void setBmpPathMasks(ShapeList masks) {
        // An empty mask list is stored as null, which is the value onDraw's mask branch tests for.
        bmpPathMasks = (masks == null || masks.items.isEmpty()) ? null : masks;
        requestRedraw();
    }

    public int getBitmapInRotation() {
        return this.bitmapRotation;
    }

    public float getShapeWidth() {
        return shapeWidth;
    }

    public float getShapeHeight() {
        return shapeHeight;
    }

    /**
     * Camera rotations pivot about the origin. Shifting left and up by half the content size
     * before the camera matrix, and back after, pivots them about the content center. Width 200
     * with no padding gives -100, then +100; the halves use integer division, so 201 also gives
     * 100.
     */
    public final void applyCameraTransform(Canvas canvas, Camera camera) {
        Matrix camMatrix = this.camMatrix;
        camera.getMatrix(camMatrix);
        camMatrix.preTranslate(-(getWidth() - getPaddingLeft() - getPaddingRight()) / 2,
                -(getHeight() - getPaddingTop() - getPaddingBottom()) / 2);
        camMatrix.postTranslate((getWidth() - getPaddingLeft() - getPaddingRight()) / 2,
                (getHeight() - getPaddingTop() - getPaddingBottom()) / 2);
        canvas.concat(camMatrix);
    }

    /**
     * Returns a new bitmap of the same size. It first paints the source's alpha through a normal
     * blur mask, then draws the source with SRC_IN, which keeps source colors scaled by that
     * blurred alpha. Areas transparent in the source stay transparent, so only the shape's edges
     * fade inward.
     */
    public static Bitmap blurBitmap(Bitmap source, int radius) {
        final Bitmap initialBitmap = source;
        Bitmap blurredBitmap
                = Bitmap.createBitmap
                (
                        initialBitmap.getWidth(),
                        initialBitmap.getHeight(),
                        Bitmap.Config.ARGB_8888
                );

        // Initialize a new Paint instance
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setDither(true);

        // Initialize a new Canvas instance
        Canvas canvas = new Canvas();
        canvas.setBitmap(blurredBitmap);

        // Initialize a new BlurMaskFilter instance
        BlurMaskFilter blurMask = new BlurMaskFilter(
                radius,
                BlurMaskFilter.Blur.NORMAL
        );
        paint.setMaskFilter(blurMask);

        // Draw the blurred alpha of the source on the canvas
        canvas.drawBitmap(
                initialBitmap.extractAlpha(),
                0f,
                0f,
                paint
        );


        // SRC_IN multiplies the source by the blurred alpha already on the canvas, so the softened
        // edge takes the source's colors.
        paint
                .setXfermode(
                        new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                );

        canvas.drawBitmap(
                initialBitmap,
                0f,
                0f,
                paint
        );

        return blurredBitmap;
    }

    /**
     * Light direction is (−cos, sin, intensity / 100) of embossLightAngle, so angle 0 with
     * intensity 50 gives (−1, 0, 0.5). Ambient is (100 − shadow) / 100 and specular is specular ×
     * 6 / 100, with a fixed blur of 10. Returns null when 3D emboss is off, so depth slices are
     * unlit.
     */
    private EmbossMaskFilter getCurr3DEmbossEffect() {
        double lightAngle = Math.toRadians(embossLightAngle);
        if (threeDEmbossEnabled) {
            float[] direction = {(float) (Math.cos(lightAngle) * -1.0), (float) Math.sin(lightAngle),
                    threeDLightingIntensity / 100.0F};
            float ambient = (100 - threeDLightingShadow) / 100.0F;
            float specular = threeDLightingSpecular * 6.0F / 100.0F;
            return new EmbossMaskFilter(direction, ambient, specular, 10.0F);
        }
        return null;
    }

    /**
     * Draws the source's alpha mask with a paint whose shader supplies color and whose mask filter
     * supplies lighting. The result is the same size as the source. The flag chooses between the
     * 3D lighting settings and the plain emboss settings.
     */
    public final Bitmap createEmbossBitmap(Bitmap source, float scale, boolean threeD) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap alphaBitmap = source.extractAlpha(new Paint(Paint.ANTI_ALIAS_FLAG), null);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        EmbossMaskFilter embossFilter;
        if (threeD) {
            embossFilter = getCurr3DEmbossEffect();
        } else {
            double lightAngle = Math.toRadians(embossLightAngle);
            if (embossEnabled) {
                float[] direction = {(float) (Math.cos(lightAngle) * -1.0), (float) Math.sin(lightAngle),
                        embossIntensity / 100.0F};
                float ambient = embossAmbient / 100.0F;
                float specular = embossHardness * 6.0F / 100.0F;
                // Bevel blur grows with bevel and scale and is capped at 100; bevel 40 at scale 1
                // gives 40 × 25 / 100 = 10.
                float blurRadius = Math.min(100.0F, embossBevel * scale * 25.0F / 100.0F);
                embossFilter = new EmbossMaskFilter(direction, ambient, specular, blurRadius);
            } else {
                embossFilter = null;
            }
        }
        paint.setMaskFilter(embossFilter);
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // A 3D depth with its own fill uses a solid color (type 1) or a gradient (type 2); any
        // other type leaves the paint at its default color. Otherwise the source is tiled as the
        // shader, so the surface keeps its own pixels.
        if (threeD && !threeDDepthUseShapeFill) {
            int fillType = this.threeDDepthFillType;
            if (fillType == 1) {
                paint.setColor(this.threeDDepthColorFill);
            } else if (fillType == 2) {
                BackgroundGradient gradient = this.threeDDepthGradientFill;
                int width = source.getWidth();
                int height = source.getHeight();
                int[] row = new int[width];

                // first row that has a visible pixel
                int top = 0;
                // Finds the first row with any non-transparent pixel; a fully transparent source
                // leaves top at 0.
                topSearch:
                for (int y = 0; y < height; y++) {
                    source.getPixels(row, 0, width, 0, y, width, 1);
                    for (int x = 0; x < width; x++) {
                        if (Color.alpha(row[x]) != 0) {
                            top = y;
                            break topSearch;
                        }
                    }
                }

                // number of fully transparent rows at the bottom
                int bottomGap = 0;
                // Counts fully transparent rows at the bottom. With height 100 and the last
                // visible row at 89, the gap is 10, so the gradient spans rows top to 90.
                bottomSearch:
                for (int y = height - 1; y >= 0; y--) {
                    source.getPixels(row, 0, width, 0, y, width, 1);
                    for (int x = 0; x < width; x++) {
                        if (Color.alpha(row[x]) != 0) {
                            bottomGap = height - (y + 1);
                            break bottomSearch;
                        }
                    }
                }
                paint.setShader(gradient.createShader(new Rect(0, top, width, height - bottomGap)));
            }
        } else {
            Shader.TileMode mode = Shader.TileMode.REPEAT;
            paint.setShader(new BitmapShader(source, mode, mode));
        }
        // A gradient depth drops the emboss mask filter, so gradient slices are drawn flat and
        // unlit.
        if (threeD && !threeDDepthUseShapeFill && this.threeDDepthFillType == 2) {
            paint.setMaskFilter(null);
        }
        canvas.drawBitmap(alphaBitmap, 0.0F, 0.0F, paint);
        return result;
    }

    /**
     * For each pixel, a redmean-weighted distance to white is computed. At a distance of 10000 or
     * less, alpha becomes the smaller of distance / 10000 × 255 and the existing alpha, so pure
     * white becomes fully transparent. For example, (245,245,245) gives a distance of about 899
     * and an alpha of 22.
     */
    public final void removeColor(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = y * width + x;
                int color = pixels[index];
                for (ColorRemover entry : removeColorList) {
                    int red = Color.red(color);
                    int green = Color.green(color);
                    int blue = Color.blue(color);
                    int alpha = Color.alpha(color);
                    int targetRed = Color.red(Color.WHITE);
                    int targetGreen = Color.green(Color.WHITE);
                    int targetBlue = Color.blue(Color.WHITE);
                    // weighted ("redmean") color distance to the removed color
                    float meanRed = (red + targetRed) / 2.0F;
                    int deltaRed = red - targetRed;
                    int deltaGreen = green - targetGreen;
                    float deltaBlue = blue - targetBlue;
                    // The blue term is weighted by (255 − meanRed) / 256 + 2, the red term by
                    // meanRed / 256 + 2, and green by a fixed 4.
                    int distance = (int) (((255.0F - meanRed) / 256.0F + 2.0F) * deltaBlue * deltaBlue
                            + ((meanRed / 256.0F + 2.0F) * (deltaRed * deltaRed) + deltaGreen * deltaGreen * 4));
                    if (distance <= 10000) {
                        color = Color.argb(Math.min((int) ((float) distance / 10000 * 255.0F), alpha), red, green, blue);
                    }
                }
                pixels[index] = color;
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    public Bitmap getCurrBitmap() {
        return currBitmap;
    }

    /**
     * Uses the loaded bitmap when there is one; otherwise it reads the file's size, or for
     * sourceType 2 the size of an asset. Any exception yields {1, 1}, so callers always get two
     * positive numbers.
     */
    public int[] getCurrBitmapDimensions() {
        Bitmap bitmap = currBitmap;
        if (bitmap != null) {
            return new int[]{bitmap.getWidth(), currBitmap.getHeight()};
        }
        try {
            ImageSource source = imageSource;
            if (source.sourceType != 2) {
                return FileUtils.getImageSize(source.path);
            }
            String path = source.path;
            if (source.fromAssets) {
                Log.e("loadBitmap", "getCurrBitmapDimensions: " + imageSource.path);
                // An asset source names a folder; the first entry listed in it is measured.
                path = path + "/" + context.getAssets().list(imageSource.path)[0];
            }
            return FileUtils.getAssetImageSize(getContext(), path);
        } catch (Exception e) {
            return new int[]{1, 1};
        }
    }


    public boolean getStrokeEnabled() {
        return strokeEnabled;
    }

    public int getEmbossAmbient() {
        return embossAmbient;
    }

    public int getEmbossBevel() {
        return embossBevel;
    }

    public int getEmbossHardness() {
        return embossHardness;
    }

    public int getEmbossIntensity() {
        return embossIntensity;
    }

    public int getEmbossLightAngle() {
        return embossLightAngle;
    }

    public int getRemoveColorBlur() {
        return removeColorBlur;
    }

    public int getShapeType() {
        return shapeType;
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

    public int getShapeOpacity() {
        return shapeOpacity;
    }

    public void setShapeOpacity(int shapeOpacity) {
        this.shapeOpacity = shapeOpacity;
        invalidate();
    }

    public void setShapeOpacityShadowInclude(boolean shapeOpacityShadowInclude) {
        this.shapeOpacityShadowInclude = shapeOpacityShadowInclude;
        invalidate();
    }

    public int getThreeDObliqueAngle() {
        return threeDObliqueAngle;
    }

    public BackgroundGradient getThreeDDepthGradientFill() {
        return this.threeDDepthGradientFill;
    }

    public int getBrightness() {
        return this.brightness;
    }

    public int getContrast() {
        return this.contrast;
    }

    public int getHue() {
        return hue;
    }

    public int getSaturation() {
        return this.saturation;
    }

    public int getColorOverlayColor() {
        return this.colorOverlayColor;
    }

    public int getColorOverlayFillType() {
        return this.colorOverlayFillType;
    }

    public BackgroundGradient getColorOverlayGradient() {
        return this.colorOverlayGradient;
    }

    public int getShadow_dx() {
        return this.shadowDx;
    }

    public int getShadow_dy() {
        return this.shadowDy;
    }

    public int getShadow_radius() {
        return (int) this.shadowRadius;
    }

    public int getShadowColor() {
        return this.shadowColor;
    }

    public boolean getInnerShadowEnabled() {
        return innerShadowEnabled;
    }

    public int getInnerShadowColor() {
        return innerShadowColor;
    }

    public int getInnerShadow_dx() {
        return innerShadowDx;
    }

    public int getInnerShadow_dy() {
        return innerShadowDy;
    }

    public int getInnerShadow_radius() {
        return innerShadowRadius;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeRadius() {
        return this.strokeRadius;
    }

    public void set3dViewType(int threeDViewType) {
        this.threeDViewType = threeDViewType;
        requestRedraw();
    }

    public void set3dObliqueAngle(int angle) {
        threeDObliqueAngle = angle;
        requestRedraw();
    }

    public void set3dEnabled(boolean enabled) {
        threeDEnabled = enabled;
        requestRedraw();
    }

    public int getShapeAmbientColor() {
        return shapeAmbientColor;
    }

    public void setColorOverlayEnabled(boolean enable) {
        colorOverlayEnabled = enable;
        requestRedraw();
    }

    public void setArrowData(Bundle arrow) {

    }

    public void setBezierShapeData(Bundle bundle) {

    }

    public void setShapeData(Bundle shape) {

    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }

    /**
     * Only sourceType 1 (a file) is loaded. The decode uses the sample size
     * FileUtils.calculateSampleSize derives from the image and shape sizes, so large files are
     * subsampled. Any failure leaves textureBitmap null, and onDraw calls this again on the next
     * rebuild.
     */
    public final void loadTexture() {
        if (textureSource.sourceType == 1) {
            try {
                int[] originalSize = FileUtils.getImageSize(
                        textureSource.path);
                originalSize[0] = (int) (originalSize[0] * 1.0F);
                originalSize[1] = (int) (originalSize[1] * 1.0F);
                Log.e("loadTexture", "loadTexture: " + textureSource.path);
                String path = this.textureSource.path;
                int scale = FileUtils
                        .calculateSampleSize(originalSize[0], originalSize[1],
                                (int) (shapeWidth * getRenderScaleF()),
                                (int) (shapeHeight * getRenderScaleF()));
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = scale;
                Bitmap sb = BitmapFactory.decodeFile(path, options);
                textureBitmap = FileUtils.createTexture(sb, textureBounds, textureRotation, textureRepeat, textureInvert);
            } catch (Exception e) {
                textureBitmap = null;
            }
        }
    }

    public void setHidden(boolean hidden) {
        // Invalidates only when the value actually changes.
        boolean invalidate = this.hidden != hidden;
        this.hidden = hidden;
        if (invalidate) {
            invalidate();
        }
    }

    public void setFlipHor(boolean flipHor) {
        this.flipHor = flipHor;
        requestRedraw();
    }

    public void setFlipVer(boolean flipVer) {
        this.flipVer = flipVer;
        requestRedraw();
    }

    public void setLocked(boolean locked) {
        if (hidden != locked) invalidate();
    }

    public void setTouchEventListener(TouchListener touchListener) {

    }

    public void setLayersListener(LayersListener listener) {

    }

    /**
     * View position in its parent plus the shape size, not the measured size, which may be raised
     * by minWidth and minHeight.
     */
    public RectF getBoundsRect() {
        return new RectF(getX(), getY(),
                getX() + shapeWidth, getY() + shapeHeight);
    }


    public void setRemoveColorEnabled(boolean enable) {
        removeColorEnabled = enable;
        requestRedraw();
    }

    /**
     * Blur applies only after color removal, so a redraw is requested only while removal is on.
     */
    public void setRemoveColorBlur(int blur) {
        removeColorBlur = blur;
        if (removeColorEnabled) requestRedraw();
    }


    public void setPerspectiveEnabled(boolean perspectiveEnabled) {
        this.perspectiveEnabled = perspectiveEnabled;
        invalidate();
    }

    /**
     * Sets crop, rotation, circular clip and flips from the bundle. It marks the cache stale
     * without invalidating, so the change shows on the next frame something else triggers.
     */
    public void setNewImgCropFromBundle(Bundle cCropBundle) {
        CropInfo cropInfo = new CropInfo(0, cCropBundle);

        cropPercent = cropInfo.getCropRect();
        bitmapRotation = cropInfo.getRotation();
        switch (cropInfo.shape) {
            case 0:
                clipToPath = cropInfo.circular;
                break;
            default:
                clipToPath = cropInfo.circular;
                break;
        }
        flipHor = cropInfo.isExtraFlag1();
        flipVer = cropInfo.isExtraFlag2();
        this.needsRedraw = true;
    }

    public int getTextRotationX() {
        return textRotationX;
    }

    public int getTextRotationY() {
        return textRotationY;
    }

    public void setBezierMaskBundle(Bundle bezierMaskBundle) {
        this.bezierMaskBundle = bezierMaskBundle;
    }

    public void setBezierMaskEnabled(boolean enable) {
        // Redraws only on a real change, which avoids rebuilding every bitmap when the same value
        // is set again.
        if (this.bezierMaskEnabled != enable) {
            this.bezierMaskEnabled = enable;
            requestRedraw();
        }
    }

    public void setBezierMaskIn(boolean in) {
        if (this.bezierMaskIn != in) {
            this.bezierMaskIn = in;
            requestRedraw();
        }
    }

    /**
     * Replaces rather than multiplies any alpha set earlier on the paint; 80 gives (int) (0.8 ×
     * 255) = 204.
     */
    public final void applyShapeOpacity(Paint paint) {
        if (shapeOpacity != 100) {
            paint.setAlpha((int) ((shapeOpacity / 100.0F) * 255));
        }
    }

    public String getShapeLabel() {
        return shapeLabel;
    }

    /**
     * A draw filter that clears and sets the same anti-alias flag forces anti-aliasing on for the
     * children's drawing.
     */
    @Override
    public final void dispatchDraw(Canvas canvas) {
        canvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG, Paint.ANTI_ALIAS_FLAG));
        super.dispatchDraw(canvas);
    }

    /**
     * Fills a mask with black and cuts out the blurred, offset shape with DST_OUT, leaving black
     * only where the shifted shape does not reach. The shape's alpha is drawn at
     * innerShadowColor's alpha and then kept only where that mask remains (DST_IN), which gives a
     * band inside the edges opposite the offset. Color is applied later by onDraw's color filter.
     */
    public final Bitmap createInnerShadow(Bitmap source, float scale) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap maskBitmap = Bitmap.createBitmap(width, height, config);
        Bitmap innerShadow = Bitmap.createBitmap(source.getWidth(), source.getHeight(), config);
        Bitmap alphaBitmap = source.extractAlpha();
        Canvas canvas = new Canvas(maskBitmap);
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // BlurMaskFilter rejects a radius of zero or less, hence the 0.1 floor when
        // innerShadowRadius is 0.
        float blurRadius = Math.max(0.1F, innerShadowRadius * scale);
        // black everywhere except the blurred, offset shape
        canvas.drawColor(Color.BLACK);
        paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.translate(innerShadowDx * scale, innerShadowDy * scale);
        canvas.drawBitmap(alphaBitmap, new Rect(0, 0, alphaBitmap.getWidth(), alphaBitmap.getHeight()),
                new Rect(0, 0, source.getWidth(), source.getHeight()), paint);
        paint.setMaskFilter(null);
        paint.setXfermode(null);
        Canvas shadowCanvas = new Canvas(innerShadow);
        paint.setAlpha(Color.alpha(innerShadowColor));
        shadowCanvas.drawBitmap(alphaBitmap, new Rect(0, 0, alphaBitmap.getWidth(), alphaBitmap.getHeight()),
                new Rect(0, 0, source.getWidth(), source.getHeight()), paint);
        // keep only the part of the shape covered by the mask
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        shadowCanvas.drawBitmap(maskBitmap, new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight()),
                new Rect(0, 0, source.getWidth(), source.getHeight()), paint);
        return innerShadow;
    }

    /**
     * The bitmap is the shape size plus twice the padding, times the scale; the padding includes
     * the stroke when it is on. Width 100, shapePadding 10 and stroke 5 give 130. The blurred
     * alpha is drawn offset by shapePadding only, because a stroked source is already larger by
     * the stroke radius.
     */
    public final Bitmap createShadow(Bitmap source, float scale) {
        float padding = (strokeEnabled ? shapePadding + strokeRadius : shapePadding) * 2;
        Bitmap shadow = Bitmap.createBitmap((int) ((shapeWidth + padding) * scale),
                (int) ((shapeHeight + padding) * scale), Bitmap.Config.ARGB_8888);
        Bitmap alphaBitmap = source.extractAlpha();
        Canvas canvas = new Canvas(shadow);
        canvas.save();
        float offset = shapePadding * scale;
        canvas.translate(offset, offset);
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter(Math.max(0.1F, shadowRadius * scale), BlurMaskFilter.Blur.NORMAL));
        canvas.drawBitmap(alphaBitmap, new Rect(0, 0, alphaBitmap.getWidth(), alphaBitmap.getHeight()),
                new Rect(0, 0, source.getWidth(), source.getHeight()), paint);
        return shadow;
    }

    /**
     * Grows the shape's alpha by a square max filter of the scaled stroke radius (at least 1
     * pixel) and fills the result with strokeColor. The bitmap is 2 × radius larger than the shape
     * on each axis, and the shape sits offset by the radius so the grown edge fits. With radius 3,
     * any pixel within 3 rows and 3 columns of an opaque pixel becomes opaque.
     */
    public final Bitmap createStrokeBitmap(Bitmap source, float scale) {
        float shapeWidth = this.shapeWidth;
        float strokeSize = strokeRadius * 2;
        Bitmap stroke = Bitmap.createBitmap((int) ((shapeWidth + strokeSize) * scale),
                (int) ((shapeHeight + strokeSize) * scale), Bitmap.Config.ARGB_8888);
        Bitmap alphaBitmap = source.extractAlpha();
        Canvas canvas = new Canvas(stroke);
        canvas.save();
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        float offset = strokeRadius * scale;
        canvas.translate(offset, offset);
        canvas.drawBitmap(alphaBitmap, new Rect(0, 0, alphaBitmap.getWidth(), alphaBitmap.getHeight()),
                new Rect(0, 0, source.getWidth(), source.getHeight()), paint);
        int width = stroke.getWidth();
        int height = stroke.getHeight();
        int[] pixels = new int[width * height];
        stroke.getPixels(pixels, 0, width, 0, 0, width, height);
        float radiusF = strokeRadius;
        int radius = (int) Math.max(1.0F, Math.min(scale, scale) * radiusF);
        // vertical dilation of the alpha, stored in the red channel
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = y * width + x;
                int alpha = Color.alpha(pixels[index]);
                int end = Math.min(y + radius, height - 1);
                int start = Math.max(y - radius, 0);
                int maxAlpha = alpha;
                for (; start <= end; start++) {
                    maxAlpha = Math.max(maxAlpha, Color.alpha(pixels[start * width + x]));
                    if (maxAlpha == 255) {
                        break;
                    }
                }
                pixels[index] = Color.argb(alpha, maxAlpha, 255, 255);
            }
        }
        // horizontal dilation of the red channel, stored in the green channel
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rowStart = y * width;
                int index = rowStart + x;
                int red = Color.red(pixels[index]);
                int end = Math.min(x + radius, width - 1);
                int start = Math.max(x - radius, 0);
                int maxRed = red;
                for (; start <= end; start++) {
                    maxRed = Math.max(maxRed, Color.red(pixels[rowStart + start]));
                    if (maxRed == 255) {
                        break;
                    }
                }
                pixels[index] = Color.argb(255, red, maxRed, 255);
            }
        }
        int red = Color.red(strokeColor);
        int green = Color.green(strokeColor);
        int blue = Color.blue(strokeColor);
        // The final alpha is the two-pass maximum kept in green, and the RGB is strokeColor's.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = y * width + x;
                pixels[index] = Color.argb(Color.green(pixels[index]), red, green, blue);
            }
        }
        stroke.setPixels(pixels, 0, width, 0, 0, width, height);
        return stroke;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Handle positions are recomputed every frame from the current shape size, so resizing
        // needs no separate update.
        centerHandle.x = shapeWidth;
        centerHandle.y = shapeHeight;
        secondHandle.x = 0 - getBigRadius() * 0.3f;
        secondHandle.y = shapeHeight + getBigRadius() * 0.3f;
        secondaryHandle.x = shapeWidth;
        secondaryHandle.y = shapeHeight / 2;
        thirdHandle.x = shapeWidth / 2;
        thirdHandle.y = shapeHeight;

        // Depth in pixels, at least 1. It sets how far camera2 is pushed back, the oblique offset
        // length and, with threeDQuality, the number of depth slices.
        final int embossBorderWidth = Math.max(1, (int) FileUtils.dpToPx(threeDDepth));

        final RectF shapeRect = new RectF(0, 0, shapeWidth, shapeHeight);

        // This save and the one after the camera setup are matched by the two restores at the end.
        // Restoring to this outer level keeps the perspective matrix but drops the camera
        // rotation, which the shadow and depth code relies on.
        canvas.save();

        // Maps the shape's corners to the corner fractions times the size. With width 200 and
        // height 100, cornerTopRight (0.9, 0.1) lands at (180, 10).
        if (perspectiveEnabled) {
            Matrix perspMatrix = new Matrix();
            float[] src =
                    new float[]{
                            0, 0,
                            shapeWidth, 0,
                            shapeWidth, shapeHeight,
                            0, shapeHeight,
                    };
            float[] dst = new float[]{
                    cornerTopLeft.x * shapeWidth,
                    cornerTopLeft.y * shapeHeight,
                    cornerTopRight.x * shapeWidth,
                    cornerTopRight.y * shapeHeight,
                    cornerBottomRight.x * shapeWidth,
                    cornerBottomRight.y * shapeHeight,
                    cornerBottomLeft.x * shapeWidth,
                    cornerBottomLeft.y * shapeHeight
            };
            // src holds four x,y pairs, so four points are matched.
            perspMatrix.setPolyToPoly(src, 0, dst, 0, src.length >> 1);
            canvas.concat(perspMatrix);
        }

        // camera tilts the face; camera2 has the same tilt but is pushed back by the depth,
        // marking the far end of the extrusion.
        Camera camera = new Camera();
        camera.rotateY(clampRotation(this.textRotationY));
        camera.rotateX(clampRotation(this.textRotationX));

        Camera camera2 = new Camera();
        camera2.rotateY(clampRotation(this.textRotationY));
        camera2.rotateX(clampRotation(this.textRotationX));

        final float translateZV = embossBorderWidth;
        camera2.translate(0, 0, translateZV);

        canvas.save();

        applyCameraTransform(canvas, camera);

        // strokePaint is shared and changed during rebuilds, so its flags and style are reset at
        // the start of each frame.
        strokePaint.setAntiAlias(true);
        strokePaint.setFilterBitmap(true);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeWidth(1);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#000000"));

        // The source is decoded only when the cache is stale and no bitmap is held; an invalid
        // source clears it, which leads to the placeholder.
        if (needsRedraw && currBitmap == null) {
            if (imageSource.isValid()) {
                int sourceType = imageSource.sourceType;
                // sourceType 2 names an asset folder. The first entry in list order that does not
                // contain "thumb" and whose larger side reaches the shape's larger side is chosen;
                // if none qualifies, the first listed entry is used. A 300x200 shape needs an
                // image at least 300 on its longer side.
                if (sourceType == 2) {

                    try {
                        final String[] patternsList = context.getAssets().list(imageSource.path);

                        final int desiredWidth = (int)
                                (Math.max(shapeWidth, shapeHeight) * getRenderScaleF());

                        String filePath = patternsList[0];

                        for (String item : patternsList) {
                            Log.e("loadResources", "loadResources: " + item);
                            if (!item.contains("thumb")) {
                                String itemPath =
                                        imageSource.path
                                                + "/"
                                                + item;
                                int[] originalBounds =
                                        FileUtils.getAssetImageSize(getContext(), itemPath);

                                originalBounds[0] = (int) (originalBounds[0] * 1.0F);
                                originalBounds[1] = (int) (originalBounds[1] * 1.0F);

                                final int maxOriginalBoundsSize =
                                        Math.max(originalBounds[0],
                                                originalBounds[1]);

                                if (maxOriginalBoundsSize >= desiredWidth) {
                                    filePath = item;
                                    break;
                                }
                            }
                        }
                        currBitmap = FileUtils.decodeAsset(1,
                                imageSource.path + "/" + filePath, context);
                    } catch (Exception e1) {
                        currBitmap = null;
                    }
                } else if (sourceType == 1) {
                    try {
                        int[] originalSize = FileUtils.getImageSize(imageSource.path);

                        originalSize[0] = (int) (originalSize[0] * 1.0F);
                        originalSize[1] = (int) (originalSize[1] * 1.0F);
                        Log.e("loadResources", "kovi: " + originalSize[0] + "___"
                                + originalSize[1]);
                        String path = imageSource.path;
                        int scale = FileUtils.calculateSampleSize(originalSize[0], originalSize[1],
                                (int) (shapeWidth * getRenderScaleF()),
                                (int) (shapeHeight * getRenderScaleF()));
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = scale;


                        currBitmap = BitmapFactory.decodeFile(path, options);
                        // decodeFile returns null on failure, so this log line throws, and the
                        // catch leaves currBitmap null.
                        Log.e("loadResources", "kovi: " + currBitmap.getWidth() + "___" + currBitmap.getHeight());
                    } catch (Exception e1) {
                        currBitmap = null;
                    }

                }
            } else {
                currBitmap = null;
            }
        }

        if (currBitmap != null && !currBitmap.isRecycled()
                && currBitmap.getWidth() > 0
                && currBitmap.getHeight() > 0) {

            // The cached bitmaps are rebuilt only when stale and no handle is being dragged
            // (fillMode -1); otherwise the previous cache is drawn as it is.
            if (needsRedraw && fillMode == -1) {

                final int internalWidth = (int) (getRenderScaleF() * shapeWidth);
                final int internalHeight = (int) (getRenderScaleF() * shapeHeight);
                // Bitmap.createBitmap throws for a size of zero, so the shape must be at least one
                // unit in each direction at render scale.
                workBitmap = Bitmap.createBitmap(
                        internalWidth,
                        internalHeight,
                        Bitmap.Config.ARGB_8888
                );

                workCanvas = new Canvas();
                workCanvas.setBitmap(workBitmap);
                // This render-scale save is popped by the guarded restore after the masks are
                // applied.
                workCanvas.save();
                workCanvas.scale(getRenderScaleF(), getRenderScaleF());

                strokePaint.setFilterBitmap(true);
                strokePaint.setDither(true);

                unrotatedBounds = new RectF(0, 0, shapeWidth, shapeHeight);

                final RectF cropPercent = this.cropPercent;
                final int rotation = bitmapRotation;
                RectF rotatedR = new RectF(unrotatedBounds);
                Matrix m2 = new Matrix();
                m2.setRotate(rotation, unrotatedBounds.centerX(), unrotatedBounds.centerY());
                m2.mapRect(rotatedR);
                rotatedBounds = rotatedR;

                int bitmapW = currBitmap.getWidth();
                int bitmapH = currBitmap.getHeight();

                // Percentages become pixels; a 1000-wide bitmap with left 10 and right 90 gives x
                // from 100 to 900.
                float cropStartX = (cropPercent.left / 100) * (float) bitmapW;
                float cropStartY = (cropPercent.top / 100) * (float) bitmapH;
                float cropEndX = (cropPercent.right / 100) * (float) bitmapW;
                float cropEndY = (cropPercent.bottom / 100) * (float) bitmapH;
                cropRect = new Rect((int) cropStartX, (int) cropStartY, (int) (cropEndX), (int) (cropEndY));
                workCanvas.save();

                // The scale is set before the rotate, so drawn points are rotated first and then
                // mirrored about the shape center.
                workCanvas.scale(
                        flipHor ? -1.0f : 1.0f, flipVer ? -1.0f : 1.0f,
                        unrotatedBounds.centerX(), unrotatedBounds.centerY()
                );
                workCanvas.rotate(bitmapRotation, unrotatedBounds.centerX(), unrotatedBounds.centerY());

                strokePaint.setColorFilter(colorMatrixFilter);
                Log.e("loadResources", "1111---: " + shapeWidth + "__" + shapeHeight);
                Log.e("loadResources", "2222----: " + cropRect + "__" + shapeHeight);
                // The cropped region is stretched into the rotated bounds; the canvas rotation
                // then turns it back over the shape area, so a 90° turn fills the shape without
                // distortion.
                workCanvas.drawBitmap(currBitmap, cropRect, rotatedBounds,
                        strokePaint);

                strokePaint.setColorFilter(null);

                Paint paintClip = new Paint(Paint.ANTI_ALIAS_FLAG);
                // CLEAR erases every pixel it covers, so each mask below is drawn with this paint
                // to cut holes.
                paintClip.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

                if (clipToPath) {
                    Canvas clipCanvas = workCanvas;

                    RectF clipRect = unrotatedBounds;
                    final int clipRotation = bitmapRotation;
                    RectF rotatedClipR = new RectF(clipRect);
                    Matrix clipM = new Matrix();
                    clipM.setRotate(clipRotation, clipRect.centerX(), clipRect.centerY());
                    clipM.mapRect(rotatedClipR);

                    // clear everything outside the oval inscribed in the rotated bounds
                    Path clipPath = new Path();
                    clipPath.addRect(rotatedClipR, Path.Direction.CW);
                    // Rounding the oval's edges inward keeps it on whole pixels inside the rotated
                    // bounds.
                    clipPath.addOval(new RectF((int) Math.ceil(rotatedClipR.left),
                                    (int) Math.ceil(rotatedClipR.top),
                                    (int) Math.floor(rotatedClipR.right),
                                    (int) Math.floor(rotatedClipR.bottom)),
                            Path.Direction.CCW);

                    clipCanvas.drawPath(clipPath, paintClip);
                }

                if (bmpPathMasks != null) {
                    workCanvas.save();
                    Canvas bpc = workCanvas;

                    bpc.translate(rotatedBounds.left, rotatedBounds.top);
                    bpc.scale(100 / cropPercent.width(), 100 / cropPercent.height());
                    bpc.translate(-(cropPercent.left / 100) * rotatedBounds.width(),
                            -(cropPercent.top / 100) * rotatedBounds.height()
                    );

                    Paint pbm = new Paint(Paint.ANTI_ALIAS_FLAG);
                    pbm.setStyle(Paint.Style.STROKE);

                    bpc.restore();
                }

                // Pops the flip and rotation so the bezier mask is applied in unrotated shape
                // coordinates.
                workCanvas.restore();

                if (bezierMaskEnabled) {
                    if (bezierMaskPaths == null) {
                        // Parsing runs only if the bundle has a BcR2 entry; that entry holds the
                        // bounds and every other key holds one path.
                        if (bezierMaskBundle != null
                                && bezierMaskBundle.getStringArrayList("BcR2") != null) {
                            bezierMaskPaths = new ArrayList<Path>();

                            for (String key : bezierMaskBundle.keySet()) {
                                ArrayList<String> list = bezierMaskBundle.getStringArrayList(key);

                                if ("BcR2".equals(key)) {
                                    bezierMaskBounds = FileUtils.parseRect(list);
                                    continue;
                                }
                                bezierMaskPaths.add(BezierEditor.parsePath(list));
                            }
                        }
                    }

                    // Bounds must have positive width and height, since they divide the shape size
                    // below.
                    if (bezierMaskPaths != null
                            && bezierMaskBounds != null
                            && bezierMaskBounds.left < bezierMaskBounds.right
                            && bezierMaskBounds.top < bezierMaskBounds.bottom) {
                        workCanvas.save();

                        // Maps the mask bounds onto the shape; bounds of 400x200 on a 200x100
                        // shape give 0.5 on both axes.
                        float scaleW = shapeWidth / bezierMaskBounds.width();
                        float scaleH = shapeHeight / bezierMaskBounds.height();
                        workCanvas.scale(scaleW, scaleH);
                        workCanvas.translate(-bezierMaskBounds.left, -bezierMaskBounds.top);

                        // When set, the inside of every path is erased; otherwise the single path
                        // FileUtils.buildPath makes from the paths and the bounds is erased.
                        if (bezierMaskIn) {
                            for (Path path : bezierMaskPaths) {
                                workCanvas.drawPath(path, paintClip);
                            }
                        } else {
                            Path path = FileUtils.buildPath(bezierMaskPaths,
                                    bezierMaskBounds.left, bezierMaskBounds.top,
                                    bezierMaskBounds.right, bezierMaskBounds.bottom);
                            workCanvas.drawPath(path, paintClip);
                        }
                        workCanvas.restore();
                    }
                }

                // Pops the render-scale save; an unbalanced restore makes Canvas throw
                // IllegalStateException, which is ignored here.
                try {
                    workCanvas.restore();
                } catch (IllegalStateException e1) {

                }


                // The texture is loaded lazily and retried on each rebuild until it succeeds.
                if (textureSource.isValid() && textureBitmap == null) {
                    loadTexture();
                }
                if (textureBitmap != null
                        && textureSource.isValid()) {
                    workCanvas.setBitmap(null);
                    workCanvas = new Canvas();
                    // The work bitmap's alpha is redrawn with the tiling texture shader, which
                    // paints the texture over every visible pixel while keeping the shape's
                    // outline.
                    Bitmap textureSrcBitmap = workBitmap.extractAlpha();
                    Shader bitmapShader = new BitmapShader(textureBitmap,
                            Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    Matrix textureM = new Matrix();

                    float scaleDx = shapeWidth / textureBitmap.getWidth();
                    float scaleDy = shapeHeight / textureBitmap.getHeight();

                    // True stretches the texture to the shape on both axes; false uses the smaller
                    // factor on both. A 50x50 texture on 200x100 gives 4x2 or 2x2.
                    if (textureMaintainAspect) {
                        textureM.preScale(scaleDx, scaleDy);
                    } else {
                        textureM.preScale(Math.min(scaleDx, scaleDy),
                                Math.min(scaleDx, scaleDy));
                    }

                    final float textureScaleAdjust = (float) textureScale * textureFactor / 10;
                    textureM.postScale(textureScaleAdjust, textureScaleAdjust);

                    bitmapShader.setLocalMatrix(textureM);

                    Paint texturePaint = new Paint(strokePaint);

                    texturePaint.setFilterBitmap(true);
                    texturePaint.setShader(bitmapShader);
                    workCanvas.setBitmap(workBitmap);
                    workCanvas.drawBitmap(textureSrcBitmap, 0, 0, texturePaint);
                }

                if (removeColorEnabled) {
                    removeColor(workBitmap);
                    if (removeColorBlur != 0) {
                        // blurBitmap returns a new bitmap, so the canvas is rebound to keep later
                        // overlay drawing on the current work bitmap.
                        workBitmap = blurBitmap(workBitmap, (int) (getRenderScaleF() * removeColorBlur));
                        workCanvas.setBitmap(workBitmap);
                    }
                }


                // The stroke is derived before the overlay, and the shadow uses the stroke bitmap
                // when there is one, so the shadow follows the stroked outline.
                if (getStrokeEnabled()) {
                    strokeBitmap = createStrokeBitmap(workBitmap, getRenderScaleF());
                }
                if (shadowEnabled) {
                    Bitmap shadowBitmapSrc = workBitmap;
                    if (getStrokeEnabled() && strokeBitmap != null) {
                        shadowBitmapSrc = strokeBitmap;
                    }
                    shadowBitmap = createShadow(shadowBitmapSrc, getRenderScaleF());
                }

                if (colorOverlayEnabled) {
                    Paint po = new Paint(Paint.ANTI_ALIAS_FLAG);
                    Rect poRect = new Rect(0, 0, workBitmap.getWidth(), workBitmap.getHeight());
                    if (colorOverlayFillType == 1) {
                        po.setColor(colorOverlayColor);
                    } else if (colorOverlayFillType == 2) {
                        Shader shader = colorOverlayGradient.createShader(
                                poRect);
                        po.setShader(shader);
                    }

                    // SRC_ATOP paints only over existing pixels and keeps their alpha, so the
                    // overlay recolors the shape without changing its outline.
                    po.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
                    workCanvas.drawRect(poRect, po);
                }

                // The inner shadow and the emboss are built after the overlay, so they include the
                // overlay color.
                if (innerShadowEnabled) {
                    innerShadowBitmap = createInnerShadow(workBitmap, getRenderScaleF());
                }

                if (embossEnabled) {
                    embossBitmap = createEmbossBitmap(workBitmap, getRenderScaleF(), false);
                }

                if (threeDEnabled) {
                    embossedBitmap = createEmbossBitmap(workBitmap, getRenderScaleF(), true);
                }
                // Reached only after a full rebuild; a missing source never gets here, so the flag
                // stays set and loading is retried.
                needsRedraw = false;
            }

            if (!hidden && workBitmap != null && !workBitmap.isRecycled()
                    && workBitmap.getWidth() > 0
                    && workBitmap.getHeight() > 0) {

                strokePaint.setFilterBitmap(true);
                strokePaint.setDither(true);
                // The shadow is skipped while a handle is active. The color filter recolors the
                // cached blur with shadowColor's RGB at full alpha, and the paint alpha then comes
                // from shadowColor.
                if (shadowEnabled
                        && fillMode != 0 && fillMode != 3 && fillMode != 2
                ) {
                    Paint paintShadow = new Paint();

                    paintShadow.setColorFilter(new PorterDuffColorFilter(
                            Color.argb(255, Color.red(shadowColor),
                                    Color.green(shadowColor),
                                    Color.blue(shadowColor)),
                            PorterDuff.Mode.SRC_ATOP));
                    paintShadow.setAlpha(Color.alpha(shadowColor));

                    if (shapeOpacityShadowInclude) {
                        applyShapeOpacity(paintShadow);
                    }

                    paintShadow.setFilterBitmap(true);
                    paintShadow.setDither(true);
                    paintShadow.setAntiAlias(true);

                    // With 3D on, the shadow is cast from the back of the extrusion: view type 1
                    // uses the pushed-back camera2, type 3 shifts along the oblique angle. At 45°
                    // and depth 10, the shift is (7.07, −7.07).
                    if (threeDEnabled) {
                        canvas.restore();
                        canvas.save();

                        if (threeDViewType == 1) {
                            applyCameraTransform(canvas, camera2);
                        } else if (threeDViewType == 3) {
                            PointF t = new PointF(
                                    (float) Math.cos(Math.toRadians(this.threeDObliqueAngle)) * translateZV,
                                    (float) Math.sin(Math.toRadians(this.threeDObliqueAngle)) * (float) -1 * translateZV);
                            canvas.translate(t.x, t.y);
                        }
                    }

                    canvas.save();

                    canvas.translate(
                            shadowDx,
                            shadowDy);

                    final int padding;

                    if (strokeEnabled) {
                        padding = shapePadding + strokeRadius;
                    } else {
                        padding = shapePadding;
                    }

                    // The destination is enlarged by the same padding createShadow added, so the
                    // blur lines up with the shape.
                    canvas.drawBitmap(shadowBitmap,
                            new Rect(0, 0, shadowBitmap.getWidth(),
                                    shadowBitmap.getHeight()),
                            new RectF(-padding, -padding,
                                    shapeWidth + padding,
                                    shapeHeight + padding),
                            paintShadow);


                    canvas.restore();


                    // Brings back the face camera that the shadow branch dropped.
                    if (threeDEnabled) {
                        canvas.restore();
                        canvas.save();
                        applyCameraTransform(canvas, camera);
                    }
                }

                if (threeDEnabled) {

                    Paint depthPaint = new Paint();

                    depthPaint.setAntiAlias(true);
                    depthPaint.setDither(true);
                    depthPaint.setFilterBitmap(true);
                    // Darken percent to tint alpha: 100 gives 220, so slices are never fully
                    // black.
                    final int alpha = (int) (threeDDepthDarken / 100f * 220f);
                    int fillColor = Color.argb(alpha, 0, 0, 0);

                    applyShapeOpacity(depthPaint);

                    depthPaint.setColorFilter(new PorterDuffColorFilter(fillColor, PorterDuff.Mode.SRC_ATOP));

                    final float stepZ;
                    // Slices are spaced 1 / quality pixels apart, so depth 10 at quality 2 gives a
                    // step of 0.5 and 20 slices; a quality of 0 is treated as 1.
                    stepZ = 1f / Math.max(threeDQuality, 1);

                    final int limitLoopDepth = (int) Math.ceil(translateZV / stepZ);

                    final Rect embossBitmapRect =
                            new Rect(0, 0,
                                    embossedBitmap.getWidth(),
                                    embossedBitmap.getHeight()
                            );


                    final RectF embossRectF =
                            new RectF(0, 0, shapeWidth, shapeHeight
                            );

                    Paint strokePaint =
                            new Paint();

                    strokePaint.setAlpha(Color.alpha(strokeColor));

                    applyShapeOpacity(strokePaint);

                    strokePaint.setFilterBitmap(true);
                    strokePaint.setDither(true);
                    strokePaint.setAntiAlias(true);

                    Rect strokeRect = null;
                    RectF strokeRectF = null;

                    if (strokeEnabled) {
                        // Needs strokeBitmap from a rebuild with the stroke on; the destination
                        // matches the stroke bitmap's extra border.
                        strokeRect = new Rect(0, 0, strokeBitmap.getWidth(), strokeBitmap.getHeight());
                        int radius = strokeRadius;
                        strokeRectF = new RectF(-radius, -radius, shapeWidth + radius, shapeHeight + radius);
                    }

                    // Drops the face camera, then moves camera2 one step toward the viewer per
                    // slice, so far slices are drawn first and nearer ones cover them.
                    if (threeDViewType == 1) {
                        canvas.restore();


                        for (int i = 0; i < limitLoopDepth; i++) {

                            canvas.save();

                            camera2.translate(0, 0, stepZ * -1);
                            applyCameraTransform(canvas, camera2);

                            if (strokeEnabled && drawStrokeOnTile && strokeRectF != null) {
                                canvas.drawBitmap(strokeBitmap, strokeRect, strokeRectF,
                                        strokePaint);
                            }

                            canvas.drawBitmap(embossedBitmap,
                                    embossBitmapRect,
                                    embossRectF,
                                    depthPaint);

                            canvas.restore();
                        }

                        canvas.save();

                        applyCameraTransform(canvas, camera);
                    } else if (threeDViewType == 3) {
                        canvas.save();
                        PointF c = new PointF(
                                (float) Math.cos(Math.toRadians(this.threeDObliqueAngle)) * translateZV,
                                (float) Math.sin(Math.toRadians(this.threeDObliqueAngle)) * (float) -1 * translateZV);

                        PointF dD = new PointF(c.x / limitLoopDepth, c.y / limitLoopDepth);
                        final PointF dH = new PointF(dD.x * (-1), dD.y * (-1));

                        canvas.translate(c.x, c.y);

                        for (int i = 0; i < limitLoopDepth; i++) {
                            canvas.translate(dH.x, dH.y);

                            if (strokeEnabled && drawStrokeOnTile && strokeRectF != null) {
                                canvas.drawBitmap(strokeBitmap, strokeRect, strokeRectF,
                                        strokePaint);
                            }

                            canvas.drawBitmap(
                                    embossedBitmap,
                                    embossBitmapRect,
                                    embossRectF,
                                    depthPaint);
                        }

                        canvas.restore();
                    }
                }

                // The stroke is drawn under the face. At full opacity it uses strokeColor's alpha;
                // otherwise the opacity alone sets the alpha.
                if (strokeEnabled
                        && fillMode != 0
                        && fillMode != 3
                        && fillMode != 2
                ) {
                    Paint paintStroke = new Paint();

                    if (shapeOpacity == 100) {
                        paintStroke.setAlpha(Color.alpha(strokeColor));
                    } else {
                        applyShapeOpacity(paintStroke);
                    }

                    paintStroke.setFilterBitmap(true);
                    paintStroke.setDither(true);
                    paintStroke.setAntiAlias(true);

                    int radius = strokeRadius;
                    canvas.drawBitmap(strokeBitmap,
                            null,
                            new RectF(-radius, -radius,
                                    shapeWidth + radius,
                                    shapeHeight + radius
                            ),
                            paintStroke);
                }


                // Turns on both anti-aliasing and bitmap filtering for the face and everything
                // drawn after it.
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                        Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                Paint dstPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                dstPaint.setFilterBitmap(true);
                dstPaint.setDither(true);
                dstPaint.setAntiAlias(true);

                applyShapeOpacity(dstPaint);

                // The face is scaled from its render size back onto the shape rectangle.
                canvas.drawBitmap(getBitmapToDraw(), null, shapeRect, dstPaint);


                // Drawn over the face with the same recoloring as the outer shadow, but also
                // scaled by the shape opacity.
                if (innerShadowEnabled
                        && fillMode != 0 && fillMode != 3 && fillMode != 2
                ) {
                    Paint innerShadowPaint = new Paint();

                    innerShadowPaint.setColorFilter(new PorterDuffColorFilter(
                            Color.argb(255,
                                    Color.red(innerShadowColor),
                                    Color.green(innerShadowColor),
                                    Color.blue(innerShadowColor)
                            ),
                            PorterDuff.Mode.SRC_ATOP));
                    innerShadowPaint.setAlpha(Color.alpha(innerShadowColor));
                    applyShapeOpacity(innerShadowPaint);

                    innerShadowPaint.setFilterBitmap(true);
                    innerShadowPaint.setDither(true);
                    innerShadowPaint.setAntiAlias(true);

                    canvas.drawBitmap(
                            innerShadowBitmap,
                            null,
                            shapeRect,
                            innerShadowPaint);
                }
            }
        } else {
            // With no usable source, a red box with a white cross is drawn in the shape area.
            if (!hidden) {
                // placeholder for a missing image: red box with a white cross
                final Paint defaultBmpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

                defaultBmpPaint.setColor(Color.parseColor("#f44336"));
                canvas.drawRect(shapeRect, defaultBmpPaint);
                defaultBmpPaint.setColor(Color.WHITE);
                defaultBmpPaint.setStrokeWidth(3);
                canvas.drawLine(shapeWidth * 0.3f, shapeHeight * 0.3f, shapeWidth * 0.7f, shapeHeight * 0.7f, defaultBmpPaint);
                canvas.drawLine(shapeWidth * 0.3f, shapeHeight * 0.7f, shapeWidth * 0.7f, shapeHeight * 0.3f, defaultBmpPaint);
            }
        }

        canvas.restore();
        canvas.restore();

        // Drawn after both restores, so the outline and handles ignore the perspective and camera
        // tilt.
        if (selected && !hidden) {
            canvas.drawRect(0, 0, shapeWidth, shapeHeight,
                    borderPaint);

            canvas.drawRect(0, 0, shapeWidth, shapeHeight,
                    outlinePaint);


            drawHandles(canvas);
        }
    }

    /**
     * The measure specs are ignored; the size is the shape size raised to the minimums, and
     * fractions are dropped.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {


        setMeasuredDimension((int) Math.max(minWidth, shapeWidth),
                (int) Math.max(minHeight, shapeHeight));
    }

    public int getTextureScale() {
        return textureScale;
    }

    /**
     * The main handle radius is radiusLimit once the larger side exceeds twice that limit,
     * otherwise 0.3 of the side. With limit 20, a side of 100 gives 20 and a side of 30 gives 9.
     */
    public float getBigRadius() {
        float s = Math.max(shapeWidth, shapeHeight);
        return s > 2 * radiusLimit ? radiusLimit : s * 0.3f;
    }

    public void setBezierMaskPath(ArrayList<Path> bezierMaskPaths) {
        this.bezierMaskPaths = bezierMaskPaths;
        // Bounds are set from the view's position, and onDraw subtracts bounds.left and top, so
        // these paths map from parent coordinates into shape space; bezierMaskBounds must already
        // exist.
        bezierMaskBounds.set(
                getX(), getY(),
                getX() + shapeWidth, getY() + shapeHeight
        );

        requestRedraw();
    }

    public final void setImageSourceAndType(ImageSource imageSrc, int shapeType) {
        // The old source is copied before overwriting, so the comparison below sees the previous
        // path.
        ImageSource oldImageSource = imageSource.copy();
        bmpPathMasks = null;
        this.imageSource = imageSrc;
        this.shapeType = shapeType;

        String oldPath = oldImageSource.path;
        String newPath = imageSrc.path;
        // The cached bitmap is dropped only when the path (compared so nulls are handled) or the
        // asset flag differs, so the same image reselected is not decoded again.
        if ((oldPath == null ? newPath != null : !oldPath.equals(newPath))
                || oldImageSource.fromAssets != imageSrc.fromAssets
        ) {

            this.currBitmap = null;
        }

        // Marks the cache stale without invalidating; the new source is loaded on the next frame
        // that draws.
        this.needsRedraw = true;
    }
}
