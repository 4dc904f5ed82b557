/*
 * Implements a movable, resizable image layer for the editor canvas. It decodes an image from a
 * file or an asset folder and renders it once into an offscreen bitmap, applying crop, inner
 * rotation, flips, an oval cut, erase strokes, curve masks, texture, color removal and color
 * overlay. From that bitmap it derives the stroke, outer glow, inner shadow, emboss and 3D slice
 * bitmaps. onDraw rebuilds this cache only while needsRedraw is set (markDirty and most setters
 * set it) and no gesture is active, then draws shadow, extrusion, stroke, body and inner shadow,
 * with the frame and handles on top when selected. handleTouch moves, resizes and rotates the view
 * and, on release, pushes the pre-gesture geometry onto the history stack. saveState and
 * restoreState map every setting to and from a Bundle, and restoreState rescales size and position
 * to the current container.
 */
package app.curve;

import android.content.Context;
import android.graphics.Bitmap;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import app.analytics.EventHandler;
import app.editor.actions.BackgroundGradient;
import app.editor.actions.BaseShapeView;
import editor.LayerList;
import app.editor.actions.FileUtils;
import app.editor.actions.TouchEvent;
import app.editor.controls.SliderBinding;
import app.editor.actions.RotationListener;
import shapes.ShapeTouchListener;
import components.ActionKind;
import app.imageeditor.CropInfo;
import app.layer.LayerView;
import filters.ColorFilterUtils;
import wallpaper.cropping.ImageSource;

import cydetec.waeditor.wamaker.MainActivity;
import cydetec.waeditor.wamaker.ZoomWidget;

public final class ShapeView extends BaseShapeView {
    public static final int ZERO = 0;
    public static final int defaultValue = 0;
    // Ambient
    public int ambientColor;
    public boolean ambientUpdateColor;
    public boolean tint;

    public String label;

    // filters
    public int brightness;
    public int contrast;
    /**
     * Built by setFilterValues from hue, saturation, brightness and contrast, and null when all
     * four are zero. onDraw sets it on paintFill only while the source image is drawn into
     * bitmapNormal, so the adjustment is baked into the cached body and into every effect derived
     * from it.
     */
    public ColorMatrixColorFilter colorFilter;
    public int hue;
    public int saturation;

    // Normal
    public boolean showInNormal;
    public boolean showInAmbient;

    // special effects
    public boolean bezierMaskEnabled;
    /**
     * Parsed lazily by onDraw from bezierMaskBundle and then kept. restoreState sets it back to
     * null so that the next redraw parses the restored bundle again.
     */
    public ArrayList<Path> bezierMaskPath;
    /**
     * Coordinate space of bezierMaskPath. onDraw scales it onto shapeWidth by shapeHeight and
     * applies the mask only when left is below right and top is below bottom, so an empty
     * rectangle turns the mask off.
     */
    public RectF bezierMaskBounds;
    public Bundle bezierMaskBundle;
    /**
     * Selects the clearing mode in onDraw: true erases the inside of every path, and false erases
     * the path that FileUtils.buildPath forms from the paths and bezierMaskBounds.
     */
    public boolean bezierMaskIn;
    public Bundle bezierShapeData;
    public Bundle shapeData;
    public Bundle arrowData;

    public String shapeReference;
    public boolean flipH;
    public boolean flipV;

    /**
     * Erase strokes drawn with CLEAR over the image in onDraw. setBmpPathMasks stores null in
     * place of an empty list, and setImageSource drops the masks whenever a new source is set.
     */
    public PathList bmpPathMasks;
    public boolean hidden;
    public boolean locked;
    public boolean selected;
    public ShapeTouchListener touchEventListener;
    /** The option panel's rotation slider that follows rotate gestures, when one is open. */
    public RotationListener barListener;
    // text/shape
    public int shapeType;
    public float shapeWidth;
    public float shapeHeight;
    public RectF shapeRect;

    public ImageSource textureSrc;
    public RectF textureRect;
    /**
     * Rotation read from the texture's CropInfo and passed to FileUtils.createTexture along with
     * textureRect and the two texture flags.
     */
    public int textureMode;
    public boolean textureAutomatic;
    public boolean textureFlag;
    /**
     * Tenths of the fitted texture size: onDraw multiplies it by textureRenderScale and divides by
     * 10, so 10 tiles the fitted texture at 1x and 25 at 2.5x.
     */
    public int textureScale;
    public float textureRenderScale;
    public boolean textureMaintainAspect;
    public Bitmap textureBitmap;

    public int minWidth;
    public int minHeight;
    /**
     * Gesture in progress: -1 none, 0 proportional resize from the corner handle, 2 width from the
     * right handle, 3 height from the bottom handle, 4 move, 5 rotate. onDraw rebuilds the cached
     * bitmaps only at -1 and leaves out the shadow, stroke and inner shadow during 0, 2 and 3.
     */
    public int touchMode;
    /**
     * Per-event movement in canvas units: raw screen movement divided by getZoomFactor.
     */
    public float dragDeltaY;
    public float lastTouchX;
    public float lastTouchY;
    public float dragDeltaX;
    /**
     * Degrees the image is turned inside its box, taken from the image CropInfo. onDraw rotates
     * both the drawing bounds and the canvas by this amount.
     */
    public int bitmapInRotation;
    public RectF boundsRect;
    /**
     * From lastX to lastRotation: a geometry snapshot taken on touch down. On touch up, any
     * difference from the current geometry produces a history entry that holds these old values.
     */
    public float lastX;
    public float lastY;
    public float lastWidth;
    public float lastHeight;
    public int lastRotation;
    /**
     * Crop of the source image in percent of its width and height, from 0 to 100. toPixelRect
     * turns it into the pixel source rectangle.
     */
    public RectF cropRect;
    public ImageSource imageSource;
    /**
     * Decoded source image. onDraw decodes it only while it is null and needsRedraw is set, and
     * setImageSource clears it when the path or the asset-folder flag changes.
     */
    public Bitmap currBitmap;
    /**
     * Set by markDirty and by setters whose change is baked into the cached bitmaps. onDraw clears
     * it after a rebuild.
     */
    public boolean needsRedraw;
    /**
     * Percent from 0 to 100. applyShapeOpacity turns it into paint alpha at composite time, which
     * is why setShapeOpacity only invalidates and needs no rebuild.
     */
    public int shapeOpacity;
    public boolean opacityShadowInclude;
    /**
     * rotationX and rotationY are degrees of tilt, passed through clampRotation3d before onDraw
     * feeds them to the Camera objects.
     */
    public int rotationX;
    public int rotationY;
    public boolean perspectiveLocked;
    public boolean perspectiveEnabled;
    /**
     * Target corners of the perspective mapping as fractions of width and height. They receive the
     * source corners top-left, top-right, bottom-right and bottom-left in that order. The defaults
     * form the unit square, which maps the shape onto itself.
     */
    public PointF perspectiveP1;
    public PointF perspectiveP2;
    public PointF perspectiveP3;
    public PointF perspectiveP4;
    public Rect srcRect;
    public Selectable layersListener;
    /**
     * When true, onDraw clears everything outside the oval inscribed in the image bounds. It is
     * loaded from CropInfo.circular.
     */
    public boolean flipHorizontal;
    public Canvas layerCanvas;
    public boolean rotationDisabled;
    public boolean rotation3dDisabled;
    public int index;
    public int rotation;
    public float handleTouchRadius;
    public float handleRadius;
    /**
     * While true, the invalidate, postInvalidate and requestLayout overrides do nothing.
     * restoreState holds it true for its whole run.
     */
    public boolean suppressInvalidate;
    /**
     * From bitmapNormal to bitmapThreeD: the cached render products (body, outer glow, inner
     * shadow, emboss, stroke and 3D slice). onDraw rebuilds an effect's bitmap only when that
     * effect is on, so a disabled effect keeps its last bitmap.
     */
    public Bitmap bitmapNormal;
    public Bitmap bitmapOuterGlow;
    public Bitmap bitmapInnerShadow;
    public Bitmap bitmapEmboss;
    public Bitmap bitmapStroke;
    public Bitmap bitmapThreeD;
    public boolean embossEnabled;
    public int embossLightAngle;
    public int embossIntensity;
    public int embossAmbient;
    public int embossHardness;
    public int embossBevel;
    public boolean threeDEnabled;
    /**
     * 1 extrudes with a Camera pushed back by the depth, and 3 uses a flat oblique offset.
     * clampRotation3d forces the tilt to zero for 3 and limits it to plus or minus 80 degrees for
     * 1.
     */
    public int threeDViewType;
    /**
     * Extrusion depth in dp. onDraw converts it to pixels with a minimum of 1.
     */
    public int threeDDepth;
    /**
     * Read only when threeDDepthColorAutomatic is false: 1 paints slices with
     * threeDDepthColorFill, and 2 paints them with threeDDepthGradientFill.
     */
    public int threeDDepthFillType;
    public int threeDDepthColorFill;
    public BackgroundGradient threeDDepthGradientFill;
    public boolean threeDDepthColorAutomatic;
    /**
     * Percent darkening of the extrusion slices. onDraw maps it to a black tint whose alpha
     * reaches 220 at 100, so 30 gives 66.
     */
    public int threeDDepthDarken;
    /**
     * Slices drawn per pixel of depth. onDraw treats values below 1 as 1.
     */
    public int threeDQuality;
    public boolean threeDStrokeInclude;
    /**
     * Degrees for the oblique offset of view type 3. Because onDraw negates the sine, 0 points
     * right and 90 points up on screen.
     */
    public int threeDObliqueAngle;
    public boolean threeDLightingEnabled;
    public int threeDLightingIntensity;
    public int threeDLightingShadow;
    public int threeDLightingSpecularHardness;
    public Boolean shadowEnabled;
    public float shadowRadius;
    public int shadowDx;
    public int shadowDy;
    public int shadowColor;
    /**
     * Margin in pixels around the outer-glow bitmap. restoreState sets it to the shadow radius
     * rounded up, so 7.5 gives 8.
     */
    public int shadowSpread;
    public Boolean innerShadowEnabled;
    public int innerShadowRadius;
    public int innerShadowDx;
    public int innerShadowDy;
    public int innerShadowColor;
    public boolean colorOverlayEnabled;
    public int colorOverlayColor;
    public int colorOverlayFillType;
    public BackgroundGradient colorOverlayGradient;
    public Matrix tmpMatrix;
    public Paint paintFill;
    public Paint paintBorder;
    public Paint paintShadowBorder;
    public Paint paintHandleFill;
    public Paint paintHandleBorder;
    public Paint paintHandleActive;
    public Paint paintArrowStroke;
    public Paint paintArrowBorder;
    /**
     * Handle positions in local view coordinates, rewritten at the start of every onDraw.
     * handleTouch hit-tests against the values from the most recent draw.
     */
    public PointF handleTopLeft;
    public PointF handleRight;
    public PointF handleBottom;
    public PointF handleRotate;
    public boolean removeColorEnabled;
    /**
     * Color-removal entries. initPaints adds the first one, and restoreState resets the list to
     * exactly one entry.
     */
    public ArrayList<ColorRemover> removeColorFilters;
    public int removeColorBlur;
    public boolean strokeEnabled;
    public int strokeColor;
    public int strokeRadius;
    /**
     * Scratch pair for FileUtils.rotatePoint output before and after a resize. Their difference
     * shifts the view.
     */
    public float[] tmpPointsA;
    public float[] tmpPointsB;


    /**
     * Leaves every field at its Java default. init must run before the view is drawn or touched,
     * because onDraw and handleTouch dereference the paints, handle points and imageSource that
     * init creates.
     */
    public ShapeView(Context paramContext) {
        super(paramContext);
    }

    /**
     * The defaults of a new shape: set by the bundle constructor before restoreState, and by the
     * canvas (LayerList.addShape) for a shape created from scratch.
     */
    public final void init() {
        tint = false;
        ambientUpdateColor = false;
        ambientColor = 1;
        showInAmbient = true;
        showInNormal = true;
        brightness = ZERO;
        contrast = ZERO;
        saturation = ZERO;
        hue = ZERO;
        flipH = false;
        flipV = false;
        textureBitmap = null;
        textureSrc = new ImageSource();
        // The texture crop starts out covering the whole texture, in percent.
        textureRect = new RectF(0.0F, 0.0F, 100.0F, 100.0F);
        textureMode = 0;
        textureAutomatic = false;
        textureFlag = false;
        // 10 means 1x texture scale (see onDraw).
        textureScale = 10;
        textureMaintainAspect = false;
        bezierMaskIn = true;
        bezierMaskEnabled = false;
        bezierMaskPath = null;
        bezierMaskBounds = new RectF();
        bezierMaskBundle = null;
        bezierShapeData = null;
        shapeData = null;
        arrowData = null;
        textureRenderScale = 1.0F;
        minWidth = 1;
        minHeight = 1;
        bitmapInRotation = 0;
        flipHorizontal = false;
        // The image crop starts out covering the whole image, in percent.
        cropRect = new RectF(0, 0, 100, 100);
        shapeType = 1;
        imageSource = new ImageSource();
        shapeOpacity = 100;
        opacityShadowInclude = false;
        rotationX = 0;
        rotationY = 0;
        colorOverlayEnabled = false;
        colorOverlayFillType = 1;
        colorOverlayGradient = new BackgroundGradient();
        colorOverlayColor = Color.RED;
        perspectiveLocked = false;
        tmpMatrix = new Matrix();
        layerCanvas = new Canvas();
        shapeWidth = 300;
        shapeHeight = 300;
        // handleTouchRadius is the drawn radius of the edge handles. handleRadius feeds
        // getBigRadius and canDrawWidthHandle/canDrawHeightHandle.
        handleTouchRadius = FileUtils.dpToPx(4);
        handleRadius = FileUtils.dpToPx(10);
        bitmapNormal = null;
        bitmapOuterGlow = null;
        bitmapInnerShadow = null;
        bitmapEmboss = null;
        bitmapStroke = null;
        bitmapThreeD = null;
        embossEnabled = false;
        embossLightAngle = 90;
        embossIntensity = 80;
        embossAmbient = 70;
        embossHardness = 20;
        embossBevel = 40;
        threeDEnabled = false;
        threeDViewType = 1;
        threeDDepth = 25;
        threeDDepthFillType = 1;
        threeDDepthColorFill = Color.BLUE;
        threeDDepthGradientFill = new BackgroundGradient();
        threeDDepthColorAutomatic = true;
        threeDDepthDarken = 30;
        threeDQuality = 1;
        threeDStrokeInclude = true;
        threeDObliqueAngle = 45;
        threeDLightingEnabled = true;
        threeDLightingIntensity = 80;
        threeDLightingSpecularHardness = 80;
        threeDLightingShadow = 10;
        shadowEnabled = Boolean.FALSE;
        shadowRadius = 10.0F;
        shadowDx = 0;
        shadowDy = 0;
        shadowColor = Color.BLACK;
        shadowSpread = 0;
        innerShadowEnabled = Boolean.FALSE;
        innerShadowRadius = 10;
        innerShadowDx = 0;
        innerShadowDy = 0;
        innerShadowColor = Color.BLACK;
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintShadowBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintHandleFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintHandleBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintHandleActive = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintArrowStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintArrowBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
        handleTopLeft = new PointF();
        handleRight = new PointF();
        handleBottom = new PointF();
        handleRotate = new PointF();
        selected = true;
        // No gesture is active, so the first onDraw may build the bitmaps that needsRedraw
        // requests.
        touchMode = -1;
        needsRedraw = true;
        perspectiveEnabled = false;
        // Unit-square corners, so perspective starts as an identity mapping.
        perspectiveP1 = new PointF(0, 0);
        perspectiveP2 = new PointF(1, 0);
        perspectiveP3 = new PointF(1, 1);
        perspectiveP4 = new PointF(0, 1);
        removeColorEnabled = false;
        removeColorFilters = new ArrayList<>();
        removeColorBlur = 0;
        strokeEnabled = false;
        strokeColor = Color.WHITE;
        strokeRadius = 2;
        shapeReference = "0";
        hidden = false;
        locked = false;
        tmpPointsA = new float[2];
        tmpPointsB = new float[2];
        // Must come after the paints and removeColorFilters exist, because initPaints styles those
        // paints and appends the first ColorRemover.
        initPaints();
    }

    /**
     * Builds a shape from a saved Bundle: init supplies defaults and restoreState overwrites them.
     * With paramBoolean true, the view takes paramString as its reference, and restoreState keeps
     * the current position and ignores the saved hidden and locked flags. With false, the saved
     * reference is reused when present.
     */
    public ShapeView(Context paramContext, Bundle paramBundle, boolean paramBoolean, String paramString) {
        super(paramContext);
        init();
        if (!paramBoolean && paramBundle.getString("shapeReference") != null) {
            shapeReference = paramBundle.getString("shapeReference");
        } else {
            shapeReference = paramString;
        }
        // Clears the will-not-draw flag so the framework calls onDraw for this view.
        setWillNotDraw(false);
        setDrawingCacheEnabled(false);
        tmpMatrix = new Matrix();
        // Called last, after shapeReference is set, so that any history entry created during the
        // restore carries the right reference.
        restoreState(paramBundle, paramBoolean);
    }


    /**
     * The five invalidate variants here, together with requestLayout below, all check
     * suppressInvalidate. The many setter calls inside restoreState therefore trigger no drawing
     * until it ends with one requestLayout and one markDirty.
     */
    @Override
    public final void invalidate() {
        if (!suppressInvalidate) {
            super.invalidate();
        }
    }

    @Override
    public final void postInvalidate() {
        if (!suppressInvalidate) {
            super.postInvalidate();
        }
    }

    @Override
    public final void invalidate(Rect rect) {
        if (!suppressInvalidate) {
            super.invalidate(rect);
        }
    }

    @Override
    public final void postInvalidate(int left, int top, int right, int bottom) {
        if (!suppressInvalidate) {
            super.postInvalidate(left, top, right, bottom);
        }
    }

    @Override
    public final void invalidate(int left, int top, int right, int bottom) {
        if (!suppressInvalidate) {
            super.invalidate(left, top, right, bottom);
        }
    }


    /**
     * Rejects null, recycled and zero-sized bitmaps. onDraw checks it before drawing currBitmap or
     * bitmapNormal and draws a placeholder instead when currBitmap fails.
     */
    public static boolean isBitmapValid(Bitmap paramBitmap) {
        boolean a;
        if (paramBitmap != null && !paramBitmap.isRecycled() && paramBitmap.getWidth() > 0 && paramBitmap.getHeight() > 0) {
            a = true;
        } else {
            a = false;
        }
        return a;
    }


    /**
     * Converts a percent rectangle to pixels, truncating each edge toward zero. On a 400 px wide
     * image, left 25 gives 100 and right 62.5 gives 250.
     */
    public static Rect toPixelRect(RectF paramRectF, int paramInt1, int paramInt2) {
        return new Rect((int) (paramRectF.left / 100.0F * paramInt1), (int) (paramRectF.top / 100.0F * paramInt2), (int) (paramRectF.right / 100.0F * paramInt1), (int) (paramRectF.bottom / 100.0F * paramInt2));
    }


    /**
     * Builds the lighting filter for 3D slices from the 3D lighting fields and the shared light
     * angle. createEmbossBitmap uses it when called with b set to true.
     */
    private EmbossMaskFilter getCurr3DEmbossEffect() {

        float f1 = 0.0f;
        float f2 = 0.0f;
        float f3 = 0.0f;
        float f4;

        // The light vector is (-cos, sin, intensity/100). At 90 degrees and intensity 80 this
        // gives about (0, 1, 0.8). Because the angle is embossLightAngle, emboss and 3D lighting
        // share one angle.
        double a = Math.toRadians(embossLightAngle);
        double b = Math.cos(a);
        double c = (b * -1);
        f1 = (float) c;
        b = Math.sin(a);
        f2 = (float) b;
        f3 = threeDLightingIntensity / 100.0f;
        float[] array = new float[]{f1, f2, f3};

        // Ambient is (100 - shadow) / 100, so shadow 10 gives 0.9. Specular is hardness × 6 / 100,
        // so hardness 80 gives 4.8. The blur radius is fixed at 10.
        f4 = (100 - threeDLightingShadow) / 100.f;
        f3 = (threeDLightingSpecularHardness * 6.0f) / 100.0f;

        EmbossMaskFilter filter;
        boolean isThreeDEnabled = threeDLightingEnabled;
        // With lighting off this yields null, and createEmbossBitmap then draws the slice with no
        // mask filter.
        if (!isThreeDEnabled) {
            filter = null;
        } else {
            filter = new EmbossMaskFilter(array, f4, f3, 10);
        }
        return filter;
    }

    /**
     * Softens a bitmap's edges: the blurred alpha mask is drawn first, then the original is drawn
     * over it with SRC_IN, which keeps the original colors only where the blurred mask has
     * coverage. The result is a new bitmap of the same size. onDraw calls this only when
     * removeColorBlur is nonzero.
     */
    public static Bitmap blurAlpha(Bitmap paramBitmap, int paramInt) {
        Bitmap bitmap = Bitmap.createBitmap(paramBitmap.getWidth(), paramBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(1);
        paint.setAntiAlias(true);
        paint.setDither(true);
        Canvas localCanvas = new Canvas();
        localCanvas.setBitmap(bitmap);
        paint.setMaskFilter(new BlurMaskFilter(paramInt, BlurMaskFilter.Blur.NORMAL));
        localCanvas.drawBitmap(paramBitmap.extractAlpha(), 0.0F, 0.0F, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        localCanvas.drawBitmap(paramBitmap, 0.0F, 0.0F, paint);
        return bitmap;
    }


    /**
     * Returns an alpha-only glow mask that is larger than the shape by twice the spread, plus
     * twice the stroke width when the stroke is on. For example, width 300, spread 10 and stroke 2
     * give 324 px at scale 1. onDraw colors it with shadowColor and draws it into a rectangle
     * expanded by the same margin.
     */
    public final Bitmap createOuterGlow(Bitmap bitmap, float scale) {
        int i1 = (strokeEnabled ? shadowSpread + strokeRadius : shadowSpread) * 2;
        Bitmap outerGlowBitmap = Bitmap.createBitmap((int) ((shapeWidth + i1) * scale), (int) ((shapeHeight + i1) * scale), Bitmap.Config.ARGB_8888);
        Bitmap alpha = bitmap.extractAlpha();
        Canvas canvas = new Canvas(outerGlowBitmap);
        canvas.save();
        float spread = shadowSpread * scale;
        canvas.translate(spread, spread);
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        // BlurMaskFilter rejects a radius of zero or less, hence the 0.1 floor.
        paint.setMaskFilter(new BlurMaskFilter(Math.max(0.1F, shadowRadius * scale), BlurMaskFilter.Blur.NORMAL));
        // The source mask is stretched onto the source size and shifted by the spread, which
        // leaves room for the blur on the top and left.
        canvas.drawBitmap(alpha, new Rect(0, 0, alpha.getWidth(), alpha.getHeight()),
                new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
        return outerGlowBitmap;
    }

    /**
     * Builds the stroke as a square dilation of the shape's alpha. The shape is drawn into a
     * bitmap padded by strokeRadius on every side. A vertical maximum pass and then a horizontal
     * maximum pass over a window of scaledStroke pixels each way grow every opaque pixel into a
     * square. The result is colored with strokeColor. The work grows with width × height × stroke
     * width.
     */
    public final Bitmap createStrokeBitmap(Bitmap bitmap, float scale) {
        float f = this.shapeWidth;
        int i2 = strokeRadius;
        Bitmap strokeBitmap = Bitmap.createBitmap((int) ((f + (i2 * 2)) * scale), (int) ((this.shapeHeight + (i2 * 2)) * scale), Bitmap.Config.ARGB_8888);
        Bitmap a = bitmap.extractAlpha();
        Canvas canvas = new Canvas(strokeBitmap);
        canvas.save();
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        float strokePx = strokeRadius * scale;
        canvas.translate(strokePx, strokePx);
        canvas.drawBitmap(a, new Rect(0, 0, a.getWidth(), a.getHeight()),
                new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
        int width = strokeBitmap.getWidth();
        int height = strokeBitmap.getHeight();
        int[] pixels = new int[width * height];
        strokeBitmap.getPixels(pixels, ZERO, width, ZERO, ZERO, width, height);
        // Window half-size in pixels, at least 1. With strokeRadius 2 at scale 1, each pass looks
        // at 5 pixels.
        int scaledStroke = (int) Math.max(1.0F, Math.min(scale, scale) * strokeRadius);
        int y;

        // Vertical pass: for each pixel, the largest alpha within scaledStroke rows above and
        // below. The scan stops early once 255 is found, since nothing can exceed it.
        for (y = ZERO; y < height; y++) {
            for (int x = ZERO; x < width; x++) {
                int idx = y * width + x;
                int alpha = Color.alpha(pixels[idx]);
                int maxAlpha = alpha;
                int y1 = Math.min(y + scaledStroke, height - 1);
                int y0 = Math.max(y - scaledStroke, ZERO);
                while (y0 <= y1) {
                    int sampleAlpha = Color.alpha(pixels[y0 * width + x]);
                    maxAlpha = Math.max(maxAlpha, sampleAlpha);
                    if (maxAlpha == 255) {
                        break;
                    }
                    y0++;
                }
                // The vertical maximum is stored in the red channel while alpha still holds the
                // original value, so the horizontal pass can read it from the same array.
                pixels[idx] = Color.argb(alpha, maxAlpha, 255, 255);
            }
        }
        // Horizontal pass over the red values, giving the maximum over a square window.
        for (y = ZERO; y < height; y++) {
            for (int x = ZERO; x < width; x++) {
                int idx = y * width + x;
                int red = Color.red(pixels[idx]);
                int maxRed = red;
                int x1 = Math.min(x + scaledStroke, width - 1);
                int x0 = Math.max(x - scaledStroke, ZERO);
                while (x0 <= x1) {
                    int sampleRed = Color.red(pixels[y * width + x0]);
                    maxRed = Math.max(maxRed, sampleRed);
                    if (maxRed == 255) {
                        break;
                    }
                    x0++;
                }
                // Green now holds the two-dimensional maximum, which becomes the stroke alpha.
                pixels[idx] = Color.argb(255, red, maxRed, 255);
            }
        }
        // Final pass: the green value becomes alpha under strokeColor's RGB. strokeColor's own
        // alpha is applied later through the paint in onDraw.
        int red = Color.red(strokeColor);
        int green = Color.green(strokeColor);
        int blue = Color.blue(strokeColor);
        for (y = ZERO; y < height; y++) {
            for (int x = ZERO; x < width; x++) {
                int idx = y * width + x;
                int alpha = Color.green(pixels[idx]);
                pixels[idx] = Color.argb(alpha, red, green, blue);
            }
        }
        strokeBitmap.setPixels(pixels, ZERO, width, ZERO, ZERO, width, height);
        return strokeBitmap;
    }


    /**
     * Handles a touch on this shape: action 0 picks a gesture mode, 2 applies it, and 1 ends it
     * and records history. Raw coordinates drive moves, and local coordinates drive handles. A
     * locked shape, or a hidden one that is not selected, returns false so the event can go to
     * others.
     */
    @Override
    public final boolean handleTouch(TouchEvent paramTouchEvent) {
        if (!locked && (!hidden || selected)) {
            float f1 = paramTouchEvent.rawX;
            float f2 = paramTouchEvent.rawY;
            float f3 = paramTouchEvent.localX;
            float f4 = paramTouchEvent.localY;
            int action = paramTouchEvent.action;

            // Touch down: reset the drag deltas and snapshot the geometry that touch up will
            // compare against.
            if (action == 0) {
                dragDeltaX = 0.0F;
                dragDeltaY = 0.0F;
                lastTouchX = f1;
                lastTouchY = f2;
                float f = getBigRadius();
                lastX = getX();
                lastY = getY();
                lastWidth = shapeWidth;
                lastHeight = shapeHeight;
                lastRotation = rotation;
                // b is true when the touch lies inside the shape's local rectangle.
                boolean b = f3 <= shapeWidth && f4 <= shapeHeight && f4 >= 0.0F && f3 >= 0.0F;
                // An unselected shape touched outside its box declines the event.
                if (!this.selected && !b) {
                    return false;
                }
                // Handles are tested in the order corner, right edge (when tall enough), bottom
                // edge (when wide enough), then body. The corner wins over overlapping edge
                // handles.
                float toCorner = distanceTo(f3, f4, this.handleTopLeft);
                if (toCorner <= f) {
                    touchMode = 0;
                } else {
                    float toRight = distanceTo(f3, f4, this.handleRight);
                    if (!(toRight > f) && canDrawHeightHandle()) {
                        touchMode = 2;
                    } else {
                        float toBottom = distanceTo(f3, f4, this.handleBottom);
                        if (toBottom <= f && canDrawWidthHandle()) {
                            touchMode = 3;
                        } else {
                            if (b) {
                                touchMode = 4;
                            } else {
                                // Outside the body, every handle gets a second chance at twice the
                                // radius. The rotate handle, which sits outside the box, is
                                // reachable only here.
                                f *= 2.0f;
                                if (toCorner <= f) {
                                    touchMode = 0;
                                } else {
                                    if (canDrawHeightHandle() && toRight <= f) {
                                        touchMode = 2;
                                    } else {
                                        if (canDrawWidthHandle() && toBottom <= f) {
                                            touchMode = 3;
                                        } else if (distanceTo(f3, f4, this.handleRotate) <= f) {
                                            touchMode = 5;
                                        }
                                    }
                                }
                            }

                        }
                    }
                }

                // A selected shape hit away from every handle asks the layer list to select this
                // index and declines the event.
                if (touchMode == -1 && touchEventListener != null && selected) {
                    ((LayerList) touchEventListener).selectShape(index);
                    return false;
                }
                // An unselected shape hit inside its body becomes selected and goes on to be moved
                // in this same gesture.
                if (touchEventListener != null && !selected) {
                    ((LayerList) touchEventListener).selectShape(index);
                }
                invalidate();
            } else {
                // Touch up: notify the work area, then compare the geometry with the snapshot from
                // touch down.
                if (action == 1) {
                    MainActivity.workArea.onTouchUp();
                    float f11 = this.lastX;
                    float f12 = this.lastY;
                    float f13 = this.lastWidth;
                    float f14 = this.lastHeight;
                    int n = this.lastRotation;
                    float f5 = getX();
                    float f6 = getY();
                    if (f5 != f11 || f6 != f12 || f13 != shapeWidth || f14 != shapeHeight || n != rotation) {
                        // A changed rotate gesture with an open rotation slider only updates that
                        // slider and adds no history entry.
                        if (touchMode == 5 && barListener != null) {
                            ((SliderBinding) barListener).binding.setBarValue(this.rotation);
                        } else {
                            if (touchEventListener != null) {
                                // The entry holds the pre-gesture geometry in the same keys and
                                // formats saveState uses: rotation and size as strings, position
                                // as ints, plus the current container size so restoreState can
                                // rescale. The flag set here makes restoreState apply only this
                                // geometry.
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("8PDnq", true);
                                String reference = shapeReference;
                                bundle.putString("shapeReference", reference);
                                bundle.putString("shapeRotation", String.valueOf(n));
                                bundle.putInt("shapeX", (int) f11);
                                bundle.putInt("shapeY", (int) f12);
                                bundle.putString("shapeWidth", String.valueOf(f13));
                                bundle.putString("shapeHeight", String.valueOf(f14));
                                bundle.putInt("shapeOldContainerWidth", MainActivity.workArea.getContainerWidth());
                                bundle.putInt("shapeOldContainerHeight", MainActivity.workArea.getContainerHeight());
                                // History is recorded only while the layer list has a selection
                                // listener.
                                if (((LayerList) touchEventListener).selectionListener != null) {
                                    MainActivity.historyStack.push(bundle, ActionKind.shape_action, reference);
                                }
                            }
                        }
                    }
                    touchMode = -1;
                } else if (action == 2) {
                    // For an unrotated shape, outside rotate mode, the touch point is converted to
                    // canvas coordinates, snapped, and converted back to local coordinates.
                    if (touchMode != 5 && this.rotation == 0) {
                        f3 = MainActivity.workArea.snapX(getX() + f3, 0.0F, false) - getX();
                    }
                    if (touchMode != 5 && this.rotation == 0) {
                        f4 = MainActivity.workArea.snapY(getY() + f4, 0.0F, false) - getY();
                    }
                    int i = this.touchMode;
                    // Move: the raw screen movement is divided by the zoom factor, so 30 px at
                    // zoom 2 moves the shape 15 units. The new position is then snapped using half
                    // the shape size.
                    if (i == 4) {
                        dragDeltaX = (f1 - lastTouchX) / getZoomFactor();
                        dragDeltaY = (f2 - lastTouchY) / getZoomFactor();
                        lastTouchX = f1;
                        lastTouchY = f2;
                        setX(MainActivity.workArea.snapX(getX() + dragDeltaX, this.shapeWidth * 0.5F, true));
                        setY(MainActivity.workArea.snapY(getY() + dragDeltaY, this.shapeHeight * 0.5F, true));
                    } else if (i == 5) {
                        float rotateX = this.handleRotate.x;
                        float rotateY = this.handleRotate.y;
                        float centerX = this.shapeWidth / 2.0F;
                        float centerY = this.shapeHeight / 2.0F;
                        float angle = (float) Math.toDegrees(Math.atan2(rotateY - centerY, rotateX - centerX) - Math.atan2(f4 - centerY, f3 - centerX));
                        if (Math.abs(angle) >= 1.0F) {
                            setRotationAngle(this.rotation - angle, true);
                        }
                    } else {
                        // Resize. FileUtils.rotatePoint is evaluated for the half-size before and
                        // after the change. Adding the difference to X and Y offsets the shift
                        // caused by the view rotating about its own center, which moves as the
                        // size changes.
                        FileUtils.rotatePoint(0.0F, this.shapeWidth * 0.5F, this.shapeHeight * 0.5F, this.rotation, this.tmpPointsA);
                        float k = this.minWidth;
                        float m = this.minHeight;
                        // Proportional resize keeps the aspect ratio by taking the smaller scale.
                        // A 300x200 shape dragged to (450, 250) has 450/250 = 1.8 > 1.5, so the
                        // scale is 250/200 = 1.25 and the shape becomes 375x250.
                        if (i == 0) {
                            float w = Math.max(k, f3);
                            float h = Math.max(m, f4);
                            float scale;
                            if (w / h > this.shapeWidth / this.shapeHeight) {
                                scale = h / this.shapeHeight;
                            } else {
                                scale = w / this.shapeWidth;
                            }
                            this.shapeWidth = Math.max(this.shapeWidth * scale, k);
                            this.shapeHeight = Math.max(this.shapeHeight * scale, m);
                        } else if (i == 2) {
                            this.shapeWidth = Math.max(k, f3);
                        } else if (i == 3) {
                            this.shapeHeight = Math.max(m, f4);
                        }
                        // requestLayout is needed because onMeasure takes its size from shapeWidth
                        // and shapeHeight.
                        requestLayout();
                        markDirty();
                        FileUtils.rotatePoint(0.0F, this.shapeWidth * 0.5F, this.shapeHeight * 0.5F, this.rotation, this.tmpPointsB);
                        setX(this.tmpPointsA[0] - this.tmpPointsB[0] + getX());
                        setY(this.tmpPointsA[1] - this.tmpPointsB[1] + getY());
                    }
                }
                invalidate();
            }
            return true;
        }
        return false;
    }

    /**
     * Draws the shape's alpha mask through an emboss filter into a bitmap the size of the source.
     * With b false it uses the emboss settings and yields the emboss body. With b true it uses the
     * 3D lighting filter and yields the extrusion slice. The paint's shader or color decides the
     * fill.
     */
    public final Bitmap createEmbossBitmap(Bitmap bitmap, float scale, boolean b) {
        Bitmap embossBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap alpha = bitmap.extractAlpha(new Paint(Paint.ANTI_ALIAS_FLAG), null);
        Canvas canvas = new Canvas(embossBitmap);
        Paint paint = new Paint();
        EmbossMaskFilter filter = null;
        // With b false and emboss off, the filter stays null and the result is an unlit copy of
        // the shape.
        if (b) {
            filter = getCurr3DEmbossEffect();
        } else {
            double s = Math.toRadians(this.embossLightAngle);
            double aa, cc;
            float[] dir = null;
            float intensity = 0.0f, specular = 0.0f, blur = 0.0f;
            if (this.embossEnabled) {
                aa = Math.cos(s);
                cc = (aa * -1);
                dir = new float[]{(float) cc, (float) Math.sin(s), this.embossIntensity / 100.0f};
                intensity = this.embossAmbient / 100.0f;
                specular = (this.embossHardness * 6.0f) / 100.0f;
                // The bevel becomes the blur radius: bevel × scale × 25 / 100, capped at 100.
                // Bevel 40 at scale 1 gives 10.
                blur = Math.min(100.f, (this.embossBevel * scale * 25) / 100.0f);
                filter = new EmbossMaskFilter(dir, intensity, specular, blur);
            }
        }
        paint.setMaskFilter(filter);
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // Custom 3D colors: type 1 paints the mask in one color, and type 2 paints it with a
        // gradient fitted to the visible rows. Every other case falls to the source-bitmap shader,
        // which keeps the image's own colors.
        if (b && !this.threeDDepthColorAutomatic) {
            if (this.threeDDepthFillType == 1) {
                paint.setColor(this.threeDDepthColorFill);
            } else if (this.threeDDepthFillType == 2) {
                BackgroundGradient gradient = threeDDepthGradientFill;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int[] pixels = new int[width];
                int top = 0;
                boolean found = false;
                // first row holding a visible pixel
                for (int y = 0; y < height; y++) {
                    // Scans downward for the first row that has any non-transparent pixel.
                    bitmap.getPixels(pixels, 0, width, 0, y, width, 1);
                    for (int x = 0; x < width; x++) {
                        if (Color.alpha(pixels[x]) != 0) {
                            found = true;
                            top = y;
                            break;
                        }
                    }
                    if (found) break;
                }
                width = bitmap.getWidth();
                height = bitmap.getHeight();
                pixels = new int[width];
                int bottom = 0;
                found = false;
                // count of empty rows below the last visible pixel
                for (int y = height - 1; y >= 0; y--) {
                    // Scans upward, and bottom counts the empty rows below the last visible row.
                    // If no visible pixel exists, both stay 0 and the gradient spans the full
                    // height.
                    bitmap.getPixels(pixels, 0, width, 0, y, width, 1);
                    for (int x = 0; x < width; x++) {
                        if (Color.alpha(pixels[x]) != 0) {
                            found = true;
                            bottom = height - (y + 1);
                            break;
                        }
                    }
                    if (found) break;
                }
                paint.setShader(gradient.createShader(new Rect(0, top, width, height - bottom)));
            }
        } else {
            // Sampling the source bitmap through the mask keeps each pixel's color while the
            // emboss filter shades it.
            BitmapShader mask = null;
            Shader.TileMode tileMode = Shader.TileMode.REPEAT;
            mask = new BitmapShader(bitmap, tileMode, tileMode);
            paint.setShader(mask);
        }
        // The gradient fill is drawn without the lighting filter.
        if (b && !this.threeDDepthColorAutomatic) {
            if (this.threeDDepthFillType == 2) {
                paint.setMaskFilter(null);
            }
        }
        canvas.drawBitmap(alpha, 0, 0, paint);
        return embossBitmap;
    }

    /**
     * Fades pixels that are close in color to a reference. It uses a weighted RGB distance: red
     * squared is weighted by 2 + mean red / 256, green by 4, and blue by 2 + (255 - mean red) /
     * 256. Pixels within 10000 get alpha min(distance / 10000 × 255, alpha). An exact match
     * becomes transparent, and an empty filter list leaves the bitmap unchanged.
     */
    public final void applyRemoveColor(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i4 = y * width + x;
                int pixel = pixels[i4];
                for (ColorRemover remover : removeColorFilters) {
                    int red = Color.red(pixel);
                    int green = Color.green(pixel);
                    int blue = Color.blue(pixel);
                    int alpha = Color.alpha(pixel);
                    int a = Color.red(-1);
                    int x1 = Color.green(-1);
                    int z = Color.blue(-1);
                    float rma = (red + a) / 2.0f;
                    int deltaR = red - a;
                    int deltaG = green - x1;
                    float deltaB = blue - z;
                    int distance = (int) (((2.0f + ((255.0f - rma) / 256.0f)) * deltaB * deltaB) + (((2.0f + (rma / 256.0f)) * (deltaR * deltaR)) + (deltaG * deltaG * 4)));
                    // Example: distance 2500 gives fraction 0.25 and alpha at most 63. Distances
                    // above 10000 keep their alpha.
                    if (distance <= 10000) {
                        float fraction = ((float) distance) / 10000;
                        float computed = fraction * 255.0f;
                        pixel = Color.argb(Math.min((int) computed, alpha), red, green, blue);
                    }
                }
                pixels[i4] = pixel;
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }


    /**
     * Sets a draw filter whose clear and set masks are both 1, the anti-alias paint flag, so every
     * paint used by children draws anti-aliased.
     */
    @Override
    public final void dispatchDraw(Canvas canvas) {
        canvas.setDrawFilter(new PaintFlagsDrawFilter(1, 1));
        super.dispatchDraw(canvas);
    }


    /**
     * Replaces the paint's alpha rather than multiplying it: 50 gives 127. At 100 the paint keeps
     * whatever alpha it already had.
     */
    public final void applyShapeOpacity(Paint paint) {
        if (shapeOpacity != 100) {
            paint.setAlpha((int) (shapeOpacity / 100f * 255));
        }
    }


    /**
     * Applies a saved Bundle. Size and position are rescaled to the current container. When the
     * bundle's flag is set (handleTouch's history entries), the method stops after geometry;
     * otherwise it restores every effect, the texture, the image source, the masks and the color
     * filter. Many settings fall back to their current values when a key is missing.
     */
    public final void restoreState(Bundle paramBundle, boolean paramBoolean) {
        suppressInvalidate = true;

        label = paramBundle.getString("shape_label");

        int i2 = paramBundle.getInt("shapeOldContainerWidth");
        int j2 = paramBundle.getInt("shapeOldContainerHeight");
        // Scale factors from the container size at save time. A width of 200 saved on a 1000 px
        // container becomes 300 on a 1500 px one.
        float f1 = (float) MainActivity.workArea.getContainerWidth() / i2;
        float f2 = (float) MainActivity.workArea.getContainerHeight() / j2;

        float shapeWidthF = Float.parseFloat(paramBundle.getString("shapeWidth"));
        float shapeHeightF = Float.parseFloat(paramBundle.getString("shapeHeight"));

        // The saved size is never allowed below minWidth and minHeight.
        this.shapeWidth = Math.max(shapeWidthF * f1, minWidth);
        this.shapeHeight = Math.max(shapeHeightF * f2, minHeight);

        // paramBoolean true keeps the current position.
        if (!paramBoolean) {
            setX(paramBundle.getInt("shapeX") * f1);
            setY(paramBundle.getInt("shapeY") * f2);
        }
        // Rotation is stored as a string and truncated to whole degrees. It is restored without
        // snapping, so the rotation slider is not touched.
        setRotationAngle((int) Float.parseFloat(paramBundle.getString("shapeRotation")), false);
        // The flag is set only in history entries made by handleTouch, which carry nothing but
        // geometry.
        if (!paramBundle.getBoolean("8PDnq")) {
            hidden = false;
            if (!paramBoolean && paramBundle.getBoolean("objectHidden")) {
                hidden = true;
            }
            locked = false;
            if (!paramBoolean && paramBundle.getBoolean("objectLocked")) {
                locked = true;
            }

            boolean enabled = paramBundle.getBoolean("shapeShadowEnabled");
            String shadowRadiusStr = paramBundle.getString("shapeShadowRadius");
            float radius = Float.valueOf(shadowRadiusStr);
            int dx = paramBundle.getInt("shapeShadowDx");
            int dy = paramBundle.getInt("shapeShadowDy");
            int color = paramBundle.getInt("shapeShadowColor");
            // Shadow parameters are applied only when the shadow is enabled, so a disabled shadow
            // keeps its previous radius, color and offsets.
            shadowEnabled = enabled;
            if (enabled) {
                shadowRadius = radius;
                shadowColor = color;
                shadowDx = dx;
                shadowDy = dy;
                shadowSpread = (int) Math.ceil(radius);
            }

            markDirty();

            boolean x21 = paramBundle.getBoolean("shapeInnerEnabled");
            int x0 = paramBundle.getInt("shapeInnerRadius");
            int x1 = paramBundle.getInt("shapeInnerDx");
            int x2 = paramBundle.getInt("shapeInnerDy");
            int x3 = paramBundle.getInt("shapeInnerColor");
            innerShadowEnabled = x21;
            if (x21) {
                innerShadowRadius = x0;
                innerShadowColor = x3;
                innerShadowDx = x1;
                innerShadowDy = x2;
            }
            markDirty();

            // Each default is the current value, so a bundle without these keys leaves the emboss
            // unchanged.
            boolean embossEnabledN = paramBundle.getBoolean("shapeEmbossEnabled", embossEnabled);
            int embossLightAngleN = paramBundle.getInt("shapeEmbossLightAngle", getEmbossLightAngle());
            int embossIntensityN = paramBundle.getInt("shapeEmbossIntensity", getEmbossIntensity());
            int embossAmbientN = paramBundle.getInt("shapeEmbossAmbient", getEmbossAmbient());
            int embossHardnessN = paramBundle.getInt("shapeEmbossHardness", getEmbossHardness());
            int embossBevelN = paramBundle.getInt("shapeEmbossBevel", getEmbossBevel());
            embossEnabled = embossEnabledN;
            embossLightAngle = embossLightAngleN;
            embossIntensity = embossIntensityN;
            embossAmbient = embossAmbientN;
            embossHardness = embossHardnessN;
            embossBevel = embossBevelN;
            markDirty();

            int rotationX = paramBundle.getInt("shapeRotationX", 0);
            int n3 = paramBundle.getInt("shapeRotationY", 0);
            this.rotationX = rotationX;
            this.rotationY = n3;
            markDirty();
            boolean n40 = paramBundle.getBoolean("shapeColorOverlayEnabled", false);
            int n41 = paramBundle.getInt("sCOfT", 1);
            int n42 = paramBundle.getInt("shapeColorOverlayColor", Color.WHITE);
            String n43 = paramBundle.getString("sCOG");
            // The gradient is rebuilt from its encoded string, the same form saveState writes with
            // encode().
            setColorOverlay(n41, n42, new BackgroundGradient(n43), n40);
            boolean n50 = paramBundle.getBoolean("shapeStrokeEnabled", strokeEnabled);
            int n51 = paramBundle.getInt("shapeStrokeWidth", strokeRadius);
            int n52 = paramBundle.getInt("shapeStrokeColor", strokeColor);
            strokeEnabled = n50;
            strokeRadius = n51;
            strokeColor = n52;
            markDirty();

            setShapeOpacity(paramBundle.getInt("shapeOpacity", getShapeOpacity()));
            setShapeOpacityShadowInclude(paramBundle.getBoolean("shapeOpacityShadowInclude", opacityShadowInclude));


            ArrayList colorTolerance = null;

            if (paramBundle.getIntegerArrayList("shapeRemoveColorCT") != null) {
                colorTolerance = paramBundle.getStringArrayList("shapeRemoveColorCT");
            } else if (paramBundle.getInt("shapeRemoveColorColor") != 0 && paramBundle.getInt("shapeRemoveColorTolerance") != 0) {
                colorTolerance = new ArrayList<>();
                colorTolerance.add(paramBundle.getString("shapeRemoveColorColor"));
                colorTolerance.add(paramBundle.getString("shapeRemoveColorTolerance"));
            }
            boolean n60 = paramBundle.getBoolean("shapeRemoveColorEnabled", removeColorEnabled);
            int n61 = paramBundle.getInt("shapeRemoveColorBlur", getRemoveColorBlur());
            removeColorEnabled = n60;
            removeColorBlur = n61;
            // Whatever the bundle holds, the filter list ends with exactly one fresh ColorRemover.
            ArrayList<ColorRemover> n62 = removeColorFilters;
            n62.clear();
            if (n62.isEmpty()) {
                ColorRemover colorRemover = new ColorRemover();
                n62.add(colorRemover);
            }
            markDirty();

            // Perspective points are read only when perspective is enabled; otherwise the current
            // points stay.
            setPerspectiveEnabled(paramBundle.getBoolean("shapePerspectiveEnabled", perspectiveEnabled));
            if (perspectiveEnabled) {

                // Points are stored in thousandths, so 1000 restores 1.0. A missing key keeps the
                // current value.
                float n210 = paramBundle.getInt("shapePerspectiveP1X", (int) (perspectiveP1.x * 1000)) / 1000f;
                float n211 = paramBundle.getInt("shapePerspectiveP1Y", (int) (perspectiveP1.y * 1000)) / 1000f;
                PointF n212 = new PointF(n210, n211);
                float n220 = paramBundle.getInt("shapePerspectiveP2X", (int) (perspectiveP2.x * 1000)) / 1000f;
                float n221 = paramBundle.getInt("shapePerspectiveP2Y", (int) (perspectiveP2.y * 1000)) / 1000f;
                PointF n222 = new PointF(n220, n221);
                float n230 = paramBundle.getInt("shapePerspectiveP3X", (int) (perspectiveP3.x * 1000)) / 1000f;
                float n231 = paramBundle.getInt("shapePerspectiveP3Y", (int) (perspectiveP3.y * 1000)) / 1000f;
                PointF n232 = new PointF(n230, n231);
                float n240 = paramBundle.getInt("shapePerspectiveP4X", (int) (perspectiveP4.x * 1000)) / 1000f;
                float n241 = paramBundle.getInt("shapePerspectiveP4Y", (int) (perspectiveP4.y * 1000)) / 1000f;
                PointF n242 = new PointF(n240, n241);
                setPerspectivePoints(n212, n222, n232, n242);
            }

            set3dEnabled(paramBundle.getBoolean("shapeThreeDEnabled", this.threeDEnabled));
            if (threeDEnabled) {
                set3dViewType(paramBundle.getInt("shapeThreeDViewType", getThreeDViewType()));
                // The depth has no default and reads 0 when absent. The quality is kept from the
                // current value, not read.
                int n200 = paramBundle.getInt("shapeThreeDDepth");
                int n201 = paramBundle.getInt("shapeThreeDDepthDarken", getThreeDDepthDarken());
                int n202 = getThreeDQuality();
                boolean n204 = paramBundle.getBoolean("shapeThreeDStokeInclude", threeDStrokeInclude);
                threeDDepth = n200;
                threeDDepthDarken = n201;
                threeDQuality = n202;
                threeDStrokeInclude = n204;
                markDirty();

                BackgroundGradient bgCopy = null;
                // A newer encoded gradient string is preferred. Older bundles give the type and
                // the start and end colors as separate ints.
                String n205 = paramBundle.getString("shapeThreeDDepthGradientFillV2");
                if (n205 == null) {
                    int n207 = paramBundle.getInt("shapeThreeDDepthGradientFillType", getThreeDDepthGradientFill().type);
                    int n208 = paramBundle.getInt("shapeThreeDDepthGradientFillStart", getThreeDDepthGradientFill().startColor);
                    int n209 = paramBundle.getInt("shapeThreeDDepthGradientFillEnd", getThreeDDepthGradientFill().endColor);
                    bgCopy = new BackgroundGradient(n207, n208, n209);
                } else {
                    bgCopy = new BackgroundGradient(n205);
                }
                int n206 = paramBundle.getInt("shapeThreeDDepthFillType", getThreeDDepthFillType());
                int n210 = paramBundle.getInt("shapeThreeDDepthColorFill", getThreeDDepthColorFill());
                boolean n211 = paramBundle.getBoolean("shapeThreeDDepthColorAutomatic", threeDDepthColorAutomatic);
                threeDDepthFillType = n206;
                threeDDepthColorFill = n210;
                threeDDepthGradientFill = bgCopy;
                threeDDepthColorAutomatic = n211;
                markDirty();

                boolean n212 = paramBundle.getBoolean("shapeThreeDLightingEnabled", threeDLightingEnabled);
                // The 3D lighting block reads the emboss light angle key again, because both
                // effects share that angle.
                int n213 = paramBundle.getInt("shapeEmbossLightAngle", getEmbossLightAngle());
                int n214 = paramBundle.getInt("shapeThreeDLightingIntensity", getThreeDLightingIntensity());
                int n215 = paramBundle.getInt("shapeThreeDLightingShadow", getThreeDLightingShadow());
                int n216 = paramBundle.getInt("shapeThreeDLightingSpecularHardness", getThreeDLightingSpecularHardness());
                threeDLightingEnabled = n212;
                embossLightAngle = n213;
                threeDLightingIntensity = n214;
                threeDLightingShadow = n215;
                threeDLightingSpecularHardness = n216;
                markDirty();

                // When the oblique angle key is missing, the angle is derived from older x/y
                // offsets as the degrees of atan2(x, y). The defaults 1 and 1 give 45.
                int n217 = paramBundle.getInt("ShpThObAng", -1);
                if (n217 == -1) {
                    float n218 = paramBundle.getInt("shapeThreeDOffsetX", 1);
                    float n219 = paramBundle.getInt("shapeThreeDOffsetY", 1);
                    n217 = (int) Math.toDegrees(Math.atan2(n218, n219));
                }
                set3dObliqueAngle(n217);
            }

            // Texture: source and crop come from their own bundles. Scale and aspect are reset,
            // then read with defaults 10 and false. textureBitmap is nulled so onDraw reloads the
            // texture.
            Bundle m30 = paramBundle.getBundle("J4lv1");
            CropInfo m31 = new CropInfo(1, m30);
            Bundle m32 = paramBundle.getBundle("sDFkd3");
            ImageSource m33 = new ImageSource(m32);
            int m35 = m31.getRotation();
            RectF m34 = m31.getCropRect();
            boolean m36 = m31.isExtraFlag1();
            boolean m37 = m31.isExtraFlag2();
            textureSrc = m33;
            textureMode = m35;
            textureRect = m34;
            textureAutomatic = m36;
            textureFlag = m37;
            textureScale = 10;
            textureMaintainAspect = false;
            textureBitmap = null;

            markDirty();
            setTextureMaintainAspect(paramBundle.getBoolean("5cAUm", false));
            setTextureScale(paramBundle.getInt("M3XGT", 10));

            // Newer bundles carry the image source and its crop as bundles. Older ones give a type
            // (1 file, 2 asset) and a path. An empty or missing path installs an empty source,
            // which onDraw shows as the placeholder.
            boolean n70 = paramBundle.getBoolean("shapeImageSrcV2");
            if (!n70) {
                int n71 = paramBundle.getInt("shapeImageFileType");
                String n72 = paramBundle.getString("shapeImageFileSrc");
                int n73 = paramBundle.getInt("shapeImageShapeType");
                if (n72 != null && !n72.isEmpty()) {
                    if (n71 == 1) {
                        setImageSource(new ImageSource(n72, true), n73);
                    } else if (n71 == 2) {
                        setImageSource(new ImageSource(n72), n73);
                    }
                } else {
                    setImageSource(new ImageSource(), shapeType);
                }
            } else {
                Bundle n75 = paramBundle.getBundle("shapeImageSrc");
                ImageSource n76 = new ImageSource(n75);
                int n77 = paramBundle.getInt("shapeImageShapeType");
                setImageSource(n76, n77);
                Bundle n78 = paramBundle.getBundle("shapeImageCropInfo");
                setNewImgCropFromBundle(n78);
            }

            PathList n90;
            // Masks are restored after setImageSource because that call clears bmpPathMasks. Each
            // entry yields path data, bounds, stroke width, blur radius and fill flag, mirroring
            // what saveState writes.
            Bundle n80 = paramBundle.getBundle("shapeBmpErMa");
            if (n80 != null) {
                n90 = new PathList();
                n90.paths = new ArrayList<>();
                n90.paths.clear();
                Iterator<String> n82 = n80.keySet().iterator();
                while (n82.hasNext()) {
                    String n83 = n82.next();
                    ArrayList n84 = n90.paths;
                    Bundle n85 = n80.getBundle(n83);
                    Bundle n86 = null;
                    if (n85 != null) {
                        n86 = n85.getBundle("PtD");
                    }
                    EventHandler n87 = new EventHandler(3, n86);
                    RectF n88 = FileUtils.parseRect(n85.getStringArrayList("Ea"));
                    ElementState n89 = new ElementState(n87, n88);
                    n89.scale = Float.valueOf(n85.getString("Ew"));
                    n89.state = n85.getInt("Eb");
                    n89.dirty = n85.getBoolean("Ef");
                    n84.add(n89);
                }
            } else {
                n90 = null;
            }

            setBmpPathMasks(n90);
            Bundle n91 = paramBundle.getBundle("DtF6Vu");
            setBezierShapeData(n91);
            n91 = paramBundle.getBundle("cowrL");
            setArrowData(n91);
            n91 = paramBundle.getBundle("qUDmYrz");
            setShapeData(n91);
            // The curve-mask flag is assigned directly, while the inside/outside choice goes
            // through its setter.
            boolean n92 = paramBundle.getBoolean("sBmE43");
            bezierMaskEnabled = n92;
            n92 = paramBundle.getBoolean("sBmI9O", true);
            setBezierMaskIn(n92);
            n91 = paramBundle.getBundle("sBmD21");
            setBezierMaskBundle(n91);
            // Forces onDraw to re-parse the curve mask from the bundle just set.
            bezierMaskPath = null;
            int i3 = paramBundle.getInt("DL4VOEC");
            int i4 = paramBundle.getInt("Erasi");
            int i5 = paramBundle.getInt("wYdWdLnz");
            int i6 = paramBundle.getInt("gnnMUtYI");
            // Arguments in setFilterValues order: hue, saturation, brightness, contrast.
            setFilterValues(i3, i4, i5, i6);
        }
        // Invalidation is re-enabled before the single layout request and redraw, which the
        // overrides would otherwise swallow.
        suppressInvalidate = false;
        requestLayout();
        markDirty();
    }

    /**
     * Concatenates a Camera rotation onto the canvas with its pivot moved to the center of the
     * content area, since the Camera matrix rotates around the origin. A 300 px wide view without
     * padding is shifted by -150 before and +150 after. The halves use integer division.
     */
    public final void applyCamera(Canvas canvas, Camera camera) {
        Matrix matrix = tmpMatrix;
        camera.getMatrix(matrix);
        matrix.preTranslate(-(getWidth() - getPaddingLeft() - getPaddingRight()) / 2, -(getHeight() - getPaddingTop() - getPaddingBottom()) / 2);
        matrix.postTranslate((getWidth() - getPaddingLeft() - getPaddingRight()) / 2, (getHeight() - getPaddingTop() - getPaddingBottom()) / 2);
        canvas.concat(matrix);
    }

    public int getAmbientColor() {
        return ambientColor;
    }

    /**
     * Hit and draw radius of the corner and rotate handles. When the larger side exceeds twice
     * handleRadius, the result is handleRadius; otherwise it is 30% of that side. With
     * handleRadius 30 px, a 50 px shape gets 15.
     */
    public float getBigRadius() {
        float max = Math.max(shapeWidth, shapeHeight);
        if (max > 2 * handleRadius) max = handleRadius;
        else max *= 0.3f;
        return max;
    }

    public int getBitmapInRotation() {
        return bitmapInRotation;
    }

    /**
     * The emboss bitmap, when it exists, replaces the plain body.
     */
    public Bitmap getBitmapToDraw() {
        if (embossEnabled && bitmapEmboss != null) {
            return bitmapEmboss;
        }
        return bitmapNormal;
    }

    /**
     * Returns a new list holding a new ElementState for each entry, built from its matrix and
     * bounds with the three scalar fields copied. Callers can change the list and those fields
     * without affecting this view. Returns null when there are no masks.
     */
    public PathList getBmpPathMasks() {
        if (this.bmpPathMasks != null) {

            PathList pathList = new PathList();
            pathList.paths = new ArrayList<>();
            Iterator pathsIter = this.bmpPathMasks.paths.iterator();
            while (pathsIter.hasNext()) {
                ElementState r2 = (ElementState) pathsIter.next();
                ElementState r1 = new ElementState(r2.matrix, r2.bounds);
                r1.dirty = r2.dirty;
                r1.scale = r2.scale;
                r1.state = r2.state;
                pathList.paths.add(r1);
            }

            return pathList;
        }
        return null;
    }

    /**
     * The box in parent coordinates from X, Y and the shape size. It ignores rotation.
     */
    public RectF getBoundsRect() {
        return new RectF(getX(), getY(), getX() + this.shapeWidth, getY() + this.shapeHeight);
    }

    public int getBrightness() {
        return brightness;
    }

    public int getColorOverlayColor() {
        return colorOverlayColor;
    }

    public int getColorOverlayFillType() {
        return colorOverlayFillType;
    }

    public BackgroundGradient getColorOverlayGradient() {
        return colorOverlayGradient;
    }

    public int getContrast() {
        return contrast;
    }

    public Bitmap getCurrBitmap() {
        return this.currBitmap;
    }

    /**
     * Method return dimension [0] is width [1] is height of
     * asset or internal image or bitmap in memory
     */
    public int[] getCurrBitmapDimensions() {
        // An already decoded image answers directly. Otherwise the size is read from the file path
        // (any type other than 2) or from the asset.
        if (this.currBitmap != null) {
            return new int[]{this.currBitmap.getWidth(), this.currBitmap.getHeight()};
        }
        try {
            // For an asset folder, the first listed entry is measured.
            if (this.imageSource.type != 2) {
                return FileUtils.getImageSize(this.imageSource.path);
            }
            String filePath = this.imageSource.path;
            if (this.imageSource.assetFolder) {
                // Nested folder
                filePath = filePath + "/" + getContext().getAssets().list(this.imageSource.path)[0];
            }
            int[] size = FileUtils.getAssetImageSize(getContext(), filePath);
            return size;
        } catch (Exception e) {
            // Any failure, such as an empty folder or an unreadable file, reports 1x1 so callers
            // never divide by zero.
            return new int[]{1, 1};
        }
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

    public int getHue() {
        return hue;
    }

    public ImageSource getImageSource() {
        return this.imageSource.copy();
    }


    public int getInnerShadowColor() {
        return innerShadowColor;
    }


    public boolean getInnerShadowEnabled() {
        return innerShadowEnabled;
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


    public String getLabel() {
        return label;
    }

    public int getRemoveColorBlur() {
        return removeColorBlur;
    }


    /**
     * Returns 1, so every render size computed as this scale times the shape size equals the shape
     * size.
     */
    public float getRenderScaleF() {
        return 1;
    }

    public int getSaturation() {
        return saturation;
    }


    public int getShadowColor() {
        return shadowColor;
    }


    public boolean getShadowEnabled() {
        return shadowEnabled;
    }


    public int getShadow_dx() {
        return shadowDx;
    }


    public int getShadow_dy() {
        return shadowDy;
    }


    /**
     * Truncates the float radius.
     */
    public int getShadow_radius() {
        return (int) shadowRadius;
    }


    public float getShapeHeight() {
        return shapeHeight;
    }


    public int getShapeOpacity() {
        return shapeOpacity;
    }


    public int getShapeType() {
        return shapeType;
    }


    public float getShapeWidth() {
        return shapeWidth;
    }


    public int getStrokeColor() {
        return strokeColor;
    }


    public boolean getStrokeEnabled() {
        return strokeEnabled;
    }

    public int getStrokeRadius() {
        return strokeRadius;
    }


    public int getTextRotationX() {
        return rotationX;
    }


    public int getTextRotationY() {
        return rotationY;
    }


    public int getTextureScale() {
        return textureScale;
    }


    public ImageSource getTextureSrc() {
        return textureSrc.copy();
    }


    public int getThreeDDepth() {
        return threeDDepth;
    }


    public int getThreeDDepthColorFill() {
        return threeDDepthColorFill;
    }


    public int getThreeDDepthDarken() {
        return threeDDepthDarken;
    }


    public int getThreeDDepthFillType() {
        return threeDDepthFillType;
    }


    public BackgroundGradient getThreeDDepthGradientFill() {
        return threeDDepthGradientFill;
    }


    public int getThreeDLightingIntensity() {
        return threeDLightingIntensity;
    }


    public int getThreeDLightingShadow() {
        return threeDLightingShadow;
    }


    public int getThreeDLightingSpecularHardness() {
        return threeDLightingSpecularHardness;
    }


    public int getThreeDObliqueAngle() {
        return threeDObliqueAngle;
    }


    public int getThreeDQuality() {
        return threeDQuality;
    }


    public int getThreeDViewType() {
        return threeDViewType;
    }


    /**
     * Zoom factors below 1 are treated as 1. Without a zoom widget the factor is 1.
     */
    public float getZoomFactor() {
        ZoomWidget zoomWidget = (ZoomWidget) MainActivity.workArea.zoomWidget;
        if (zoomWidget != null) {
            float zoomFactor = zoomWidget.getZoomFactor();
            zoomFactor = Math.max(zoomFactor, 1.0F);
            return zoomFactor;
        } else {
            return 1.0F;
        }
    }

    /**
     * Returns the usable tilt: 0 when 3D rotation is disabled or the view type is 3, unchanged
     * when 3D is off or the type is neither 1 nor 3, and clamped to plus or minus 80 for type 1.
     * For example, 95 becomes 80.
     */
    public final int clampRotation3d(int paramInt) {
        int a = 0;
        if (rotation3dDisabled) {
            a = 0;
        } else if (!threeDEnabled) {
            a = paramInt;
        } else if (threeDViewType == 3) {
            a = 0;
        } else if (threeDViewType != 1) {
            a = paramInt;
        } else {
            if (paramInt > 80) {
                a = 80;
            } else {
                if (paramInt < -80) {
                    a = -80;
                } else {
                    a = paramInt;
                }
            }
        }
        return a;
    }


    @Override
    public final boolean isSelected() {
        return selected;
    }


    public final float distanceTo(float paramFloat1, float paramFloat2, PointF paramPointF) {
        float a = paramFloat1 - paramPointF.x;
        float b = paramFloat2 - paramPointF.y;
        return (float) Math.sqrt(b * b + a * a);
    }


    /**
     * Divides a point by an integer. onDraw uses it to split the oblique offset into per-slice
     * steps, where the divisor is at least 1.
     */
    public final PointF scalePoint(int i1, PointF paramPointF) {
        return new PointF((float) paramPointF.x / i1, (float) paramPointF.y / i1);
    }


    /**
     * Draws the corner handle (border, then fill, blue while mode 0), the rotate arc (120 degrees
     * from 75, wide border under a narrower stroke), and the right and bottom handles when the box
     * is large enough.
     */
    public final void drawHandles(Canvas canvas) {
        float x0 = this.handleTopLeft.x;
        float y0 = this.handleTopLeft.y;
        float radius = getBigRadius();

        canvas.drawCircle(x0, y0, radius, this.paintHandleBorder);

        x0 = this.handleTopLeft.x;
        y0 = this.handleTopLeft.y;
        radius = getBigRadius();
        Paint p = this.paintHandleActive;
        int mode = this.touchMode;
        if (mode != 0) {
            p = this.paintHandleFill;
        }

        canvas.drawCircle(x0, y0, radius, p);
        RectF rect = new RectF(this.handleRotate.x - getBigRadius(), this.handleRotate.y - getBigRadius(), this.handleRotate.x + getBigRadius(), this.handleRotate.y + getBigRadius());
        canvas.drawArc(rect, 75, 120, false, this.paintArrowBorder);
        rect = new RectF(this.handleRotate.x - getBigRadius(), this.handleRotate.y - getBigRadius(), this.handleRotate.x + getBigRadius(), this.handleRotate.y + getBigRadius());
        canvas.drawArc(rect, 75, 120, false, this.paintArrowStroke);

        if (canDrawHeightHandle()) {
            canvas.drawCircle(this.handleRight.x, this.handleRight.y, this.handleTouchRadius, this.paintHandleBorder);

            if (this.touchMode == 2) {
                p = this.paintHandleActive;
            } else {
                p = this.paintHandleFill;
            }
            canvas.drawCircle(this.handleRight.x, this.handleRight.y, this.handleTouchRadius, p);
        }
        if (canDrawWidthHandle()) {
            canvas.drawCircle(this.handleBottom.x, this.handleBottom.y, this.handleTouchRadius, this.paintHandleBorder);

            Paint p1 = null;
            if (this.touchMode == 3) {
                p1 = this.paintHandleActive;
            } else {
                p1 = this.paintHandleFill;
            }
            canvas.drawCircle(this.handleBottom.x, this.handleBottom.y, this.handleTouchRadius, p1);
        }
    }

    public final PointF negatePoint(PointF pointF) {
        return new PointF(pointF.x * -1, pointF.y * -1);
    }

    /**
     * The bottom handle, which changes height, appears and responds only when the width is at
     * least three handle radii. canDrawHeightHandle gates the right handle the same way by height.
     */
    public final boolean canDrawWidthHandle() {
        return shapeWidth >= (handleRadius * 3);
    }

    public final boolean canDrawHeightHandle() {
        return shapeHeight >= (handleRadius * 3);
    }

    /**
     * Loads the texture only for type 1 sources. Any exception leaves textureBitmap null, and
     * onDraw then tries again on each rebuild while the source is valid.
     */
    public final void loadTexture() {
        if (textureSrc.type == 1) {
            try {
                int[] textureSize = FileUtils.getImageSize(textureSrc.path);
                int bitmapWidth = textureSize[0] = (int) (textureSize[0] * 1.0F);
                int bitmapHeight = textureSize[1] = (int) (textureSize[1] * 1.0F);
                String imgPath = textureSrc.path;
                FileUtils.calculateSampleSize(bitmapWidth, bitmapHeight, (int) (shapeWidth * getRenderScaleF()), (int) (shapeHeight * getRenderScaleF()));
                Bitmap textureBmp = FileUtils.decodeFile(imgPath);
                textureBitmap = FileUtils.createTexture(textureBmp, textureRect, textureMode, textureAutomatic, textureFlag);
            } catch (Exception e) {
                textureBitmap = null;
            }
        }
    }

    @Override
    public final void requestLayout() {
        if (!suppressInvalidate) {
            super.requestLayout();
        }
    }

    /**
     * The cached bitmaps are rebuilt on the next draw that happens outside a gesture.
     */
    public final void markDirty() {
        needsRedraw = true;
        invalidate();
    }


    /**
     * Rebuilds the cached bitmaps when dirty and idle, then composites them under the perspective
     * mapping and the Camera tilt. The selection frame and handles are drawn after both restores,
     * so they follow neither perspective nor tilt.
     */
    @Override
    public final void onDraw(Canvas canvas) {

        // Handles sit at the bottom-right corner, the right and bottom edge midpoints, and just
        // outside the bottom-left corner for rotation.
        this.handleTopLeft.x = this.shapeWidth;
        this.handleTopLeft.y = this.shapeHeight;
        this.handleRotate.x = 0.0F - getBigRadius() * 0.3F;
        this.handleRotate.y = getBigRadius() * 0.3F + this.shapeHeight;
        this.handleRight.x = this.shapeWidth;
        this.handleRight.y = this.shapeHeight / 2.0F;
        this.handleBottom.x = this.shapeWidth / 2.0F;
        this.handleBottom.y = this.shapeHeight;
        // dp depth converted to pixels, at least 1, so the slice count is at least 1.
        int depth = Math.max(1, (int) FileUtils.dpToPx(this.threeDDepth));
        RectF drawBounds = new RectF(0.0F, 0.0F, this.shapeWidth, this.shapeHeight);
        canvas.save();
        // Maps the four corners of the box onto the perspective points scaled by the size.
        // perspectiveLocked skips the mapping.
        if ((this.perspectiveEnabled) && (!this.perspectiveLocked)) {
            Matrix temp = new Matrix();
            float w = this.shapeWidth;
            float h = this.shapeHeight;

            float src[] = new float[]{0, 0, w, 0, w, h, 0, h};
            float dst[] = new float[]{w * this.perspectiveP1.x, h * this.perspectiveP1.y,
                    w * this.perspectiveP2.x, h * this.perspectiveP2.y,
                    w * this.perspectiveP3.x, h * this.perspectiveP3.y,
                    w * this.perspectiveP4.x, h * this.perspectiveP4.y};
            temp.setPolyToPoly(src, ZERO, dst, ZERO, 4);
            canvas.concat(temp);
        }

        // camera tilts the body. threeDCamera has the same tilt but is pushed back by the depth,
        // and serves the shadow and the start of the extrusion.
        Camera camera = new Camera();
        camera.rotateY(clampRotation3d(this.rotationY));
        camera.rotateX(clampRotation3d(this.rotationX));

        Camera threeDCamera = new Camera();
        threeDCamera.rotateY(clampRotation3d(this.rotationY));
        threeDCamera.rotateX(clampRotation3d(this.rotationX));
        threeDCamera.translate(0, 0, depth);

        // Paired with the save above: the two restores at the end undo the Camera and the
        // perspective mapping.
        canvas.save();

        applyCamera(canvas, camera);

        paintFill.setAntiAlias(true);
        paintFill.setFilterBitmap(true);
        paintFill.setDither(true);
        paintFill.setStrokeJoin(Paint.Join.ROUND);
        paintFill.setStrokeWidth(1.0F);
        paintFill.setStyle(Paint.Style.STROKE);
        paintFill.setColor(Color.parseColor("#000000"));


        // The image is decoded only when a rebuild is pending and no bitmap is cached.
        if ((needsRedraw) && (currBitmap == null)) {
            if (imageSource.isValid()) {
                if (imageSource.type == 2) {
                    try {
                        // Picks the first non-thumbnail file, in listing order, whose larger side
                        // reaches the requested size, falling back to the first listed file. An
                        // exception, such as an empty folder, leaves currBitmap null.
                        String list[] = getContext().getAssets().list(imageSource.path);
                        int requestedSize = (int) (Math.max(shapeWidth, shapeHeight) * getRenderScaleF());
                        String selectedImg = list[0];
                        for (String str : list) {
                            if (str.contains("thumb")) continue;

                            String source = imageSource.path + "/" + str;
                            int[] imgSize = FileUtils.getAssetImageSize(getContext(), source);
                            int matchingSize = Math.max(imgSize[0] = (int) (imgSize[0] * 1.0F), imgSize[1] = (int) (imgSize[1] * 1.0F));

                            if (matchingSize >= requestedSize) {
                                selectedImg = str;
                                break;
                            }
                        }
                        currBitmap = FileUtils.decodeAsset(1, imageSource.path + "/" + selectedImg, getContext());
                    } catch (Exception e) {
                        currBitmap = null;
                    }
                } else if (imageSource.type == 1) {
                    try {
                        int[] imgSize = FileUtils.getImageSize(imageSource.path);
                        int bitmapWidth = (int) (imgSize[0] * 1.0F);
                        int bitmapHeight = (int) (imgSize[1] * 1.0F);
                        imgSize[0] = bitmapWidth;
                        imgSize[1] = bitmapHeight;
                        String source = imageSource.path;
                        FileUtils.calculateSampleSize(bitmapWidth, bitmapHeight, (int) (shapeWidth * getRenderScaleF()), (int) (shapeHeight * getRenderScaleF()));

                        currBitmap = FileUtils.decodeFile(source);
                    } catch (Exception e) {
                        currBitmap = null;
                    }
                }
            } else {
                currBitmap = null;
            }
            // Lets the layers panel redraw after a new decode.
            if (layersListener != null) {
                ((LayerView) layersListener).postInvalidate();
            }
        }

        if (isBitmapValid(currBitmap)) {
            // During a gesture the old bitmaps are reused and stretched into drawBounds, so
            // resizing re-renders only after release.
            if (needsRedraw && touchMode == -1) {
                float renderWidthF = getRenderScaleF() * shapeWidth;
                float renderHeightF = getRenderScaleF() * shapeHeight;
                bitmapNormal = Bitmap.createBitmap((int) renderWidthF, (int) renderHeightF, Bitmap.Config.ARGB_8888);
                layerCanvas = new Canvas();
                layerCanvas.setBitmap(bitmapNormal);
                layerCanvas.save();
                layerCanvas.scale(getRenderScaleF(), getRenderScaleF());
                paintFill.setFilterBitmap(true);
                paintFill.setDither(true);

                // The box rotated by bitmapInRotation gives an axis-aligned bounding box. For a
                // 300x200 box at 90 degrees this is left 50, top -50, 200x300. The canvas is
                // rotated by the same angle, so the image drawn there fills the box.
                shapeRect = new RectF(0, 0, shapeWidth, shapeHeight);
                RectF crop = cropRect;
                int bmpRotation = bitmapInRotation;
                RectF bounds = new RectF(shapeRect);
                Matrix rotateMatrix = new Matrix();
                rotateMatrix.setRotate(bmpRotation, shapeRect.centerX(), shapeRect.centerY());
                rotateMatrix.mapRect(bounds);
                boundsRect = bounds;
                srcRect = toPixelRect(crop, currBitmap.getWidth(), currBitmap.getHeight());

                layerCanvas.save();
                // Flips and the inner rotation act about the box center, inside the save that is
                // restored after the masks.
                layerCanvas.scale(this.flipH ? -1 : 1, this.flipV ? -1 : 1, this.shapeRect.centerX(), this.shapeRect.centerY());
                layerCanvas.rotate(this.bitmapInRotation, this.shapeRect.centerX(), this.shapeRect.centerY());

                // The color filter applies only to this draw and is removed so later uses of
                // paintFill stay unfiltered.
                paintFill.setColorFilter(this.colorFilter);
                layerCanvas.drawBitmap(this.currBitmap, this.srcRect, this.boundsRect, this.paintFill);
                paintFill.setColorFilter(null);
                Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

                // A rectangle clockwise plus an oval counter-clockwise makes the oval a hole, so
                // CLEAR erases only the corners outside the oval. The oval edges are rounded
                // inward to whole pixels.
                if (flipHorizontal) {
                    // clear everything outside the inscribed oval
                    RectF circleBounds = new RectF(this.shapeRect);
                    Matrix circleMatrix = new Matrix();
                    circleMatrix.setRotate(this.bitmapInRotation, this.shapeRect.centerX(), this.shapeRect.centerY());
                    circleMatrix.mapRect(circleBounds);
                    Path path = new Path();
                    path.addRect(circleBounds, Path.Direction.CW);
                    path.addOval(new RectF((int) Math.ceil(circleBounds.left), (int) Math.ceil(circleBounds.top),
                            (int) Math.floor(circleBounds.right), (int) Math.floor(circleBounds.bottom)), Path.Direction.CCW);
                    layerCanvas.drawPath(path, clearPaint);
                }
                // Apply BmpPathMask rectangles
                if (this.bmpPathMasks != null) {
                    // Maps mask coordinates over the uncropped image: translate to the image
                    // bounds, scale by 100 over the crop size, then offset by the crop origin. A
                    // crop covering 50% of the width doubles the scale, so strokes land where they
                    // were drawn on the full image.
                    layerCanvas.save();
                    layerCanvas.translate(boundsRect.left, boundsRect.top);
                    layerCanvas.scale(100f / crop.width(), 100f / crop.height());
                    layerCanvas.translate(boundsRect.width() * ((crop.left / 100f) * -1), boundsRect.height() * ((crop.top / 100f) * -1));
                    Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                    p.setStyle(Paint.Style.STROKE);
                    RectF maskBounds = new RectF();
                    layerCanvas.save();
                    for (ElementState element : (ArrayList<ElementState>) bmpPathMasks.paths) {
                        p.setStrokeCap(Paint.Cap.ROUND);
                        // The fill flag, stroke width and blur come from each element. A blur of 0
                        // means no mask filter.
                        p.setStyle(element.dirty ? Paint.Style.FILL : Paint.Style.STROKE);
                        p.setStrokeWidth(element.scale);
                        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                        p.setMaskFilter(element.state == 0 ? null : new BlurMaskFilter(element.state, BlurMaskFilter.Blur.NORMAL));
                        RectF elementBounds = element.bounds;
                        // maskBounds starts empty, so the first element with real bounds sets the
                        // transform. The restore/save pair returns to the crop mapping before
                        // scaling the element's bounds onto the image bounds.
                        if (elementBounds.left != maskBounds.left || elementBounds.top != maskBounds.top
                                || elementBounds.right != maskBounds.right || elementBounds.bottom != maskBounds.bottom) {
                            maskBounds.set(elementBounds);
                            layerCanvas.restore();
                            layerCanvas.save();
                            layerCanvas.scale(boundsRect.width() / maskBounds.width(), boundsRect.height() / maskBounds.height());
                            layerCanvas.translate(maskBounds.left * -1.0F, maskBounds.top * -1.0F);
                        }
                        layerCanvas.drawPath((Path) element.matrix.path, p);
                    }
                    // These two restores close the saves opened for the mask transform.
                    layerCanvas.restore();
                    layerCanvas.restore();
                }

                // Closes the save made before the flip and rotation.
                layerCanvas.restore();

                // Apply bezierMask for curve
                if (bezierMaskEnabled) {
                    // Every bundle key except BcR2 holds one path; BcR2 holds the bounds of their
                    // coordinate space.
                    if (bezierMaskPath == null && bezierMaskBundle != null && bezierMaskBundle.getStringArrayList("BcR2") != null) {
                        bezierMaskPath = new ArrayList<Path>();
                        for (String key : bezierMaskBundle.keySet()) {
                            ArrayList<String> stringList = bezierMaskBundle.getStringArrayList(key);
                            if ("BcR2".equals(key)) {
                                bezierMaskBounds = FileUtils.parseRect(stringList);
                                continue;
                            }
                            bezierMaskPath.add(BezierEditor.parsePath(stringList));
                        }
                    }
                    if (bezierMaskPath != null && bezierMaskBounds != null && bezierMaskBounds.left < bezierMaskBounds.right && bezierMaskBounds.top < bezierMaskBounds.bottom) {
                        layerCanvas.save();
                        // Maps the curve mask's space onto the box.
                        layerCanvas.scale(shapeWidth / bezierMaskBounds.width(), shapeHeight / bezierMaskBounds.height());
                        layerCanvas.translate(-bezierMaskBounds.left, -bezierMaskBounds.top);


                        if (bezierMaskIn) {
                            Iterator it = bezierMaskPath.iterator();
                            while (it.hasNext()) {
                                Path path = (Path) it.next();
                                layerCanvas.drawPath(path, clearPaint);
                            }
                        } else {
                            layerCanvas.drawPath(FileUtils.buildPath(bezierMaskPath, bezierMaskBounds.left, bezierMaskBounds.top, bezierMaskBounds.right, bezierMaskBounds.bottom), clearPaint);
                        }
                        layerCanvas.restore();
                    }
                }

                // Closes the first save on layerCanvas. Canvas throws IllegalStateException on an
                // unmatched restore, which is ignored here.
                try {
                    layerCanvas.restore();
                } catch (IllegalStateException e) {
                    // nothing left to restore
                }
                // Apply texture
                if ((textureSrc.isValid()) && (textureBitmap == null)) {
                    // The texture is loaded lazily.
                    loadTexture();
                }
                // The body's alpha is redrawn with the tiled texture, which covers the body's
                // colors wherever it has coverage. With aspect set, the texture stretches to the
                // box independently per axis; otherwise the smaller ratio is used for both. A
                // 600x600 texture on 300x200 gets 0.5 by 0.333 or 0.333 on both, then times
                // textureScale/10.
                if (textureBitmap != null && textureSrc.isValid()) {
                    layerCanvas.setBitmap(null);
                    layerCanvas = new Canvas();
                    Bitmap alpha = bitmapNormal.extractAlpha();
                    BitmapShader shader = new BitmapShader(textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    Matrix matrix = new Matrix();
                    float scaleX = shapeWidth / textureBitmap.getWidth();
                    float scaleY = shapeHeight / textureBitmap.getHeight();
                    if (textureMaintainAspect) {
                        matrix.preScale(scaleX, scaleY);
                    } else {
                        matrix.preScale(Math.min(scaleX, scaleY), Math.min(scaleX, scaleY));
                    }

                    float scale = textureScale * textureRenderScale / 10.0f;

                    matrix.postScale(scale, scale);
                    shader.setLocalMatrix(matrix);
                    Paint texturePaint = new Paint(paintFill);
                    texturePaint.setFilterBitmap(true);
                    texturePaint.setShader(shader);
                    layerCanvas.setBitmap(bitmapNormal);
                    layerCanvas.drawBitmap(alpha, 0, 0, texturePaint);
                }

                // Color removal runs before the stroke and glow are derived, so erased areas lose
                // their outline too. The blurred body is a new bitmap, so the canvas is rebound to
                // it for the overlay.
                if (removeColorEnabled) {
                    applyRemoveColor(bitmapNormal);

                    if (removeColorBlur != 0) {
                        bitmapNormal = blurAlpha(bitmapNormal, (int) (getRenderScaleF() * removeColorBlur));
                        layerCanvas.setBitmap(bitmapNormal);
                    }
                }

                if (getStrokeEnabled()) {
                    bitmapStroke = createStrokeBitmap(bitmapNormal, getRenderScaleF());
                }

                // Create outerglow bitmap if shadow enabled
                if (shadowEnabled) {
                    // The glow is built from the stroke when there is one, so it surrounds the
                    // outline as well.
                    if (getStrokeEnabled() && bitmapStroke != null) {
                        bitmapOuterGlow = createOuterGlow(bitmapStroke, getRenderScaleF());
                    } else {
                        bitmapOuterGlow = createOuterGlow(bitmapNormal, getRenderScaleF());
                    }
                }
                if (colorOverlayEnabled) {
                    // SRC_ATOP paints only where the body has alpha and keeps that alpha. Type 1
                    // is a solid color, type 2 a gradient over the whole bitmap.
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    Rect rect = new Rect(0, 0, bitmapNormal.getWidth(), bitmapNormal.getHeight());
                    if (this.colorOverlayFillType == 1) {
                        paint.setColor(colorOverlayColor);
                    } else
                    if (this.colorOverlayFillType == 2) {
                        // Gradient
                        Shader grdShader = colorOverlayGradient.createShader(rect);
                        paint.setShader(grdShader);
                    }
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
                    layerCanvas.drawRect(rect, paint);
                }
                // Create inner shadow bitmap
                if (innerShadowEnabled) {
                    // Inner shadow, emboss and 3D slice are derived after the overlay, so they
                    // include its colors.
                    bitmapInnerShadow = createInnerShadow(bitmapNormal, this.getRenderScaleF());
                }
                //Create emboss bitmap
                if (embossEnabled) {
                    bitmapEmboss = createEmbossBitmap(bitmapNormal, getRenderScaleF(), false);
                }
                //Create 3d bitmap
                if (threeDEnabled) {
                    bitmapThreeD = createEmbossBitmap(bitmapNormal, getRenderScaleF(), true);
                }
                needsRedraw = false;
            }
            if (!this.hidden && isBitmapValid(bitmapNormal)) {


                paintFill.setFilterBitmap(true);
                paintFill.setDither(true);
                // The glow mask is tinted with the opaque RGB of shadowColor, and its alpha comes
                // from shadowColor, replaced by the shape opacity when opacityShadowInclude is
                // set. With 3D on, the body camera gives way to the pushed-back camera (type 1) or
                // the full oblique offset (type 3), so the shadow falls behind the extrusion.
                if (this.shadowEnabled && this.touchMode != 0 && this.touchMode != 3 && this.touchMode != 2) {
                    // The outer glow bitmap is drawn as the shadow; with 3D enabled it follows the depth camera or oblique offset
                    Paint x0 = new Paint();
                    int color = shadowColor;
                    x0.setColorFilter(new PorterDuffColorFilter(Color.argb(255, Color.red(color), Color.green(color), Color.blue(color)), PorterDuff.Mode.SRC_ATOP));
                    x0.setAlpha(Color.alpha(shadowColor));
                    if (opacityShadowInclude) {
                        applyShapeOpacity(x0);
                    }
                    x0.setFilterBitmap(true);
                    x0.setDither(true);
                    x0.setAntiAlias(true);
                    if (threeDEnabled) {
                        canvas.restore();
                        canvas.save();
                        if (this.threeDViewType == 1) {
                            applyCamera(canvas, threeDCamera);
                        } else if (this.threeDViewType == 3) {
                            // Oblique offset: angle 45 and depth 25 px give about (17.7, -17.7).
                            // The sine is negated so positive angles point up.
                            float pointX = (float) Math.cos(Math.toRadians(threeDObliqueAngle)) * depth;
                            float pointY = ((float) Math.sin(Math.toRadians(threeDObliqueAngle)) * -1) * depth;
                            PointF translatePoint = new PointF(pointX, pointY);
                            canvas.translate(translatePoint.x, translatePoint.y);
                        }
                    }
                    canvas.save();
                    canvas.translate(shadowDx, shadowDy);
                    int n = shadowSpread;
                    if (strokeEnabled) {
                        n += strokeRadius;
                    }
                    // The destination is expanded by the same margin createOuterGlow added, so
                    // glow and body line up.
                    canvas.drawBitmap(bitmapOuterGlow, new Rect(ZERO, ZERO, bitmapOuterGlow.getWidth(), bitmapOuterGlow.getHeight()), new RectF(-n, -n, shapeWidth + n, shapeHeight + n), x0);
                    canvas.restore();
                    // Restores the body camera for the drawing that follows.
                    if (threeDEnabled) {
                        canvas.restore();
                        canvas.save();
                        applyCamera(canvas, camera);
                    }
                }
                // Apply threeD, begin render thickness
                if (threeDEnabled) {
                    // Extrusion: every slice is tinted black with alpha darken × 220 / 100 and
                    // drawn depth × quality times. Depth 25 px at quality 1 gives 25 slices 1 px
                    // apart.
                    Paint p = new Paint();
                    p.setAntiAlias(true);
                    p.setDither(true);
                    p.setFilterBitmap(true);
                    int alpha = (int) (threeDDepthDarken / 100.0f * 220.0f);
                    int color = Color.argb(alpha, 0, ZERO, ZERO);
                    applyShapeOpacity(p);
                    p.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
                    float step = 1.0f / Math.max(threeDQuality, 1);
                    int x1 = (int) Math.ceil(depth / step);
                    Rect threeBitmapRect = new Rect(0, 0, bitmapThreeD.getWidth(), bitmapThreeD.getHeight());
                    RectF threeRectF = new RectF(0, 0, shapeWidth, shapeHeight);
                    Rect strokeBitmapRect = null;
                    RectF strokeRect = null;
                    Paint paint = null;

                    paint = new Paint();
                    // Stroke slices use the stroke color's alpha, replaced by the shape opacity
                    // when it is below 100.
                    paint.setAlpha(Color.alpha(strokeColor));
                    applyShapeOpacity(paint);
                    paint.setFilterBitmap(true);
                    paint.setDither(true);
                    paint.setAntiAlias(true);

                    if (strokeEnabled) {
                        strokeBitmapRect = new Rect(new Rect(0, 0, bitmapStroke.getWidth(), bitmapStroke.getHeight()));
                        strokeRect = new RectF(-strokeRadius, -strokeRadius, shapeWidth + strokeRadius, shapeHeight + strokeRadius);
                    }

                    if (this.threeDViewType == 1) {
                        // Type 1 drops the body camera, then moves threeDCamera one step toward
                        // the viewer before each slice. The cumulative translation runs from the
                        // full depth back to about zero. The body camera is reapplied afterwards
                        // to keep saves balanced.
                        canvas.restore();
                        for (int i = 0; i < x1; i++) {
                            canvas.save();
                            threeDCamera.translate(0, 0, step * -1.0f);
                            applyCamera(canvas, threeDCamera);
                                if (strokeEnabled && threeDStrokeInclude && strokeRect != null) {
                                    canvas.drawBitmap(bitmapStroke, strokeBitmapRect, strokeRect, paint);
                                }
                                canvas.drawBitmap(bitmapThreeD, threeBitmapRect, threeRectF, p);
                            canvas.restore();
                        }
                        canvas.save();
                        applyCamera(canvas, camera);
                    } else if (this.threeDViewType == 3) {
                        // Type 3 starts at the full oblique offset and steps back by offset /
                        // slices before each slice, so the last slice lands on the body's
                        // position.
                        canvas.save();
                        float pointX = (float) Math.cos(Math.toRadians(threeDObliqueAngle)) * depth;
                        float pointY = (float) Math.sin(Math.toRadians(threeDObliqueAngle)) * -1 * depth;
                        PointF translatePoint = this.scalePoint(x1, new PointF(pointX, pointY));
                        PointF negatedPoint = this.negatePoint(translatePoint);
                        canvas.translate(pointX, pointY);
                        for (int i = 0; i < x1; i++) {
                            canvas.translate(negatedPoint.x, negatedPoint.y);
                                if (strokeEnabled && threeDStrokeInclude && strokeRect != null) {
                                    canvas.drawBitmap(bitmapStroke, strokeBitmapRect, strokeRect, paint);
                                }
                                canvas.drawBitmap(bitmapThreeD, threeBitmapRect, threeRectF, p);
                        }
                        canvas.restore();
                    }
                }

                // Apply stroke outline
                if (strokeEnabled && touchMode != 0 && touchMode != 3 && touchMode != 2) {
                    // The stroke is drawn before the body, so the body covers its inner part. The
                    // destination is expanded by strokeRadius, matching createStrokeBitmap's
                    // padding.
                    Paint paint = new Paint();
                    if (this.shapeOpacity == 100) {
                        paint.setAlpha(Color.alpha(strokeColor));
                    }
                    else {
                        applyShapeOpacity(paint);
                    }
                    paint.setFilterBitmap(true);
                    paint.setDither(true);
                    paint.setAntiAlias(true);
                    canvas.drawBitmap(bitmapStroke, null, new RectF(-strokeRadius, -strokeRadius, shapeWidth + strokeRadius, shapeHeight + strokeRadius), paint);
                }


                // Forces the anti-alias and bitmap-filter paint flags (1 and 2) on for the body
                // and what follows.
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
                Paint x0 = new Paint(2);
                x0.setFilterBitmap(true);
                x0.setDither(true);
                x0.setAntiAlias(true);
                applyShapeOpacity(x0);

                canvas.drawBitmap(getBitmapToDraw(), null, drawBounds, x0);

                // draw inner shadow
                if (innerShadowEnabled && touchMode != 0 && touchMode != 3 && touchMode != 2) {
                    // The inner-shadow mask is tinted with the opaque RGB of innerShadowColor and
                    // uses that color's alpha, replaced by the shape opacity when below 100.
                    Paint innerPaint = new Paint();
                    int color = innerShadowColor;
                    innerPaint.setColorFilter(new PorterDuffColorFilter(Color.argb(255, Color.red(color), Color.green(color), Color.blue(color)), PorterDuff.Mode.SRC_ATOP));
                    innerPaint.setAlpha(Color.alpha(innerShadowColor));
                    applyShapeOpacity(innerPaint);
                    innerPaint.setFilterBitmap(true);
                    innerPaint.setDither(true);
                    innerPaint.setAntiAlias(true);
                    canvas.drawBitmap(bitmapInnerShadow, null, drawBounds, innerPaint);
                }
            }
        } else if (!hidden) {
            // With no usable image, draws a red box crossed by two white diagonals running from
            // 30% to 70% of each side.
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(Color.parseColor("#f44336"));
            canvas.drawRect(drawBounds, p);
            p.setColor(Color.WHITE);
            p.setStrokeWidth(3f);
            canvas.drawLine(shapeWidth * 0.3f, shapeHeight * 0.3f, shapeWidth * 0.7f, shapeHeight * 0.7f, p);

            canvas.drawLine(shapeWidth * 0.3f, shapeHeight * 0.7f, shapeWidth * 0.7f, shapeHeight * 0.3f, p);
        }
        // Undo the Camera and perspective saves. The frame and handles drawn next stay
        // untransformed.
        canvas.restore();
        canvas.restore();
        if (this.selected && !this.hidden) {
            canvas.drawRect(0, 0, shapeWidth, shapeHeight, paintShadowBorder);
            canvas.drawRect(0, 0, shapeWidth, shapeHeight, paintBorder);
            drawHandles(canvas);
        }
    }


    /**
     * Ignores the parent's measure spec. The size is the shape size with a minimum of minWidth by
     * minHeight.
     */
    @Override
    public final void onMeasure(int i, int i2) {
        setMeasuredDimension((int) Math.max(minWidth, this.shapeWidth), (int) Math.max(minHeight, this.shapeHeight));
    }


    /**
     * Styles the frame and handle paints and appends the first ColorRemover. The arrow border
     * copies the arrow stroke, then widens and darkens it to outline the arrow.
     */
    public final void initPaints() {
        ColorRemover colorRemover = new ColorRemover();
        removeColorFilters.add(colorRemover);
        paintBorder.setColor(Color.WHITE);


        paintBorder.setStyle(Paint.Style.STROKE);
        paintBorder.setStrokeWidth(FileUtils.dpToPx(1));

        paintShadowBorder.setColor(Color.argb(70, 0, 0, 0));
        paintShadowBorder.setStyle(Paint.Style.STROKE);
        paintShadowBorder.setStrokeWidth(FileUtils.dpToPx(2));

        paintHandleFill.setColor(Color.WHITE);

        paintHandleBorder.setColor(Color.argb(60, 0, 0, 0));
        paintHandleBorder.setStyle(Paint.Style.FILL_AND_STROKE);
        paintHandleBorder.setStrokeWidth(FileUtils.dpToPx(1));
        // for holding touch
        paintHandleActive.setColor(Color.parseColor("#4db8f3"));

        paintArrowStroke.setColor(paintHandleFill.getColor());
        paintArrowStroke.setStyle(Paint.Style.STROKE);
        paintArrowStroke.setStrokeWidth(FileUtils.dpToPx(3));
        paintArrowStroke.setStrokeJoin(Paint.Join.ROUND);
        paintArrowStroke.setStrokeCap(Paint.Cap.ROUND);

        paintArrowBorder.set(paintArrowStroke);
        paintArrowBorder.setStrokeWidth(FileUtils.dpToPx(4));
        paintArrowBorder.setColor(paintHandleBorder.getColor());
    }

    /**
     * Normalizes to whole degrees in (-180, 180]: -190.5 floors to -191, which becomes 169, and
     * 270 becomes -90. With snapping on, the result jumps to a preset within 3 degrees.
     * rotationDisabled keeps the view unrotated while the rotation field keeps the angle.
     */
    public final void setRotationAngle(float angle, boolean snapToOrthogonals) {
        int deg = (int) Math.floor(angle);
        deg = (((deg % 360) + 360) % 360);

        if (deg > 180) {
            deg -= 360;
        }
        rotation = deg;
        // snap to nearby preset angles
        if (snapToOrthogonals) {
            // Checks the five entries of snapAngles in order; the first within 3 degrees wins.
            for (int i = 0; i < 5; i++) {
                int snapAngle = snapAngles[i];
                if (Math.abs(deg - snapAngle) <= 3) {
                    deg = snapAngle;
                    break;
                }
            }
        }
        rotation = deg;
        rotation = rotationDisabled ? 0 : deg;
        setRotation(rotation);
        rotation = deg;

        // Only gesture-driven calls, the ones that snap, push the angle to the rotation slider.
        if (snapToOrthogonals && barListener != null) {
            ((SliderBinding) barListener).binding.setBarValue(deg);
        }
    }


    public void set3dEnabled(boolean paramBoolean) {
        threeDEnabled = paramBoolean;
        markDirty();
    }


    public void set3dObliqueAngle(int paramInt) {
        threeDObliqueAngle = paramInt;
        markDirty();
    }


    public void set3dViewType(int paramInt) {
        threeDViewType = paramInt;
        markDirty();
    }


    public void setAmbient(boolean paramBoolean) {
        showInAmbient = paramBoolean;
    }


    public void setAmbientColor(int paramInt) {
        ambientColor = paramInt;
    }


    public void setAmbientUpdateColor(boolean paramBoolean) {
        ambientUpdateColor = paramBoolean;
    }


    public void setArrowData(Bundle paramBundle) {
        arrowData = paramBundle;
    }


    public void setBezierMaskBundle(Bundle paramBundle) {
        bezierMaskBundle = paramBundle;
    }


    /**
     * A redraw is scheduled only on an actual change.
     */
    public void setBezierMaskEnabled(boolean paramBoolean) {
        if (bezierMaskEnabled != paramBoolean) {
            bezierMaskEnabled = paramBoolean;
            markDirty();
        }
    }


    public void setBezierMaskIn(boolean paramBoolean) {
        if (bezierMaskIn != paramBoolean) {
            bezierMaskIn = paramBoolean;
            markDirty();
        }
    }


    /**
     * The bounds are set to the box in parent coordinates at the time of the call.
     */
    public void setBezierMaskPath(ArrayList<Path> paramArrayList) {
        bezierMaskPath = paramArrayList;
        bezierMaskBounds.set(getX(), getY(), getX() + shapeWidth, getY() + shapeHeight);
        markDirty();
    }

    public void setBezierShapeData(Bundle paramBundle) {
        bezierShapeData = paramBundle;
    }


    /**
     * An empty list is stored as null, so onDraw skips mask drawing.
     */
    public void setBmpPathMasks(PathList paramPathList) {
        boolean a;
        if (paramPathList != null && !paramPathList.paths.isEmpty()) {
            a = false;
        } else {
            a = true;
        }
        if (a) {
            paramPathList = null;
        }
        bmpPathMasks = paramPathList;
        markDirty();
    }


    public void setColorOverlayEnabled(boolean paramBoolean) {
        colorOverlayEnabled = paramBoolean;
        markDirty();
    }


    public void setFlipHor(boolean paramBoolean) {
        flipH = paramBoolean;
        markDirty();
    }


    public void setFlipVer(boolean paramBoolean) {
        flipV = paramBoolean;
        markDirty();
    }


    /**
     * Hidden shapes skip their body in onDraw but stay touchable while selected.
     */
    public void setHidden(boolean paramBoolean) {
        boolean isHidden = hidden;
        hidden = paramBoolean;
        if (isHidden != paramBoolean) {
            invalidate();
        }
    }


    public void setLabel(String paramString) {
        label = paramString;
    }


    public void setLayersListener(Selectable paramSelectable) {
        layersListener = paramSelectable;
    }


    public void setLocked(boolean paramBoolean) {
        boolean isHidden = hidden;
        locked = paramBoolean;
        if (isHidden != paramBoolean) {
            invalidate();
        }
    }


    /**
     * Reads the image crop, inner rotation, oval flag and flips from a CropInfo bundle. It only
     * sets needsRedraw, so the change appears at the next draw triggered by something else.
     */
    public void setNewImgCropFromBundle(Bundle paramBundle) {
        CropInfo cropInfo = new CropInfo(1, paramBundle);
        cropRect = cropInfo.getCropRect();
        bitmapInRotation = cropInfo.getRotation();
        boolean a;
        switch (cropInfo.shape) {
            case 0:
                a = cropInfo.circular;
                break;
            default:
                a = cropInfo.circular;
                break;
        }
        flipHorizontal = a;
        flipH = cropInfo.isExtraFlag1();
        flipV = cropInfo.isExtraFlag2();
        needsRedraw = true;
    }


    public void setNormal(boolean paramBoolean) {
        showInNormal = paramBoolean;
    }


    /**
     * Perspective is applied to the canvas at draw time, not baked into the bitmaps, so a plain
     * invalidate is enough.
     */
    public void setPerspectiveEnabled(boolean paramBoolean) {
        perspectiveEnabled = paramBoolean;
        invalidate();
    }


    /**
     * Blur matters only while color removal is on, so a rebuild is scheduled only then.
     */
    public void setRemoveColorBlur(int paramInt) {
        removeColorBlur = paramInt;
        if (removeColorEnabled) {
            markDirty();
        }
    }


    public void setRemoveColorEnabled(boolean paramBoolean) {
        removeColorEnabled = paramBoolean;
        markDirty();
    }


    public void setShapeData(Bundle paramBundle) {
        shapeData = paramBundle;
    }


    /**
     * Opacity is applied when compositing, so no rebuild is needed.
     */
    public void setShapeOpacity(int paramInt) {
        shapeOpacity = paramInt;
        invalidate();
    }


    public void setShapeOpacityShadowInclude(boolean paramBoolean) {
        this.opacityShadowInclude = paramBoolean;
        invalidate();
    }


    public void setShapeType(int paramInt) {
        shapeType = paramInt;
    }


    public void setTextureMaintainAspect(boolean paramBoolean) {
        textureMaintainAspect = paramBoolean;
        markDirty();
    }


    public void setTextureScale(int paramInt) {
        textureScale = paramInt;
        markDirty();
    }


    public void setTint(boolean paramBoolean) {
        tint = paramBoolean;
    }


    public void setTouchEventListener(ShapeTouchListener paramLayerContainer) {
        touchEventListener = paramLayerContainer;
    }


    /**
     * Writes every setting under the keys restoreState reads. Size, rotation and shadow radius are
     * written as strings because restoreState parses strings. The container size is included so
     * positions can be rescaled later.
     */
    public final Bundle saveState() {
        ArrayList<String> colorTolerance;
        Bundle returnBundle = new Bundle();
        returnBundle.putString("shape_label", getLabel());
        returnBundle.putBoolean("shape_tint", tint);
        returnBundle.putBoolean("shape_ambient_color_update", ambientUpdateColor);
        returnBundle.putInt("shape_ambient_color", getAmbientColor());
        returnBundle.putBoolean("shape_show_in_ambient", showInAmbient);
        returnBundle.putBoolean("shape_show_in_normal", showInNormal);
        returnBundle.putString("shapeReference", shapeReference);
        returnBundle.putString("shapeRotation", String.valueOf(rotation));
        returnBundle.putInt("shapeX", (int) getX());
        returnBundle.putInt("shapeY", (int) getY());
        returnBundle.putString("shapeWidth", String.valueOf(shapeWidth));
        returnBundle.putString("shapeHeight", String.valueOf(shapeHeight));
        returnBundle.putInt("shapeOldContainerWidth", MainActivity.workArea.getContainerWidth());
        returnBundle.putInt("shapeOldContainerHeight", MainActivity.workArea.getContainerHeight());

        returnBundle.putInt("shapeImageShapeType", shapeType);
        returnBundle.putBoolean("objectHidden", hidden);
        returnBundle.putBoolean("objectLocked", locked);


        // Marks the bundle as carrying the image source and crop as bundles, the newer form
        // restoreState prefers.
        returnBundle.putBoolean("shapeImageSrcV2", true);
        returnBundle.putBundle("shapeImageSrc", imageSource.toBundle());
        returnBundle.putBundle("shapeImageCropInfo", CropInfo.toBundle(cropRect, getBitmapInRotation(), flipHorizontal, flipH, flipV));

        returnBundle.putInt("shapeShadowColor", this.shadowColor);
        returnBundle.putString("shapeShadowRadius", String.valueOf(this.shadowRadius));
        returnBundle.putInt("shapeShadowDx", this.shadowDx);
        returnBundle.putInt("shapeShadowDy", this.shadowDy);
        returnBundle.putBoolean("shapeShadowEnabled", this.shadowEnabled);
        returnBundle.putInt("shapeInnerColor", this.innerShadowColor);
        returnBundle.putInt("shapeInnerRadius", this.innerShadowRadius);
        returnBundle.putInt("shapeInnerDx", this.innerShadowDx);
        returnBundle.putInt("shapeInnerDy", this.innerShadowDy);
        returnBundle.putBoolean("shapeInnerEnabled", this.innerShadowEnabled);
        returnBundle.putBoolean("shapeEmbossEnabled", this.embossEnabled);
        returnBundle.putInt("shapeEmbossLightAngle", getEmbossLightAngle());
        returnBundle.putInt("shapeEmbossIntensity", getEmbossIntensity());
        returnBundle.putInt("shapeEmbossAmbient", getEmbossAmbient());
        returnBundle.putInt("shapeEmbossHardness", getEmbossHardness());
        returnBundle.putInt("shapeEmbossBevel", getEmbossBevel());
        returnBundle.putBoolean("shapeStrokeEnabled", strokeEnabled);
        returnBundle.putInt("shapeStrokeWidth", strokeRadius);
        returnBundle.putInt("shapeStrokeColor", strokeColor);
        returnBundle.putBoolean("shapeColorOverlayEnabled", this.colorOverlayEnabled);
        returnBundle.putInt("shapeColorOverlayColor", this.colorOverlayColor);
        returnBundle.putInt("sCOfT", this.colorOverlayFillType);
        returnBundle.putString("sCOG", colorOverlayGradient.encode());
        returnBundle.putInt("shapeRotationX", rotationX);
        returnBundle.putInt("shapeRotationY", rotationY);
        returnBundle.putBoolean("shapeRemoveColorEnabled", removeColorEnabled);

        colorTolerance = new ArrayList<>();
        // Two string entries per remover, so the list holds twice as many entries as there are
        // removers.
        for (ColorRemover remover : removeColorFilters) {
            int colorCenter = -1;
            int tolerance = 100;
            colorTolerance.add(String.valueOf(colorCenter));
            colorTolerance.add(String.valueOf(tolerance));
        }
        returnBundle.putStringArrayList("shapeRemoveColorCT", colorTolerance);
        returnBundle.putInt("shapeRemoveColorBlur", getRemoveColorBlur());
        returnBundle.putInt("shapeOpacity", getShapeOpacity());
        returnBundle.putBoolean("shapeOpacityShadowInclude", opacityShadowInclude);
        returnBundle.putBoolean("shapePerspectiveEnabled", perspectiveEnabled);
        // Perspective points are stored as thousandths, truncated, so 0.3335 becomes 333.
        returnBundle.putInt("shapePerspectiveP1X", (int) (perspectiveP1.x * 1000));
        returnBundle.putInt("shapePerspectiveP2X", (int) (perspectiveP2.x * 1000));
        returnBundle.putInt("shapePerspectiveP3X", (int) (perspectiveP3.x * 1000));
        returnBundle.putInt("shapePerspectiveP4X", (int) (perspectiveP4.x * 1000));

        returnBundle.putInt("shapePerspectiveP1Y", (int) (perspectiveP1.y * 1000));
        returnBundle.putInt("shapePerspectiveP2Y", (int) (perspectiveP2.y * 1000));
        returnBundle.putInt("shapePerspectiveP3Y", (int) (perspectiveP3.y * 1000));
        returnBundle.putInt("shapePerspectiveP4Y", (int) (perspectiveP4.y * 1000));

        returnBundle.putBoolean("shapeThreeDEnabled", threeDEnabled);
        returnBundle.putInt("shapeThreeDViewType", getThreeDViewType());
        returnBundle.putInt("shapeThreeDDepth", getThreeDDepth());
        returnBundle.putInt("shapeThreeDDepthFillType", getThreeDDepthFillType());
        returnBundle.putInt("shapeThreeDDepthColorFill", getThreeDDepthColorFill());
        returnBundle.putString("shapeThreeDDepthGradientFillV2", getThreeDDepthGradientFill().encode());
        returnBundle.putBoolean("shapeThreeDDepthColorAutomatic", threeDDepthColorAutomatic);
        returnBundle.putInt("shapeThreeDDepthDarken", getThreeDDepthDarken());
        returnBundle.putBoolean("shapeThreeDStokeInclude", threeDStrokeInclude);
        returnBundle.putInt("ShpThObAng", getThreeDObliqueAngle());

        returnBundle.putBoolean("shapeThreeDLightingEnabled", threeDLightingEnabled);
        returnBundle.putInt("shapeThreeDLightingIntensity", getThreeDLightingIntensity());
        returnBundle.putInt("shapeThreeDLightingShadow", getThreeDLightingShadow());
        returnBundle.putInt("shapeThreeDLightingSpecularHardness", getThreeDLightingSpecularHardness());

        returnBundle.putBoolean("sBmE43", bezierMaskEnabled);
        // The curve-mask bundle and its inside flag are written only when the mask is on and a
        // bundle exists.
        if (bezierMaskEnabled && bezierMaskBundle != null) {
            returnBundle.putBoolean("sBmI9O", bezierMaskIn);
            returnBundle.putBundle("sBmD21", bezierMaskBundle);
        }

        // Each mask element is stored under its index as a string ("0", "1", …): path data, bounds
        // as four strings (or an empty list when null), stroke width as a string, blur and fill
        // flag.
        if (this.bmpPathMasks != null) {
            Bundle n1 = new Bundle();
            Iterator j1 = this.bmpPathMasks.paths.iterator();

            for (int i1 = 0; j1.hasNext(); ++i1) {
                String[] header = new String[2];
                header[0] = "f";
                ElementState r0 = (ElementState) j1.next();
                String array = Integer.toString(i1);
                Bundle n3 = new Bundle();
                EventHandler pathData = r0.matrix;
                Bundle pointsBundle = new Bundle(((ArrayList) pathData.commands).size());
                ArrayList<String> pointValues = new ArrayList<>();
                // The path data starts with "f" and the fill type, followed by each command's
                // serialized values.
                header[1] = String.valueOf(pathData.fillType);
                pointValues.addAll(Arrays.asList(header));
                for (ShapeCommand point : (ArrayList<ShapeCommand>) pathData.commands) {
                    point.serialize(pointValues);
                }
                pointsBundle.putStringArrayList("PtD", pointValues);
                n3.putBundle("PtD", pointsBundle);
                RectF elementBounds = r0.bounds;
                n3.putStringArrayList("Ea",
                        elementBounds == null ? new ArrayList<>()
                        : new ArrayList<>(Arrays.asList(new String[]{String.valueOf(elementBounds.left), String.valueOf(elementBounds.top),
                        String.valueOf(elementBounds.right), String.valueOf(elementBounds.bottom)})));
                n3.putString("Ew", String.valueOf(r0.scale));
                n3.putInt("Eb", r0.state);
                n3.putBoolean("Ef", r0.dirty);
                n1.putBundle(array, n3);
            }
            returnBundle.putBundle("shapeBmpErMa", n1);
        }

        if (bezierShapeData != null) {
            returnBundle.putBundle("DtF6Vu", bezierShapeData);
        }

        if (arrowData != null) {
            returnBundle.putBundle("cowrL", arrowData);
        }

        if (shapeData != null) {
            returnBundle.putBundle("qUDmYrz", shapeData);
        }

        returnBundle.putBundle("sDFkd3", textureSrc.toBundle());
        // The texture crop is stored through the same CropInfo format as the image crop, with the
        // oval flag fixed to false.
        returnBundle.putBundle("J4lv1", CropInfo.toBundle(textureRect, textureMode, false, textureAutomatic, textureFlag));
        returnBundle.putBoolean("5cAUm", textureMaintainAspect);
        returnBundle.putInt("M3XGT", getTextureScale());
        returnBundle.putInt("DL4VOEC", getHue());
        returnBundle.putInt("Erasi", getSaturation());
        returnBundle.putInt("wYdWdLnz", getBrightness());
        returnBundle.putInt("gnnMUtYI", getContrast());
        return returnBundle;
    }


    public final void setColorOverlay(int paramInt1, int paramInt2, BackgroundGradient paramBackgroundGradient, boolean paramBoolean) {
        colorOverlayEnabled = paramBoolean;
        colorOverlayColor = paramInt2;
        colorOverlayFillType = paramInt1;
        colorOverlayGradient = paramBackgroundGradient;
        markDirty();
    }


    /**
     * The parameters arrive as hue, saturation, brightness, contrast, and createFilter receives
     * them as brightness, contrast, saturation, hue. All zeros leave colorFilter null, so no
     * filter is applied.
     */
    public final void setFilterValues(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        brightness = paramInt3;
        contrast = paramInt4;
        saturation = paramInt2;
        hue = paramInt1;
        if (!(paramInt3 == 0 && paramInt4 == 0 && paramInt2 == 0 && paramInt1 == 0)) {
            colorFilter = ColorFilterUtils.createFilter(paramInt3, paramInt4, paramInt2, paramInt1);
        } else {
            colorFilter = null;
        }
        markDirty();
    }

    /**
     * Installing a source always drops the erase masks. The decoded image is discarded only when
     * the path or the asset-folder flag differs, so a shape-type change alone keeps it. Only
     * needsRedraw is set; no invalidate follows.
     */
    public final void setImageSource(ImageSource imageSource, int shapeType) {
        ImageSource old = this.imageSource.copy();
        bmpPathMasks = null;
        this.imageSource = imageSource;
        this.shapeType = shapeType;
        boolean pathChanged = old.path == null ? imageSource.path != null : !old.path.equals(imageSource.path);
        if (pathChanged || old.assetFolder != imageSource.assetFolder) {
            currBitmap = null;
        }
        needsRedraw = true;
    }

    /**
     * Copies the coordinates into the existing points instead of keeping the callers' objects.
     */
    public final void setPerspectivePoints(PointF paramPointF1, PointF paramPointF2, PointF paramPointF3, PointF paramPointF4) {
        perspectiveP1.set(paramPointF1.x, paramPointF1.y);
        perspectiveP2.set(paramPointF2.x, paramPointF2.y);
        perspectiveP3.set(paramPointF3.x, paramPointF3.y);
        perspectiveP4.set(paramPointF4.x, paramPointF4.y);
        invalidate();
    }


    /**
     * Redraws itself and the layers panel only when the state actually changes.
     */
    public final void setSelectedState(boolean paramBoolean) {
        if (selected != paramBoolean) {
            selected = paramBoolean;
            if (layersListener != null) {
                ((LayerView) layersListener).postInvalidate();
            }
            requestLayout();
            invalidate();
        }
    }


    /**
     * Builds an alpha mask of the inner edge band that the offset shape does not cover. A dx of 5
     * px leaves a 5 px band along the left edge. onDraw tints it with innerShadowColor and draws
     * it over the body.
     */
    public final Bitmap createInnerShadow(Bitmap bitmap, float scale) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap bitmapShadowInner = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Bitmap innerShadowBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap extract = bitmap.extractAlpha();
        Canvas canvas = new Canvas(bitmapShadowInner);
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        float blurRadius = Math.max(0.1f, innerShadowRadius * scale);
        // The canvas is filled black. The offset, blurred shape drawn with DST_OUT leaves black
        // only where that shape is absent, fading at its blurred edge.
        canvas.drawColor(Color.BLACK);
        paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.translate(innerShadowDx * scale, innerShadowDy * scale);
        canvas.drawBitmap(extract, new Rect(ZERO, ZERO, extract.getWidth(), extract.getHeight()), new Rect(ZERO, ZERO, bitmap.getWidth(), bitmap.getHeight()), paint);
        paint.setMaskFilter(null);
        paint.setXfermode(null);
        // Draws the shape at innerShadowColor's alpha, then DST_IN keeps it only where the black
        // layer remains, which is the band the offset shape left uncovered.
        Canvas canvas2 = new Canvas(innerShadowBitmap);
        paint.setAlpha(Color.alpha(innerShadowColor));
        canvas2.drawBitmap(extract, new Rect(ZERO, ZERO, extract.getWidth(), extract.getHeight()), new Rect(ZERO, ZERO, bitmap.getWidth(), bitmap.getHeight()), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas2.drawBitmap(bitmapShadowInner, new Rect(ZERO, ZERO, bitmapShadowInner.getWidth(), bitmapShadowInner.getHeight()), new Rect(ZERO, ZERO, bitmap.getWidth(), bitmap.getHeight()), paint);
        return innerShadowBitmap;
    }


}
