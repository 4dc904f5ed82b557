/*
 * Renders one editable text layer and handles its gestures. A StyledTextView is drawn into an
 * offscreen bitmap, and from that bitmap the view derives further bitmaps: an outer shadow or
 * glow, a reflection, 3D extrusion slices and a 3D floor shadow. onDraw composites all of these
 * under an optional perspective mapping and camera tilt. Most setters either call markDirty, so
 * the next onDraw rebuilds the cached bitmaps, or only invalidate when the value is applied at
 * composite time. handleTouch turns drags on the body and on three handles into moving, width
 * limiting, resizing and rotating, and records the state from before the gesture in the shared
 * history when it ends. toBundle and applyBundle save and restore the whole style; applyBundle
 * scales positions by the ratio of the current canvas to the saved one, while suppressInvalidate
 * batches its redraws.
 */
package textoverlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.LinearGradient;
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
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.ViewGroup;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import app.editor.actions.BackgroundGradient;
import app.editor.actions.BaseShapeView;
import editor.LayerList;
import app.editor.actions.EditorHost;
import app.editor.actions.SelectionListener;
import components.ComponentType;
import app.editor.actions.FileUtils;
import app.editor.actions.RotationListener;
import app.editor.actions.TextSizeListener;
import app.editor.actions.TouchEvent;

import app.imageeditor.CropInfo;

import app.curve.BezierEditor;

import app.layer.LayerView;

import app.editor.controls.SliderBinding;

import fonts.FontChoice;

import textstyle.ColorSet;
import textstyle.SelectionRange;

import components.ActionKind;


import wallpaper.cropping.ImageSource;

import callbacks.DialogCallback;

import cydetec.waeditor.wamaker.MainActivity;
import cydetec.waeditor.wamaker.ZoomWidget;

public final class TextOverlayView extends BaseShapeView {
    /**
     * Per-move offset of a body drag in canvas units: the raw finger delta divided by
     * getZoomFactor. It is reset to zero on touch down.
     */
    public float dragDx;
    public float dragDy;
    /**
     * Raw screen position of the previous event in a body drag. A body drag (touchMode ==
     * modeScale) updates it on every move, so each move applies only the delta since the last one.
     */
    public float lastTouchX;
    public float lastTouchY;
    /**
     * While true, the invalidate, postInvalidate and requestLayout overrides drop their requests,
     * and markDirty only raises needsRedraw. applyBundle sets it for the whole restore and issues
     * a single layout and redraw at the end.
     */
    public boolean suppressInvalidate;
    public boolean backgroundEnabled;
    /**
     * Makes clampRotation return 0, which flattens both camera tilts whatever rotationX and
     * rotationY hold.
     */
    public boolean rotationLocked;
    /**
     * When true, onDraw skips the perspective matrix even if perspectiveEnabled is set; the
     * perspective points themselves are kept.
     */
    public boolean perspectiveHidden;
    /**
     * When true, setRotationAngle keeps the computed angle in rotation but turns the view itself
     * by 0 degrees.
     */
    public boolean rotationSnapOff;
    /**
     * Styled text child created in initPaints. Its measured size becomes width and height, and it
     * is drawn only into the offscreen bitmaps, never directly on screen.
     */
    public StyledTextView textView;
    /**
     * Cast to LayerView when text or selection changes, so that the layer list redraws its entry.
     */
    public Layer layersListener;
    /**
     * Cast to LayerList. Touch handling uses it to select this layer and to reach the selection
     * listener for double taps and history pushes.
     */
    public LayerHost touchListener;
    /** The option panel's slider that follows rotate and resize gestures, when one is open. */
    public RotationListener rotationListener;
    /**
     * Cast to SliderBinding. A resize gesture writes the current text size to its bar while
     * dragging and again on release.
     */
    public TextSizeListener sizeListener;
    /**
     * Scratch matrix reused by every applyCamera3d call. initPaints creates it, so it must exist
     * before the first draw.
     */
    public Matrix cameraMatrix;
    /**
     * Identifier passed to LayerList.selectText when a touch selects this layer.
     */
    public int layerId;
    /**
     * Start values are captured on touch down. On release, any difference from them means the
     * gesture changed something, and they become the undo state.
     */
    public int startRotation;
    public float startMaxWidth;
    public float startX;
    public float startY;
    public float startTextSize;
    /**
     * tint, the ambient fields and the two show flags are not used for drawing here; toBundle
     * writes them under the text_* keys.
     */
    public boolean tint = false;
    public boolean ambientColorUpdate = false;
    public int ambientColor = 1;
    public boolean showInAmbient = true;
    public boolean showInNormal = true;
    /**
     * Stored with the mask in toBundle under "r3g9", but only when the mask is enabled and a mask
     * bundle exists; applyBundle defaults it to true.
     */
    public boolean bezierMaskIn = true;
    public boolean bezierMaskEnabled = true;
    /**
     * Mask paths are parsed lazily in onDraw from bezierMaskBundle while this is null. applyBundle
     * sets it to null so the next rebuild parses the restored bundle again.
     */
    public ArrayList<Path> bezierMaskPath = null;
    /**
     * Bounds of the mask. The mask callback is installed only when these bounds have positive
     * width and height.
     */
    public RectF bezierBounds = new RectF();
    /**
     * Raw mask description. Key "BcR2" holds the bounds and every other key holds one path, as
     * read in onDraw.
     */
    public Bundle bezierMaskBundle = null;
    /**
     * Preview rendering mode used by renderTextBitmap. It hides the frame and handles, scales the
     * offscreen bitmaps by renderScale and rebuilds them on every draw.
     */
    public boolean renderScaled = false;
    public float renderScale = 1.0f;
    /**
     * Half of the current width and height, refreshed at the start of each onDraw. applyCamera3d
     * uses it as the pivot for all camera transforms.
     */
    public final PointF center = new PointF();
    /**
     * 1 keeps the per-range color spans. 2 clears them and paints the text with gradientFill
     * bounded by the measured text area.
     */
    public int fillType = 1;
    /**
     * Counts of empty rows above and below the drawn glyphs, in offscreen bitmap pixels (already
     * multiplied by the render scale). They are refreshed only when a gradient, a reflection or
     * the 3D shadow needs them.
     */
    public int topInset = 0;
    public int bottomInset = 0;
    /**
     * Counts of empty columns left and right of the glyphs in the offscreen bitmap, measured only
     * when the 3D shadow is on. They are -1 if the bitmap is fully transparent.
     */
    public int leftInset = 0;
    public int rightInset = 0;
    /**
     * Gradient used when fillType is 2; setGradientFill stores a copy.
     */
    public BackgroundGradient gradientFill = new BackgroundGradient();
    public boolean reflectionEnabled = false;
    /**
     * Extra vertical gap, in view units, added between the text and its reflection.
     */
    public int reflectionOffset = 0;
    /**
     * Camera tilt angles in degrees around the X and Y axes. They always pass through
     * clampRotation before use.
     */
    public int rotationX = 0;
    public int rotationY = 0;
    /**
     * Upper limit of the handle radius, 10 dp converted to pixels; see getBigRadius.
     */
    public final float handleBaseSize = FileUtils.dpToPx(10);
    /**
     * Reused canvas that is rebound to each newly created textBitmap during a rebuild.
     */
    public final Canvas textCanvas = new Canvas();
    /**
     * With outer shadow on, true gives a glow (dilated and lightly blurred alpha) and false gives
     * a plain blurred shadow; see createOuterGlow.
     */
    public boolean outerGlowEnabled = false;
    /**
     * Blur size of the outer shadow in view units. Below 1, createOuterGlow returns the text
     * bitmap unchanged.
     */
    public float outerRadius = 10.0f;
    public int outerDx = 0;
    public int outerDy = 0;
    public int outerColor = Color.BLACK;
    /**
     * Margin around the view box reserved for the outer shadow, equal to 2*ceil(outerRadius), or 0
     * when the radius is below 1. The shadow bitmap is drawn into the box enlarged by this value
     * on every side.
     */
    public int outerPad = 0;
    /**
     * Cached result of createOuterGlow, rebuilt with the other bitmaps.
     */
    public Bitmap outerShadowBitmap = null;
    /**
     * Holds the blurred rectangle from createShadow3dBitmap, which drawShadow3d lays under the
     * text as the 3D floor shadow.
     */
    public Bitmap innerShadowBitmap = null;
    /**
     * Offscreen render of the styled text at width*scale by height*scale. Every other effect
     * bitmap is derived from it, and onDraw draws it last.
     */
    public Bitmap textBitmap = null;
    /**
     * Mirrored copies of the outer shadow and of the text, made by createReflection.
     */
    public Bitmap reflectionOuterBitmap = null;
    public Bitmap reflectionBitmap = null;
    /**
     * Text rendered again with the depth color and lighting, then edge-softened. The extrusion
     * draws this bitmap repeatedly, once per depth slice.
     */
    public Bitmap bitmap3d = null;
    /**
     * Boxed flag, unboxed wherever it is tested.
     */
    public Boolean outerShadowEnabled = Boolean.FALSE;
    /**
     * When set, the next onDraw rebuilds textBitmap and all derived bitmaps; markDirty raises it
     * and a rebuild clears it.
     */
    public boolean needsRedraw = true;
    /**
     * Touch mode of the right-edge handle: dragging it changes the wrap width (setMax), not the
     * position.
     */
    public final int modeMove;
    /**
     * Touch mode of the arc handle below the box: dragging it rotates the view around its center.
     */
    public final int modeRotate;
    /**
     * Touch mode of the handle on the bottom edge: dragging it scales the text size.
     */
    public final int modeResize;
    /**
     * Touch mode for a drag that starts inside the box; it moves the view. While this mode is
     * active, onDraw reuses the cached bitmaps.
     */
    public final int modeScale;
    /**
     * Size of the box in view units, copied from the text view's measured size. onDraw raises it
     * to at least 1 because bitmaps cannot have zero size.
     */
    public int width;
    public int height;
    /**
     * Paint used to composite the cached bitmaps. Its alpha is set from textOpacity before each
     * bitmap and set back to 255 afterwards because the paint is shared.
     */
    public Paint basePaint;
    /**
     * Paints for the selection frame and the handles, set up once in initPaints.
     */
    public final Paint strokePaint;
    public final Paint shadowPaint;
    public final Paint highlightPaint;
    public final Paint handlePaint;
    public final Paint handleShadowPaint;
    public final Paint rotateArcPaint;
    public final Paint rotateArcPaintAlt;
    public final Paint activeHandlePaint;
    /**
     * Handle centers in local, unrotated coordinates, recomputed in onDraw. The top handle sits at
     * the middle of the right edge, the bottom handle just below the bottom edge, and the middle
     * handle's y is on the bottom edge.
     */
    public final PointF topHandleCenter;
    public final PointF bottomHandleCenter;
    public final PointF middleHandleCenter;
    public boolean perspectiveEnabled;
    /**
     * Target corners for the perspective mapping, given as fractions of width and height in the
     * order top-left, top-right, bottom-right, bottom-left. Bundles store them times 1000 as ints.
     */
    public final PointF perspectiveP1;
    public final PointF perspectiveP2;
    public final PointF perspectiveP3;
    public final PointF perspectiveP4;
    /**
     * Selection state. isSelected returns it, and it controls the frame, the handles and whether
     * touches outside the box are handled.
     */
    public boolean handlesVisible;
    /**
     * Current gesture: one of the four mode values, or -1 when idle. It is set on touch down and
     * reset on release.
     */
    public int touchMode;
    /**
     * True when the curve is non-zero. Curved text has no handles and cannot be width-limited or
     * resized by touch.
     */
    public boolean curved;
    /**
     * Rotation in whole degrees from -180 to 180, as normalized by setRotationAngle.
     */
    public int rotation;
    /**
     * Background color, used when backgroundFillType is 1. The default has alpha 180, so text
     * opacity does not apply to it.
     */
    public int backgroundColor;
    /**
     * Distances by which the background extends beyond the text box on each side, in view units.
     */
    public float paddingLeft;
    public float paddingRight;
    public float paddingTop;
    public float paddingBottom;
    /**
     * Corner radius of the background rectangle.
     */
    public int backgroundRadius;
    /**
     * 1 draws backgroundColor, 2 draws backgroundGradient; other values leave the paint with its
     * default color.
     */
    public int backgroundFillType;
    public BackgroundGradient backgroundGradient;
    /**
     * Text opacity in percent. applyOpacity turns it into a paint alpha from 0 to 255.
     */
    public int textOpacity;
    /**
     * When true, shadows and glows also take the text opacity.
     */
    public boolean textOpacityShadowInclude;
    /**
     * Emboss parameters are percentages except the light angle, which is in degrees;
     * getCurrEmbossEffect maps them to EmbossMaskFilter arguments.
     */
    public boolean embossEnabled;
    /**
     * Light angle in degrees, shared by the plain emboss and the 3D lighting.
     */
    public int embossLightAngle;
    public int embossIntensity;
    public int embossAmbient;
    public int embossHardness;
    public int embossBevel;
    public boolean embossIncludeStroke;
    /**
     * When true, the text gets an extrusion of threeDDepth dp drawn from bitmap3d.
     */
    public boolean threeDEnabled;
    /**
     * Selects how the extrusion is drawn: 1 stacks camera-translated slices, 3 offsets slices
     * along threeDObliqueAngle. clampRotation also depends on it.
     */
    public int threeDViewType;
    /**
     * Extrusion depth in dp. onDraw converts it to pixels with a minimum of 1, and the result is
     * also the height of the 3D shadow.
     */
    public int threeDDepth;
    /**
     * Depth fill when threeDDepthAuto is off: 1 uses threeDDepthColor, 2 uses threeDDepthGradient.
     */
    public int threeDDepthFillType;
    public int threeDDepthColor;
    public BackgroundGradient threeDDepthGradient;
    /**
     * When true, the depth slices keep the text's own colors and texture instead of the depth
     * fill.
     */
    public boolean threeDDepthAuto;
    /**
     * Percentage of black laid over the depth slices: alpha is darken/100*220, so 30 gives 66.
     */
    public int threeDDepthDarken;
    /**
     * Slices per depth pixel: the slice step is 1/quality pixel, so depth 50 px at quality 2 gives
     * 100 slices.
     */
    public int threeDQuality;
    /**
     * When false, the stroke is left out of bitmap3d.
     */
    public boolean threeDStroke;
    /**
     * Direction in degrees of the oblique extrusion (view type 3).
     */
    public int threeDObliqueAngle;
    /**
     * When true, bitmap3d is drawn with the lighting emboss from getCurr3DEmbossEffect.
     */
    public boolean threeDLighting;
    public int threeDLightingIntensity;
    public int threeDSpecularHardness;
    public int threeDLightingShadow;
    /**
     * Decoded, cropped texture image. It is loaded lazily in onDraw while it is null and the
     * source is valid, and cleared whenever the source changes.
     */
    public Bitmap textureBitmap;
    public ImageSource textureSrc;
    /**
     * Crop of the texture source in percent (0 to 100 on each axis). A preview render also scales
     * the image size by these fractions.
     */
    public RectF textureCrop;
    public int textureCropAngle;
    public boolean textureFlipH;
    public boolean textureFlipV;
    /**
     * Texture zoom in tenths: 10 is the fitted size and 20 doubles it.
     */
    public int textureScale;
    /**
     * When true, the texture is scaled separately in x and y to span the box; when false, both
     * axes use the smaller factor.
     */
    public boolean textureMaintainAspect;
    /**
     * 3D floor shadow: transparency in percent becomes paint alpha, radius is the blur in pixels,
     * and expand is in dp, added around the shadow rectangle.
     */
    public boolean shadow3dEnabled;
    public int shadow3dColor;
    public int shadow3dTransparency;
    public int shadow3dRadius;
    public int shadow3dExpand;
    /**
     * Identifier of this layer, saved in bundles and passed with each history push.
     */
    public String textReference;
    /**
     * Hidden text skips all compositing but can still be touched while selected. Locked text
     * ignores every touch.
     */
    public boolean hidden;
    public boolean locked;
    /**
     * Largest raw finger movement, 2 dp, that still counts a touch as a tap.
     */
    public final float tapSlop;
    /**
     * Time of the previous tap in milliseconds. A second tap within doubleTapTimeout triggers the
     * double-tap action.
     */
    public long lastTapTime;
    public final long doubleTapTimeout;
    /**
     * Raw position on touch down, compared on release to detect a tap.
     */
    public float downX;
    public float downY;
    /**
     * Scratch arrays for rotated anchor points during width and size drags.
     */
    public final float[] transformedPoints;
    public final float[] basePoints;
    public String text_label;

    /**
     * Creates a text layer with the default style and applies the given color to the whole default
     * text.
     */
    public TextOverlayView(Context context, int colora, String str) {
        super(context);
        // Both constructors assign the same defaults field by field before they diverge, so a new
        // default has to be set in both.
        this.modeMove = 1;
        this.modeRotate = 3;
        this.modeResize = 4;
        this.modeScale = 2;
        this.width = 0;
        this.height = 0;
        this.basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.handleShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.rotateArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.rotateArcPaintAlt = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.activeHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.topHandleCenter = new PointF();
        this.bottomHandleCenter = new PointF();
        this.middleHandleCenter = new PointF();
        this.perspectiveEnabled = false;
        this.perspectiveP1 = new PointF(0.0f, 0.0f);
        this.perspectiveP2 = new PointF(1.0f, 0.0f);
        this.perspectiveP3 = new PointF(1.0f, 1.0f);
        this.perspectiveP4 = new PointF(0.0f, 1.0f);
        this.handlesVisible = true;
        this.touchMode = -1;
        this.curved = false;
        this.rotation = 0;
        this.backgroundColor = Color.argb(180, 0, 0, 0);
        this.paddingLeft = 0.0f;
        this.paddingRight = 0.0f;
        this.paddingTop = 0.0f;
        this.paddingBottom = 0.0f;
        this.backgroundRadius = 0;
        this.backgroundFillType = 1;
        this.backgroundGradient = new BackgroundGradient();
        this.textOpacity = 100;
        this.textOpacityShadowInclude = false;
        this.embossEnabled = false;
        this.embossLightAngle = 90;
        this.embossIntensity = 60;
        this.embossAmbient = 50;
        this.embossHardness = 40;
        this.embossBevel = 30;
        this.embossIncludeStroke = false;
        this.threeDEnabled = false;
        this.threeDViewType = 1;
        this.threeDDepth = 25;
        this.threeDDepthFillType = 1;
        this.threeDDepthColor = Color.BLUE;
        this.threeDDepthGradient = new BackgroundGradient();
        this.threeDDepthAuto = true;
        this.threeDDepthDarken = 30;
        this.threeDQuality = 1;
        this.threeDStroke = true;
        this.threeDObliqueAngle = 45;
        this.threeDLighting = true;
        this.threeDLightingIntensity = 80;
        this.threeDSpecularHardness = 50;
        this.threeDLightingShadow = 40;
        this.textureBitmap = null;
        this.textureSrc = new ImageSource();
        this.textureCrop = new RectF(0.0f, 0.0f, 100.0f, 100.0f);
        this.textureCropAngle = 0;
        this.textureFlipH = false;
        this.textureFlipV = false;
        this.textureScale = 10;
        this.textureMaintainAspect = false;
        this.shadow3dEnabled = false;
        this.shadow3dColor = Color.BLACK;
        this.shadow3dTransparency = 40;
        this.shadow3dRadius = 25;
        this.shadow3dExpand = 10;
        this.textReference = "0";
        this.hidden = false;
        this.locked = false;
        this.tapSlop = FileUtils.dpToPx(2);
        this.lastTapTime = 0L;
        this.doubleTapTimeout = 300L;
        this.downX = 0.0f;
        this.downY = 0.0f;
        this.transformedPoints = new float[2];
        this.basePoints = new float[2];
        // Creates textView with the default string; every later call here relies on it existing.
        initPaints(context);
        this.textReference = str;
        this.text_label = "txt_lab";
        // Colors the whole current text, which at this point is the new_text string resource.
        setColorFill(colora);
    }

    /**
     * Restores a text layer from a saved bundle, including position, size and wrap width.
     */
    public TextOverlayView(Context context, Bundle bundle, String str) {
        super(context);
        this.modeMove = 1;
        this.modeRotate = 3;
        this.modeResize = 4;
        this.modeScale = 2;
        this.width = 0;
        this.height = 0;
        this.basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.handleShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.rotateArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.rotateArcPaintAlt = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.activeHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.topHandleCenter = new PointF();
        this.bottomHandleCenter = new PointF();
        this.middleHandleCenter = new PointF();
        this.perspectiveEnabled = false;
        this.perspectiveP1 = new PointF(0.0f, 0.0f);
        this.perspectiveP2 = new PointF(1.0f, 0.0f);
        this.perspectiveP3 = new PointF(1.0f, 1.0f);
        this.perspectiveP4 = new PointF(0.0f, 1.0f);
        this.handlesVisible = true;
        this.touchMode = -1;
        this.curved = false;
        this.rotation = 0;
        this.backgroundColor = Color.argb(180, 0, 0, 0);
        this.paddingLeft = 0.0f;
        this.paddingRight = 0.0f;
        this.paddingTop = 0.0f;
        this.paddingBottom = 0.0f;
        this.backgroundRadius = 0;
        this.backgroundFillType = 1;
        this.backgroundGradient = new BackgroundGradient();
        this.textOpacity = 100;
        this.textOpacityShadowInclude = false;
        this.embossEnabled = false;
        this.embossLightAngle = 90;
        this.embossIntensity = 60;
        this.embossAmbient = 50;
        this.embossHardness = 40;
        this.embossBevel = 30;
        this.embossIncludeStroke = false;
        this.threeDEnabled = false;
        this.threeDViewType = 1;
        this.threeDDepth = 25;
        this.threeDDepthFillType = 1;
        this.threeDDepthColor = Color.BLUE;
        this.threeDDepthGradient = new BackgroundGradient();
        this.threeDDepthAuto = true;
        this.threeDDepthDarken = 30;
        this.threeDQuality = 1;
        this.threeDStroke = true;
        this.threeDObliqueAngle = 45;
        this.threeDLighting = true;
        this.threeDLightingIntensity = 80;
        this.threeDSpecularHardness = 50;
        this.threeDLightingShadow = 40;
        this.textureBitmap = null;
        this.textureSrc = new ImageSource();
        this.textureCrop = new RectF(0.0f, 0.0f, 100.0f, 100.0f);
        this.textureCropAngle = 0;
        this.textureFlipH = false;
        this.textureFlipV = false;
        this.textureScale = 10;
        this.textureMaintainAspect = false;
        this.shadow3dEnabled = false;
        this.shadow3dColor = Color.BLACK;
        this.shadow3dTransparency = 40;
        this.shadow3dRadius = 25;
        this.shadow3dExpand = 10;
        this.textReference = "0";
        this.hidden = false;
        this.locked = false;
        this.tapSlop = FileUtils.dpToPx(2);
        this.lastTapTime = 0L;
        this.doubleTapTimeout = 300L;
        this.downX = 0.0f;
        this.downY = 0.0f;
        this.transformedPoints = new float[2];
        this.basePoints = new float[2];
        initPaints(context);
        // Uses the bundle's textReference when it has one; otherwise falls back to the given
        // reference.
        if (bundle.getString("textReference") == null) {
            this.textReference = str;
        } else {
            this.textReference = bundle.getString("textReference");
        }
        this.text_label = "txt_lab";
        // false means a full restore: position, text size, max width, hidden and locked are read
        // as well as the style.
        applyBundle(bundle, false);
    }

    /**
     * The invalidate and postInvalidate overrides, together with requestLayout, drop the request
     * while suppressInvalidate is set, so the many setters called during applyBundle do not each
     * cause a redraw.
     */
    @Override
    public final void invalidate() {
        if (!this.suppressInvalidate) {
            super.invalidate();
        }
    }

    @Override
    public final void postInvalidate() {
        if (!this.suppressInvalidate) {
            super.postInvalidate();
        }
    }

    /**
     * A null bundle is ignored. Otherwise the font intervals are decoded with bundleToFonts,
     * loading each typeface from assets or from a file.
     */
    public void setTextFont(Bundle bundle) {
        if (bundle != null) {
            setTextFont(bundleToFonts(bundle));
        }
    }

    @Override
    public final void invalidate(Rect rect) {
        if (!this.suppressInvalidate) {
            super.invalidate(rect);
        }
    }

    @Override
    public final void postInvalidate(int left, int top, int right, int bottom) {
        if (!this.suppressInvalidate) {
            super.postInvalidate(left, top, right, bottom);
        }
    }

    /**
     * Replaces the font intervals. The layout is redone because glyph widths change, and the
     * bitmaps are rebuilt.
     */
    public void setTextFont(ColorSet colorSet) {
        this.textView.setFonts(colorSet);
        requestLayout();
        markDirty();
    }

    @Override
    public final void invalidate(int left, int top, int right, int bottom) {
        if (!this.suppressInvalidate) {
            super.invalidate(left, top, right, bottom);
        }
    }

    /**
     * Writes each range as a nested bundle under "interval1", "interval2" and so on, holding only
     * start and end. An empty set gives an empty bundle.
     */
    public static Bundle intervalsToBundle(ColorSet colorSet) {
        Bundle bundle = new Bundle();
        int i2 = 1;
        for (SelectionRange selectionRange : (List<SelectionRange>) colorSet.items) {
            Bundle bundle2 = new Bundle();
            bundle2.putInt("textsIntervalsStart", selectionRange.range.getStart());
            bundle2.putInt("textsIntervalsEnd", selectionRange.range.getEnd());
            bundle.putBundle("interval" + i2, bundle2);
            i2++;
        }
        return bundle;
    }

    /**
     * Reads every nested bundle regardless of its key name, so the order of ranges does not follow
     * the number in the key. Missing start or end values read as 0, and a null bundle gives null
     * rather than an empty set.
     */
    public static ColorSet bundleToIntervals(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        ColorSet colorSet = new ColorSet();
        for (String str : bundle.keySet()) {
            if (bundle.get(str) instanceof Bundle) {
                BaseBundle bundle2 = bundle.getBundle(str);
                SelectionRange selectionRange = new SelectionRange(bundle2.getInt("textsIntervalsStart", 0), bundle2.getInt("textsIntervalsEnd", 0));
                colorSet.items.add(selectionRange);
            }
        }
        return colorSet;
    }

    /**
     * Lighting filter for the depth slices. The direction is (-cos a, sin a, intensity/100), so
     * the default angle 90 gives roughly (0, 1, 0.8). Ambient is (100 - shadow)/100, so 40 gives
     * 0.6; specular is hardness*6/100, so 50 gives 3.0; the blur is fixed at 2.5. When lighting is
     * off it returns null, which clears the filter.
     */
    private EmbossMaskFilter getCurr3DEmbossEffect() {
        double radians = Math.toRadians(this.embossLightAngle);
        if (this.threeDLighting) {
            float[] fArr = {(float) (Math.cos(radians) * -1.0d), (float) Math.sin(radians), this.threeDLightingIntensity / 100.0f};
            float f = (100 - this.threeDLightingShadow) / 100.0f;
            float f3 = (this.threeDSpecularHardness * 6.0f) / 100.0f;
            return new EmbossMaskFilter(fArr, f, f3, 2.5f);
        }
        return null;
    }

    /**
     * Emboss for the main text, using the same direction formula as the 3D lighting. The defaults
     * map to intensity 0.6, ambient 0.5, specular 2.4 and blur 1.5 (bevel*5/100). It returns null
     * when emboss is off.
     */
    private EmbossMaskFilter getCurrEmbossEffect() {
        double radians = Math.toRadians(this.embossLightAngle);
        if (this.embossEnabled) {
            float[] fArr = {(float) (Math.cos(radians) * -1.0d), (float) Math.sin(radians), this.embossIntensity / 100.0f};
            float f = this.embossAmbient / 100.0f;
            float f4 = (this.embossHardness * 6.0f) / 100.0f;
            float f7 = (this.embossBevel * 5.0f) / 100.0f;
            return new EmbossMaskFilter(fArr, f, f4, f7);
        }
        return null;
    }

    /**
     * Renders a style bundle onto the word "SAMPLE" at the given text size and returns the result
     * trimmed to its visible pixels, or null if nothing was drawn.
     */
    public static Bitmap renderTextBitmap(Bundle bundle, MainActivity mainActivity, int i2) {
        TextOverlayView view = new TextOverlayView(mainActivity, 0, "0");
        // true applies only the style: position, size, wrap width and hidden/locked are not
        // restored, and the text string is kept.
        view.applyBundle(bundle, true);
        view.setTextSize(i2);
        view.applyText("SAMPLE", -1, false);
        view.measure(0, 0);
        // Preview mode hides the frame and handles and forces the offscreen bitmaps to be rebuilt
        // during this single draw.
        view.renderScaled = true;
        view.renderScale = 1.0f;
        // Drops any cached bitmaps so nothing left from the temporary view's construction is
        // composited.
        view.textureBitmap = null;
        view.textBitmap = null;
        view.outerShadowBitmap = null;
        view.innerShadowBitmap = null;
        view.reflectionOuterBitmap = null;
        view.reflectionBitmap = null;
        view.bitmap3d = null;
        view.needsRedraw = true;
        int measuredHeight = view.getMeasuredHeight();
        int measuredWidth = view.getMeasuredWidth();
        view.layout(0, 0, measuredWidth, measuredHeight);
        // The canvas is twice the measured size and the view is drawn offset by half that size.
        // This leaves room for effects that spill past the box, such as outer shadows, reflections
        // and extrusion. For example, 200x60 gives a 400x120 bitmap with the view drawn at (100,
        // 30).
        Bitmap createBitmap2 = Bitmap.createBitmap(measuredWidth * 2, measuredHeight * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap2);
        canvas.translate(measuredWidth / 2.0f, measuredHeight / 2.0f);
        view.draw(canvas);

        // Trim the rendered bitmap to its visible pixels, keeping a one pixel margin.
        int width = createBitmap2.getWidth();
        int height = createBitmap2.getHeight();
        int[] iArr = new int[width];
        // First row with a non-transparent pixel, minus one row of margin, clamped at 0.
        int top = -1;
        findTop:
        for (int row = 0; row < height; row++) {
            createBitmap2.getPixels(iArr, 0, width, 0, row, width, 1);
            for (int col = 0; col < width; col++) {
                if (Color.alpha(iArr[col]) != 0) {
                    top = row - 1;
                    if (top <= 0) {
                        top = 0;
                    }
                    break findTop;
                }
            }
        }
        int width2 = createBitmap2.getWidth();
        int height2 = createBitmap2.getHeight();
        int[] iArr2 = new int[height2];
        // First non-transparent column, minus one column of margin, clamped at 0.
        int left = -1;
        findLeft:
        for (int col = 0; col < width2; col++) {
            createBitmap2.getPixels(iArr2, 0, 1, col, 0, 1, height2);
            for (int row = 0; row < height2; row++) {
                if (Color.alpha(iArr2[row]) != 0) {
                    left = col - 1;
                    if (left <= 0) {
                        left = 0;
                    }
                    break findLeft;
                }
            }
        }
        int width3 = createBitmap2.getWidth();
        int height3 = createBitmap2.getHeight();
        int[] iArr3 = new int[height3];
        // One past the last non-transparent column, clamped to the width, so it works as the
        // exclusive right edge of the Rect.
        int right = -1;
        findRight:
        for (int col = width3 - 1; col >= 0; col--) {
            createBitmap2.getPixels(iArr3, 0, 1, col, 0, 1, height3);
            for (int row = 0; row < height3; row++) {
                if (Color.alpha(iArr3[row]) != 0) {
                    right = col + 1;
                    if (right >= createBitmap2.getWidth()) {
                        right = createBitmap2.getWidth();
                    }
                    break findRight;
                }
            }
        }
        int width4 = createBitmap2.getWidth();
        int[] iArr4 = new int[width4];
        // One past the last non-transparent row, clamped to the height. For example, visible rows
        // 30 to 89 and columns 100 to 299 give the rect (99, 29, 300, 90), which is 201x61.
        int bottom = -1;
        findBottom:
        for (int row = createBitmap2.getHeight() - 1; row >= 0; row--) {
            createBitmap2.getPixels(iArr4, 0, width4, 0, row, width4, 1);
            for (int col = 0; col < width4; col++) {
                if (Color.alpha(iArr4[col]) != 0) {
                    bottom = row + 1;
                    if (bottom >= createBitmap2.getHeight()) {
                        bottom = createBitmap2.getHeight();
                    }
                    break findBottom;
                }
            }
        }
        Rect rect = new Rect(left, top, right, bottom);
        // Either all four edges are found or none is, because each search stops at the same first
        // visible pixel. A fully transparent render keeps -1 and returns null.
        if (rect.right != -1 && rect.left != -1 && rect.top != -1 && rect.bottom != -1) {
            Bitmap createBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            // The flag value 2 is FILTER_BITMAP_FLAG; the shift puts the rect's corner at the
            // origin.
            new Canvas(createBitmap).drawBitmap(createBitmap2, -rect.left, -rect.top, new Paint(2));
            return createBitmap;
        }
        return null;
    }

    /**
     * Copies the coordinates into this view's own points. It only invalidates, because perspective
     * is applied as a canvas matrix at composite time and is not part of textBitmap.
     */
    public final void setPerspectivePoints(PointF pointF, PointF pointF2, PointF pointF3, PointF pointF4) {
        this.perspectiveP1.set(pointF.x, pointF.y);
        this.perspectiveP2.set(pointF2.x, pointF2.y);
        this.perspectiveP3.set(pointF3.x, pointF3.y);
        this.perspectiveP4.set(pointF4.x, pointF4.y);
        invalidate();
    }

    /**
     * When disabled, only the flag changes and the earlier stroke settings are kept. A width of 0
     * becomes 0.1. Padding is updated on the text view, which can change the measured size, so the
     * layout is redone.
     */
    public final void setStrokeParams(boolean z, float f, int i, int i2, BackgroundGradient backgroundGradient) {
        StyledTextView textView = this.textView;
        textView.strokeEnabled = z;
        if (z) {
            textView.strokeWidth = f == 0.0f ? 0.1f : f;
            textView.strokeColor = i2;
            textView.strokeFillType = i;
            textView.strokeGradient = backgroundGradient;
        }
        textView.updatePadding();
        requestLayout();
        markDirty();
    }

    /**
     * Replaces text in the text view, re-measures, and updates width and height.
     */
    public final void applyText(String str, int i, boolean z) {
        String current = this.textView.textString;
        // Counts the hard lines of the current string: newlines + 1, so "a\nb" gives 2.
        int lines = 1;
        int index = 0;
        while ((index = current.indexOf("\n", index) + 1) != 0) {
            lines++;
        }
        int lineCount = this.textView.getLineCount();
        Log.e("text_original", "setText: " + str + "______" + i);
        this.textView.replaceText(i, str);
        // The counts match when no line of the previous text was soft-wrapped. In that case the
        // wrap limit is removed so the new text sizes freely; otherwise the current limit is kept.
        if (lineCount == lines) {
            StyledTextView textView = this.textView;
            textView.maxTextWidth = -1.0d;
            textView.setMaxWidth(Integer.MAX_VALUE);
        }
        this.textView.measure(0, 0);
        this.width = this.textView.getMeasuredWidth();
        this.height = this.textView.getMeasuredHeight();
        // When requested, wraps the text to the room left between the view's x and the right edge
        // of the canvas. For example, canvas width 1080 and x 800 give 280, so text measured at
        // 350 gets a max width of 280.
        if (z) {
            float available = MainActivity.workArea.getCanvasWidth() - getX();
            if (this.width > available) {
                StyledTextView textView = this.textView;
                textView.maxTextWidth = available;
                textView.setMaxWidth((int) available);
            }
        }
        // Flags the layer list entry so it re-renders its thumbnail.
        Layer layer = this.layersListener;
        if (layer != null) {
            LayerView layerView = (LayerView) layer;
            layerView.textDirty = true;
            layerView.postInvalidate();
        }
        requestLayout();
        markDirty();
    }

    /**
     * Drops the alpha so the color filter paints a solid color. The callers then set the original
     * alpha on the paint: 0x80FF0000 becomes 0xFFFF0000 with paint alpha 128.
     */
    public final int toOpaqueColor(int i) {
        return Color.argb(255, Color.red(i), Color.green(i), Color.blue(i));
    }

    /**
     * Only a real change redraws both the layer list and this view.
     */
    public final void setHandlesVisible(boolean z) {
        if (z != this.handlesVisible) {
            this.handlesVisible = z;
            Layer layer = this.layersListener;
            if (layer != null) {
                ((LayerView) layer).postInvalidate();
            }
            invalidate();
        }
    }

    /**
     * When disabled, only the flag changes and the previous settings are kept. The gradient is
     * copied. Only invalidate is needed, since the background is drawn directly in onDraw and is
     * not part of the cached bitmaps.
     */
    public final void setBackgroundStyle(boolean z, int i2, int i3, BackgroundGradient backgroundGradient, float f, float f2, float f3, float f4, int i4) {
        this.backgroundEnabled = z;
        if (z) {
            this.backgroundFillType = i2;
            this.backgroundGradient = backgroundGradient != null ? backgroundGradient.copy() : null;
            this.backgroundColor = i3;
            this.paddingLeft = f;
            this.paddingRight = f2;
            this.paddingTop = f3;
            this.paddingBottom = f4;
            this.backgroundRadius = i4;
        }
        invalidate();
    }

    /**
     * Builds the outer shadow bitmap at scale f, sized (width + 2*outerPad) by (height +
     * 2*outerPad) times f, with the blurred mask centered. A glow first dilates the alpha by half
     * the radius and blurs by half the radius; a plain shadow blurs by the full radius. For
     * example, radius 10 at scale 1 gives a 5 px dilation and a 5 px blur on a (w+40) by (h+40)
     * bitmap. Below radius 1 the input bitmap itself is returned.
     */
    public final Bitmap createOuterGlow(Bitmap bitmap, float f) {
        if (this.outerRadius < 1.0f) {
            return bitmap;
        }
        int pad = this.outerPad * 2;
        Bitmap createBitmap3 = Bitmap.createBitmap((int) ((this.width + pad) * f), (int) ((this.height + pad) * f), Bitmap.Config.ARGB_8888);
        float f2 = this.outerRadius;
        float f3 = (f2 / 2.0f) * f;
        Bitmap createBitmap2;
        if (this.outerGlowEnabled) {
            int i = (int) f3;
            // Pads the text bitmap by the dilation distance on each side so the grown outline is
            // not clipped.
            Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth() + (i * 2), bitmap.getHeight() + (i * 2), Bitmap.Config.ARGB_8888);
            new Canvas(createBitmap).drawBitmap(bitmap, null, new Rect(i, i, bitmap.getWidth() + i, bitmap.getHeight() + i), null);
            int width = createBitmap.getWidth();
            int height = createBitmap.getHeight();
            int[] iArr = new int[width * height];
            createBitmap.getPixels(iArr, 0, width, 0, 0, width, height);
            // Dilate the alpha channel: vertical maximum into red, then horizontal maximum into green.
            for (int i2 = 0; i2 < height; i2++) {
                for (int i3 = 0; i3 < width; i3++) {
                    int i4 = (i2 * width) + i3;
                    int alpha = Color.alpha(iArr[i4]);
                    int min = Math.min(i2 + i, height - 1);
                    int maxAlpha = alpha;
                    // Stops early once full alpha is found, since no larger value exists.
                    for (int row = Math.max(i2 - i, 0); row <= min; row++) {
                        maxAlpha = Math.max(maxAlpha, Color.alpha(iArr[(row * width) + i3]));
                        if (maxAlpha == 255) {
                            break;
                        }
                    }
                    // Keeps the original alpha and stores the vertical maximum in red for the next
                    // pass.
                    iArr[i4] = Color.argb(alpha, maxAlpha, 255, 255);
                }
            }
            for (int i5 = 0; i5 < height; i5++) {
                for (int i6 = 0; i6 < width; i6++) {
                    int rowStart = i5 * width;
                    int i7 = rowStart + i6;
                    int red = Color.red(iArr[i7]);
                    int min = Math.min(i6 + i, width - 1);
                    int maxRed = red;
                    for (int col = Math.max(i6 - i, 0); col <= min; col++) {
                        maxRed = Math.max(maxRed, Color.red(iArr[rowStart + col]));
                        if (maxRed == 255) {
                            break;
                        }
                    }
                    // Takes the horizontal maximum of the red values. The two separable passes
                    // together give the maximum alpha within a square of radius i.
                    iArr[i7] = Color.argb(255, red, maxRed, 255);
                }
            }
            for (int i8 = 0; i8 < height; i8++) {
                for (int i9 = 0; i9 < width; i9++) {
                    int i10 = (i8 * width) + i9;
                    // Moves the dilated value into alpha so extractAlpha picks it up as the glow
                    // mask.
                    iArr[i10] = Color.argb(Color.green(iArr[i10]), 255, 255, 255);
                }
            }
            createBitmap.setPixels(iArr, 0, width, 0, 0, width, height);
            createBitmap2 = createBitmap.extractAlpha();
        } else {
            f3 = f2 * f;
            createBitmap2 = bitmap.extractAlpha();
        }
        Canvas canvas = new Canvas(createBitmap3);
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter(f3, BlurMaskFilter.Blur.NORMAL));
        Rect rect = new Rect(0, 0, createBitmap2.getWidth(), createBitmap2.getHeight());
        // Centers the mask on the output. For example, a 210 px wide mask in a 240 px wide output
        // shifts right by 15, which lines the text up with the outerPad margin.
        rect.offset((int) ((createBitmap3.getWidth() / 2.0f) - rect.exactCenterX()), (int) ((createBitmap3.getHeight() / 2.0f) - rect.exactCenterY()));
        canvas.drawBitmap(createBitmap2, null, rect, paint);
        return createBitmap3;
    }

    /**
     * Rebuilds the color spans after the color ranges have been edited and marks the bitmaps for
     * rebuild.
     */
    public final void refreshColors() {
        this.textView.applyColorSpans();
        this.textView.invalidate();
        markDirty();
    }

    /**
     * Handles touches in local, unrotated coordinates (local) together with raw screen coordinates
     * (raw). Locked text never takes touches, and hidden text takes them only while selected.
     * Touch down picks a mode by hit-testing the handles, move applies that mode, and release
     * detects taps and double taps, updates the sliders, or records history. It returns false when
     * the touch should reach other layers.
     */
    @Override
    public final boolean handleTouch(TouchEvent event) {
        if (!this.locked && (!this.hidden || this.handlesVisible)) {
            float rawX = event.rawX;
            float rawY = event.rawY;
            float touchX = event.localX;
            float touchY = event.localY;
            // Masked action codes: 0 is down, 1 is up and 2 is move.
            int action = event.action & 0xff;
            if (action != 0) {
                if (action != 1) {
                    if (action == 2) {
                        int mode = this.touchMode;
                        if (mode == this.modeScale) {
                            // Dividing by the zoom factor, which is never below 1, keeps the text
                            // under the finger when the canvas is shown zoomed in.
                            this.dragDx = (rawX - this.lastTouchX) / getZoomFactor();
                            this.dragDy = (rawY - this.lastTouchY) / getZoomFactor();
                            setX(MainActivity.workArea.snapX(getX() + this.dragDx, this.width * 0.5f, true));
                            setY(MainActivity.workArea.snapY(getY() + this.dragDy, this.height * 0.5f, true));
                            this.lastTouchX = rawX;
                            this.lastTouchY = rawY;
                        } else if (mode == this.modeRotate) {
                            float handleX = this.bottomHandleCenter.x;
                            float handleY = this.bottomHandleCenter.y;
                            float centerX = this.width * 0.5f;
                            float centerY = this.height * 0.5f;
                            SecureRandom random = FileUtils.random;
                            float angle = (float) Math.toDegrees(Math.atan2(handleY - centerY, handleX - centerX) - Math.atan2(touchY - centerY, touchX - centerX));
                            if (Math.abs(angle) >= 1.0f) {
                                setRotationAngle(this.rotation - angle, true);
                            }
                        } else {
                            float[] basePoints = this.basePoints;
                            float[] transformedPoints = this.transformedPoints;
                            // Dragging the right-edge handle sets the wrap width to the finger's
                            // x, snapped only when unrotated. With rotation, a reference point is
                            // rotated for the old size and again for the new size, and the view is
                            // moved by their difference. This keeps that point fixed on screen
                            // even though the view pivots around its changing center.
                            if (mode == this.modeMove) {
                                FileUtils.rotatePoint(0.0f, this.width * 0.5f, this.height * 0.5f, this.rotation, transformedPoints);
                                setMax(this.rotation == 0 ? MainActivity.workArea.snapX(getX() + touchX, 0.0f, false) - getX() : touchX);
                                this.textView.measure(0, 0);
                                if (this.rotation != 0) {
                                    FileUtils.rotatePoint(0.0f, this.textView.getMeasuredWidth() * 0.5f, this.textView.getMeasuredHeight() * 0.5f, this.rotation, this.basePoints);
                                    float x = getX();
                                    setX(transformedPoints[0] - basePoints[0] + x);
                                    float y = getY();
                                    setY(transformedPoints[1] - basePoints[1] + y);
                                }
                            } else if (mode == this.modeResize) {
                                float widthF = this.width;
                                FileUtils.rotatePoint(widthF, widthF * 0.5f, this.height * 0.5f, this.rotation, transformedPoints);
                                float textSize = getTextSize();
                                // The scale factor is the smaller of the vertical and horizontal
                                // ratios. For example, height 100, width 200 and a finger at (-20,
                                // 120) give min(1.2, 1.1) = 1.1, so size 40 becomes 44.
                                float scaleY = touchY / this.height;
                                float currentWidth = this.width;
                                setTextSize(Math.min(scaleY, (-touchX + currentWidth) / currentWidth) * textSize);
                                TextSizeListener sizeListener = this.sizeListener;
                                if (sizeListener != null) {
                                    SliderBinding panel = (SliderBinding) sizeListener;
                                    int size = (int) panel.editor.currentText().getTextSize();
                                    panel.binding.setBarValue(size);
                                }
                                // Re-measures and re-anchors the view the same way as a width
                                // drag, so the resized box stays attached to the same rotated
                                // point.
                                this.textView.measure(0, 0);
                                FileUtils.rotatePoint(this.textView.getMeasuredWidth(), this.textView.getMeasuredWidth() * 0.5f,
                                        this.textView.getMeasuredHeight() * 0.5f, this.rotation, this.basePoints);
                                float x = getX();
                                setX(transformedPoints[0] - basePoints[0] + x);
                                float y = getY();
                                setY(transformedPoints[1] - basePoints[1] + y);
                            }
                        }
                    }
                } else {
                    // Counts as a tap only if the finger stayed within tapSlop on both axes. A
                    // second tap within doubleTapTimeout triggers the text action through the
                    // selection listener.
                    float abs = Math.abs(this.downX - rawX);
                    float slop = this.tapSlop;
                    if (abs <= slop && Math.abs(this.downY - rawY) <= slop) {
                        if (System.currentTimeMillis() - this.lastTapTime <= this.doubleTapTimeout) {
                            LayerHost listener = this.touchListener;
                            if (listener != null) {
                                SelectionListener host = ((LayerList) listener).selectionListener;
                                if (host != null) {
                                    ((MainActivity) host).doActionFor(3, ComponentType.text);
                                }
                            }
                        }
                        this.lastTapTime = System.currentTimeMillis();
                    }
                    MainActivity.workArea.onTouchUp();
                    // Checks whether the gesture changed anything. A rotate with a rotation slider
                    // open, or a resize with a size slider open, only updates that slider. Any
                    // other change pushes an undo entry, but only while a selection listener is
                    // set.
                    if (getX() != this.startX || getY() != this.startY || (float) this.textView.maxTextWidth != this.startMaxWidth
                            || this.rotation != this.startRotation || getTextSize() != this.startTextSize) {
                        int mode = this.touchMode;
                        RotationListener rotationListener;
                        if (mode == this.modeRotate && (rotationListener = this.rotationListener) != null) {
                            ((SliderBinding) rotationListener).binding.setBarValue(this.rotation);
                        } else {
                            TextSizeListener sizeListener;
                            if (mode == this.modeResize && (sizeListener = this.sizeListener) != null) {
                                SliderBinding panel = (SliderBinding) sizeListener;
                                int size = (int) panel.editor.currentText().getTextSize();
                                panel.binding.setBarValue(size);
                            } else {
                                LayerHost listener = this.touchListener;
                                if (listener != null) {
                                    // Record the state from before the gesture for undo.
                                    Bundle bundle = new Bundle();
                                    // With "8PDnq" set, applyBundle restores only position, size,
                                    // wrap width and rotation and skips the whole style section.
                                    bundle.putBoolean("8PDnq", true);
                                    String reference = this.textReference;
                                    bundle.putString("textReference", reference);
                                    bundle.putInt("shapeX", (int) this.startX);
                                    bundle.putInt("shapeY", (int) this.startY);
                                    bundle.putInt("shapeOldContainerWidth", MainActivity.workArea.getCanvasWidth());
                                    bundle.putInt("shapeOldContainerHeight", MainActivity.workArea.getCanvasHeight());
                                    bundle.putInt("textMaxWidth", (int) this.startMaxWidth);
                                    bundle.putString("textTextSize", String.valueOf(this.startTextSize));
                                    bundle.putString("textRotation", String.valueOf(this.startRotation));
                                    if (((LayerList) listener).selectionListener != null) {
                                        MainActivity.historyStack.push(bundle, ActionKind.text_action, reference);
                                    }
                                }
                            }
                        }
                    }
                    this.touchMode = -1;
                }
                invalidate();
            } else {
                // Snapshots position, size, wrap width and rotation so the release can detect
                // changes and build the undo entry.
                this.downX = rawX;
                this.downY = rawY;
                this.dragDx = 0.0f;
                this.dragDy = 0.0f;
                this.lastTouchX = rawX;
                this.lastTouchY = rawY;
                this.startMaxWidth = (float) this.textView.maxTextWidth;
                this.startTextSize = getTextSize();
                this.startX = getX();
                this.startY = getY();
                this.startRotation = this.rotation;
                // Box test in local, unrotated coordinates.
                boolean inside = touchX >= 0.0f && touchX <= this.width && touchY >= 0.0f && touchY <= this.height;
                // An unselected layer lets touches outside its box pass through.
                if (!this.handlesVisible && !inside) {
                    return false;
                }
                hitTest:
                {
                    // Hit order: the right-edge strip (within 2 big radii of the top handle's x,
                    // at any height of the box) gives a width drag; the bottom-edge handle within
                    // 1.5 big radii gives a resize; inside the box gives a move; within 2 big
                    // radii of the rotate arc gives a rotation. Curved text skips the first two
                    // tests.
                    if (!this.curved && touchY >= 0.0f && touchY <= this.height && Math.abs(this.topHandleCenter.x - touchX) <= getBigRadius() * 2) {
                        this.touchMode = this.modeMove;
                    } else {
                        if (!this.curved) {
                            PointF handle = this.middleHandleCenter;
                            float dx = touchX - handle.x;
                            float dy = touchY - handle.y;
                            if ((float) Math.sqrt(dy * dy + dx * dx) <= getBigRadius() * 1.5f) {
                                this.touchMode = this.modeResize;
                                break hitTest;
                            }
                        }
                        if (inside) {
                            this.touchMode = this.modeScale;
                        } else {
                            float dx = touchX - this.bottomHandleCenter.x;
                            float dy = touchY - this.bottomHandleCenter.y;
                            if ((float) Math.sqrt(dy * dy + dx * dx) <= getBigRadius() * 2) {
                                this.touchMode = this.modeRotate;
                            } else if (this.touchMode == -1) {
                                LayerHost listener = this.touchListener;
                                if (listener != null && this.handlesVisible) {
                                    ((LayerList) listener).selectText(this.layerId);
                                    return false;
                                }
                            }
                        }
                    }
                }
                // Touching an unselected layer inside its box selects it and consumes the touch.
                LayerHost listener = this.touchListener;
                if (listener != null && !this.handlesVisible) {
                    ((LayerList) listener).selectText(this.layerId);
                }
                invalidate();
            }
            return true;
        }
        return false;
    }

    /**
     * Maps percent to alpha with truncation: 100 gives 255 and 50 gives 127.
     */
    public final void applyOpacity(Paint paint) {
        paint.setAlpha((int) ((this.textOpacity / 100.0f) * 255.0f));
    }

    /**
     * Restores state from a bundle. z = true applies only the style (used for previews) and keeps
     * position, size, wrap width, hidden/locked and the text string. Positions and paddings scale
     * by the current canvas size divided by the saved container size: saved width 1080 and current
     * width 720 give 0.667, so x 300 becomes 200. Several values are stored as strings and parsed
     * as floats, so those keys must be present.
     */
    public final void applyBundle(Bundle bundle, boolean z) {
        this.suppressInvalidate = true;
        this.text_label = bundle.getString("text_label");
        int i2 = bundle.getInt("shapeOldContainerWidth");
        int i3 = bundle.getInt("shapeOldContainerHeight");
        Log.e("applyBundle", "applyBundle----i: " + MainActivity.workArea.getCanvasWidth());
        Log.e("applyBundle", "applyBundle----i2: " + MainActivity.workArea.getCanvasHeight());
        float l = (float) MainActivity.workArea.getCanvasWidth() / i2;
        float k = (float) MainActivity.workArea.getCanvasHeight() / i3;
        Log.e("applyBundle", "containerWidth: " + i2);
        Log.e("applyBundle", "containerHeight: " + i3);
        if (!z) {
            Log.e("My_shapeX", "applyBundle--00----: " + this.width);
            Log.e("My_shapeX", "applyBundle--11----: " + bundle.getInt("shapeX"));
            Log.e("My_shapeX", "applyBundle--22---: " + l);
            Log.e("My_shapeX", "applyBundle: " + bundle.getInt("shapeX") * l);
            setX(bundle.getInt("shapeX") * l);
            setY(bundle.getInt("shapeY") * k);
        }
        if (!z) {
            // Text size scales with the height ratio k. A saved max width of 0 or less (toBundle
            // saves -1 for unbounded) is restored as unbounded.
            setTextSize(Float.valueOf(bundle.getString("textTextSize")) * k);
            float i4 = bundle.getInt("textMaxWidth") * l;
            setMax(i4 <= 0.0f ? -1.0f : i4);
        }
        // Saved as a float string and truncated to whole degrees; no snapping is applied.
        setRotationDegrees((int) Float.parseFloat(bundle.getString("textRotation")));
        // Undo entries from handleTouch carry "8PDnq", so everything below is skipped for them.
        if (!bundle.getBoolean("8PDnq")) {
            if (!z) {
                this.hidden = bundle.getBoolean("objectHidden");
                this.locked = bundle.getBoolean("objectLocked");
            }
            set3dEnabled(bundle.getBoolean("textThreeDEnabled", this.threeDEnabled));
            if (this.threeDEnabled) {
                set3dViewType(bundle.getInt("textThreeDViewType", getThreeDViewType()));
                set3dDepth(bundle.getInt("textThreeDDepth"), bundle.getInt("textThreeDDepthDarken", getThreeDDepthDarken()),
                        getThreeDQuality(), bundle.getBoolean("textThreeDStokeInclude", this.threeDStroke));
                // The V2 string form is preferred. Older bundles give type, start and end ints,
                // and each missing one defaults to the current value.
                String string = bundle.getString("textThreeDDepthGradientFillV2");
                BackgroundGradient backgroundGradient = string == null
                        ? new BackgroundGradient(bundle.getInt("textThreeDDepthGradientFillType", getThreeDDepthGradientFill().type),
                        bundle.getInt("textThreeDDepthGradientFillStart", getThreeDDepthGradientFill().startColor),
                        bundle.getInt("textThreeDDepthGradientFillEnd", getThreeDDepthGradientFill().endColor))
                        : new BackgroundGradient(string);
                int i5 = bundle.getInt("textThreeDDepthFillType", getThreeDDepthFillType());
                int i6 = bundle.getInt("textThreeDDepthColorFill", getThreeDDepthColorFill());
                boolean z2 = bundle.getBoolean("textThreeDDepthColorAutomatic", this.threeDDepthAuto);
                this.threeDDepthFillType = i5;
                this.threeDDepthColor = i6;
                this.threeDDepthGradient = backgroundGradient;
                this.threeDDepthAuto = z2;
                markDirty();
                set3dLighting(bundle.getBoolean("textThreeDLightingEnabled", this.threeDLighting),
                        bundle.getInt("textEmbossLightAngle", getEmbossLightAngle()),
                        bundle.getInt("textThreeDLightingIntensity", getThreeDLightingIntensity()),
                        bundle.getInt("textThreeDLightingShadow", getThreeDLightingShadow()),
                        bundle.getInt("textThreeDLightingSpecularHardness", getThreeDLightingSpecularHardness()));
                // -1 marks a missing angle. Older bundles then derive it from atan2 of the
                // offsets, so offsets of 1 and 1 give 45 degrees.
                int i7 = bundle.getInt("textThreeDObAn", -1);
                set3dObliqueAngle(i7 == -1
                        ? (int) Math.toDegrees(Math.atan2(bundle.getInt("textThreeDOffsetX", 1), bundle.getInt("textThreeDOffsetY", 1)))
                        : i7);
            }
            setPerspectiveEnabled(bundle.getBoolean("textPerEn", this.perspectiveEnabled));
            if (this.perspectiveEnabled) {
                // Points are stored in thousandths, so 1000 reads as 1.0. Each missing coordinate
                // keeps the current value.
                PointF pointF = this.perspectiveP1;
                PointF pointF2 = new PointF(bundle.getInt("textPerP1X", (int) (pointF.x * 1000.0f)) / 1000.0f, bundle.getInt("textPerP1Y", (int) (pointF.y * 1000.0f)) / 1000.0f);
                PointF pointF3 = this.perspectiveP2;
                PointF pointF4 = new PointF(bundle.getInt("textPerP2X", (int) (pointF3.x * 1000.0f)) / 1000.0f, bundle.getInt("textPerP2Y", (int) (pointF3.y * 1000.0f)) / 1000.0f);
                PointF pointF5 = this.perspectiveP3;
                PointF pointF6 = new PointF(bundle.getInt("textPerP3X", (int) (pointF5.x * 1000.0f)) / 1000.0f, bundle.getInt("textPerP3Y", (int) (pointF5.y * 1000.0f)) / 1000.0f);
                PointF pointF7 = this.perspectiveP4;
                setPerspectivePoints(pointF2, pointF4, pointF6, new PointF(bundle.getInt("textPerP4X", (int) (pointF7.x * 1000.0f)) / 1000.0f, bundle.getInt("textPerP4Y", (int) (pointF7.y * 1000.0f)) / 1000.0f));
            }
            setEmboss(bundle.getBoolean("textEmbossEnabled", this.embossEnabled), bundle.getInt("textEmbossLightAngle", getEmbossLightAngle()),
                    bundle.getInt("textEmbossIntensity", getEmbossIntensity()),
                    bundle.getInt("textEmbossAmbient", getEmbossAmbient()),
                    bundle.getInt("textEmbossHardness", getEmbossHardness()),
                    bundle.getInt("textEmbossBevel", getEmbossBevel()));
            setEmbossIncludeStroke(bundle.getBoolean("textEmbossIncludeStroke", this.embossIncludeStroke));
            setTextOpacity(bundle.getInt("textOpacity", getTextOpacity()));
            setTextOpacityShadowInclude(bundle.getBoolean("textOpacityShadowInclude", this.textOpacityShadowInclude));
            // Older bundles carry only a file path. V2 bundles carry a source and crop info, and
            // scale and aspect are then reset before the next two lines read their saved values.
            if (!bundle.getBoolean("textTextureImageSrcV2")) {
                setNewTextureSrc(bundle.getString("textTextureImagePath"));
            } else {
                CropInfo cropInfo = new CropInfo(1, bundle.getBundle("textTextureImageCropInfo"));
                ImageSource imageSource = new ImageSource(bundle.getBundle("textTextureImageSrc"));
                int b = cropInfo.getRotation();
                RectF a2 = cropInfo.getCropRect();
                boolean c2 = cropInfo.isExtraFlag1();
                boolean d2 = cropInfo.isExtraFlag2();
                this.textureSrc = imageSource;
                this.textureCropAngle = b;
                this.textureCrop = a2;
                this.textureFlipH = c2;
                this.textureFlipV = d2;
                this.textureScale = 10;
                this.textureMaintainAspect = false;
                this.textureBitmap = null;
                markDirty();
            }
            setTextureMaintainAspect(bundle.getBoolean("textTextureMaintainAspect", this.textureMaintainAspect));
            setTextureScale(bundle.getInt("textTextureScale", getTextureScale()));
            // Without a color bundle, setColors gets null and keeps the current colors. Missing
            // interval colors read as black.
            Bundle bundle2 = bundle.getBundle("textTextColor");
            ColorSet colorSet;
            if (bundle2 == null) {
                colorSet = null;
            } else {
                colorSet = new ColorSet();
                for (String str : bundle2.keySet()) {
                    if (bundle2.get(str) instanceof Bundle) {
                        BaseBundle bundle3 = bundle2.getBundle(str);
                        SelectionRange selectionRange = new SelectionRange(bundle3.getInt("textsIntervalsStart", 0),
                                bundle3.getInt("textsIntervalsEnd", 0),
                                bundle3.getInt("textsIntervalsColor", Color.BLACK));
                        colorSet.items.add(selectionRange);
                    }
                }
            }
            // setColors switches fillType to 1, and setGradientFill later sets it to 2. The
            // fillType read after both is what finally restores the saved fill.
            setColors(colorSet);
            setFonts(bundleToFonts(bundle.getBundle("textTextFont")));
            setBolds(bundleToIntervals(bundle.getBundle("textBold")));
            setItalics(bundleToIntervals(bundle.getBundle("textItalic")));
            setUnders(bundleToIntervals(bundle.getBundle("textUnder")));
            setLineSpacing(bundle.getInt("textLineSpacing"));
            setSpaceWords(bundle.getBoolean("tLSWrds"));
            setTextAlign(bundle.getInt("textAlignment"));
            setJustify(bundle.getBoolean("textJustify"));
            // A full restore takes the saved string. A style-only restore passes the view's own
            // current string, with the saved string's length as the index.
            if (!z) {
                applyText(bundle.getString("textTextString"), -1, false);
            } else {
                applyText(this.textView.textString, bundle.getString("textTextString").length(), false);
            }
            String string2 = bundle.getString("textBgGradientV2");
            BackgroundGradient backgroundGradient2 = string2 == null
                    ? new BackgroundGradient(bundle.getInt("textBgGradientType"), bundle.getInt("textBgGradientStartColor"),
                    bundle.getInt("textBgGradientEndColor")) : new BackgroundGradient(string2);
            // Left padding scales with the width ratio l; the right, top and bottom paddings use
            // the height ratio k.
            setBackgroundStyle(bundle.getBoolean("textBgEnabled"), bundle.getInt("textBgFillType"), bundle.getInt("textBgColor"), backgroundGradient2,
                    bundle.getInt("textBgPaddingLeft") * l, bundle.getInt("textBgPaddingRight") * k,
                    bundle.getInt("textBgPaddingTop") * k, bundle.getInt("textBgPaddingBottom") * k,
                    bundle.getInt("textBgBorderRadius"));
            String string3 = bundle.getString("textStrokeGradientV2");
            BackgroundGradient backgroundGradient3 = string3 == null
                    ? new BackgroundGradient(bundle.getInt("textStrokeGradientType", getStrokeGradient().type),
                    bundle.getInt("textStrokeGradientStart", getStrokeGradient().startColor),
                    bundle.getInt("textStrokeGradientEnd", getStrokeGradient().endColor)) : new BackgroundGradient(string3);
            boolean z3 = bundle.getBoolean("textThreeDShadowEnabled", this.shadow3dEnabled);
            int i8 = bundle.getInt("textThreeDShadowColor", getShadow_3d_color());
            int i9 = bundle.getInt("textThreeDShadowTransparency", getShadow_3d_transparency());
            int i10 = bundle.getInt("textThreeDShadowBlur", getShadow_3d_radius());
            int i11 = bundle.getInt("textThreeDShadowExpand", getShadow_3d_expand());
            // Assigned directly and rebuilt once through markDirty instead of through the
            // individual setters.
            this.shadow3dEnabled = z3;
            this.shadow3dColor = i8;
            this.shadow3dTransparency = i9;
            this.shadow3dRadius = i10;
            this.shadow3dExpand = i11;
            markDirty();
            setStrokeParams(bundle.getBoolean("textStrokeEnabled", false), Float.valueOf(bundle.getString("textStrokeWidth")),
                    bundle.getInt("textStrokeFillType", getStrokeFillType()),
                    bundle.getInt("textStrokeColor", getStrokeColor()), backgroundGradient3);
            boolean z4 = bundle.getBoolean("textInnerEnabled");
            float floatValue = Float.valueOf(bundle.getString("textInnerRadius"));
            float floatValue2 = Float.valueOf(bundle.getString("textInnerDx"));
            float floatValue3 = Float.valueOf(bundle.getString("textInnerDy"));
            setInnerShadow(floatValue, floatValue2, bundle.getInt("textInnerColor"), z4, floatValue3);
            boolean z5 = bundle.getBoolean("textOuterEnabled");
            boolean z6 = bundle.getBoolean("textOuterGlowEnabled");
            float floatValue4 = Float.valueOf(bundle.getString("textOuterRadius"));
            int i12 = bundle.getInt("textOuterDx");
            int i13 = bundle.getInt("textOuterDy");
            int i14 = bundle.getInt("textOuterColor");
            // The remaining outer shadow values are taken only when it is enabled. outerPad is
            // 2*ceil(radius): 10 gives 20, 2.3 gives 6, and anything below 1 gives 0.
            this.outerShadowEnabled = z5;
            if (z5) {
                this.outerGlowEnabled = z6;
                this.outerRadius = floatValue4;
                this.outerColor = i14;
                this.outerDx = i12;
                this.outerDy = i13;
                this.outerPad = (int) (Math.ceil(floatValue4) * 2.0d);
                if (floatValue4 < 1.0f) {
                    this.outerPad = 0;
                }
            }
            markDirty();
            setTextRotation(bundle.getInt("textRotationX"), bundle.getInt("textRotationY"));
            String string4 = bundle.getString("textTextGradientV2");
            setGradientFill(string4 == null
                    ? new BackgroundGradient(bundle.getInt("textTextGradientType"), bundle.getInt("textTextGradientStartColor"),
                    bundle.getInt("textTextGradientEndColor")) : new BackgroundGradient(string4));
            this.fillType = bundle.getInt("textTextFillType");
            setCurve(bundle.getInt("textTextCurve"));
            boolean z7 = bundle.getBoolean("textReflectionEnabled");
            int i15 = bundle.getInt("textReflectionOffset");
            this.reflectionEnabled = z7;
            this.reflectionOffset = i15;
            markDirty();
            this.bezierMaskEnabled = bundle.getBoolean("B8aw");
            setBezierMaskIn(bundle.getBoolean("r3g9", true));
            setBezierMaskBundle(bundle.getBundle("3EBs"));
            // Forces onDraw to parse the restored mask bundle again.
            this.bezierMaskPath = null;
            setLetterSpacing(bundle.getInt("textLetterSpacing"));
            // Inner text paddings scale with the width ratio.
            setTextPadding((int) (bundle.getInt("ZpG28v", 0) * l), (int) (bundle.getInt("deNYb4", 0) * l));
        }
        // Lifts the suppression and then requests the single layout and redraw that the restore
        // deferred.
        this.suppressInvalidate = false;
        requestLayout();
        this.textView.invalidate();
        markDirty();
        this.textView.requestLayout();
    }

    /**
     * Concatenates the camera's matrix conjugated by a translation to center, so the tilt pivots
     * on the view's center rather than its corner. Callers save and restore the canvas around it.
     */
    public final void applyCamera3d(Canvas canvas, Camera camera) {
        camera.getMatrix(this.cameraMatrix);
        Matrix matrix = this.cameraMatrix;
        PointF pointF = this.center;
        matrix.preTranslate(-pointF.x, -pointF.y);
        this.cameraMatrix.postTranslate(pointF.x, pointF.y);
        canvas.concat(this.cameraMatrix);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Forces anti-aliasing on everything drawn by children.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG, Paint.ANTI_ALIAS_FLAG));
        super.dispatchDraw(canvas);
    }

    /**
     * Decodes font intervals. Each path is tried first as an asset and then as a file, falling
     * back to the default typeface. The path is kept in the FontChoice so toBundle writes it back
     * unchanged. A null bundle gives null.
     */
    public final ColorSet bundleToFonts(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        ColorSet colorSet = new ColorSet();
        for (String str : bundle.keySet()) {
            if (bundle.get(str) instanceof Bundle) {
                BaseBundle bundle2 = bundle.getBundle(str);
                if (bundle2 != null) {
                    int i2 = bundle2.getInt("textsIntervalsStart", 0);
                    int i3 = bundle2.getInt("textsIntervalsEnd", 0);
                    String string = bundle2.getString("textsIntervalsFont");
                    if (string == null) {
                        string = "";
                    }
                    Typeface typeface = Typeface.DEFAULT;
                    try {
                        typeface = Typeface.createFromAsset(getContext().getAssets(), string);
                    } catch (Exception e2) {
                        try {
                            typeface = Typeface.createFromFile(string);
                        } catch (Exception ignored) {
                        }
                    }
                    colorSet.items.add(new SelectionRange(i2, i3, new FontChoice(typeface, string)));
                }
            }
        }
        return colorSet;
    }

    /**
     * Limits a camera tilt for the current 3D mode. rotationLocked gives 0, no 3D leaves it
     * unchanged, view type 3 gives 0 (its depth is a flat offset), type 1 clamps to [-90, 90] (120
     * becomes 90), and other types leave it unchanged.
     */
    public final int clampRotation(int i2) {
        if (this.rotationLocked) {
            return 0;
        }
        if (!this.threeDEnabled) {
            return i2;
        }
        int i3 = this.threeDViewType;
        if (i3 == 3) {
            return 0;
        }
        if (i3 != 1) {
            return i2;
        }
        if (i2 > 90) {
            return 90;
        }
        return i2 < -90 ? -90 : i2;
    }

    public float getBackground_addHorizontalL() {
        return this.paddingLeft;
    }

    public float getBackground_addHorizontalR() {
        return this.paddingRight;
    }

    public float getBackground_addVerticalB() {
        return this.paddingBottom;
    }

    public float getBackground_addVerticalT() {
        return this.paddingTop;
    }

    public int getBackground_border_radius() {
        return this.backgroundRadius;
    }

    public int getBackground_color() {
        return this.backgroundColor;
    }

    public boolean getBackground_enabled() {
        return this.backgroundEnabled;
    }

    public BackgroundGradient getBackground_usedGradient() {
        return this.backgroundGradient;
    }

    public int getBackground_usedType() {
        return this.backgroundFillType;
    }

    /**
     * Handle radius: 45% of the shorter side, capped at handleBaseSize and truncated. For example,
     * height 20 gives 9 when 10 dp is larger than 9 px.
     */
    public int getBigRadius() {
        return (int) Math.min(Math.min(this.height, this.width) * 0.45f, this.handleBaseSize);
    }

    /**
     * Returns a copy, so changes need setBolds. getFonts, by contrast, returns the live set.
     */
    public ColorSet getBolds() {
        return this.textView.bolds.copy();
    }

    /**
     * Unrotated box in the parent's coordinates.
     */
    public RectF getBoundsRect() {
        float x = getX();
        float y = getY();
        return new RectF(x, y, x + this.width, y + this.height);
    }

    public ColorSet getColors() {
        return this.textView.colors.copy();
    }

    public int getCurve() {
        return this.textView.curve;
    }

    public int getEmbossAmbient() {
        return this.embossAmbient;
    }

    public int getEmbossBevel() {
        return this.embossBevel;
    }

    public int getEmbossHardness() {
        return this.embossHardness;
    }

    public int getEmbossIntensity() {
        return this.embossIntensity;
    }

    public int getEmbossLightAngle() {
        return this.embossLightAngle;
    }

    public int getFill_type() {
        return this.fillType;
    }

    public ColorSet getFonts() {
        return this.textView.fonts;
    }

    public BackgroundGradient getGradientFill() {
        return this.gradientFill;
    }

    public int getInPaddingLeft() {
        return this.textView.inPaddingLeft;
    }

    public int getInPaddingRight() {
        return this.textView.inPaddingRight;
    }

    public int getInnerColor() {
        return this.textView.innerColor;
    }

    public int getInnerDx() {
        return (int) this.textView.innerDx;
    }

    public int getInnerDy() {
        return (int) this.textView.innerDy;
    }

    public boolean getInnerEnabled() {
        return this.textView.innerEnabled;
    }

    public int getInnerRadius() {
        return (int) this.textView.innerRadius;
    }

    public ColorSet getItalics() {
        return this.textView.italics.copy();
    }

    public String getLabel() {
        return this.text_label;
    }

    public int getLetterSpacing() {
        return this.textView.getLetterSpace();
    }

    public int getLineSpacing() {
        return this.textView.lineSpacingExtra;
    }

    /**
     * Typeface of the first font range, or null when there are none.
     */
    public Typeface getMainFont() {
        SelectionRange first = this.textView.fonts.first();
        if (first != null) {
            return first.font.typeface;
        }
        return null;
    }

    public boolean getOuterGlowEnabled() {
        return this.outerGlowEnabled;
    }

    public int getOuterShadowColor() {
        return this.outerColor;
    }

    public boolean getOuterShadowEnabled() {
        return this.outerShadowEnabled;
    }

    public int getOuter_shadow_color() {
        return this.outerColor;
    }

    public int getOuter_shadow_dx() {
        return this.outerDx;
    }

    public int getOuter_shadow_dy() {
        return this.outerDy;
    }

    public float getOuter_shadow_radius() {
        return this.outerRadius;
    }

    /**
     * Render scale only in preview mode; on screen it is always 1.
     */
    public float getRenderScaleF() {
        return this.renderScaled ? this.renderScale : 1.0f;
    }

    public int getShadow_3d_color() {
        return this.shadow3dColor;
    }

    public int getShadow_3d_expand() {
        return this.shadow3dExpand;
    }

    public int getShadow_3d_radius() {
        return this.shadow3dRadius;
    }

    public int getShadow_3d_transparency() {
        return this.shadow3dTransparency;
    }

    public int getStrokeColor() {
        return this.textView.strokeColor;
    }

    public boolean getStrokeEnabled() {
        return this.textView.strokeEnabled;
    }

    public int getStrokeFillType() {
        return this.textView.strokeFillType;
    }

    public BackgroundGradient getStrokeGradient() {
        return this.textView.strokeGradient;
    }

    public int getStrokeRadius() {
        return (int) this.textView.strokeWidth;
    }

    public int getTextAlign() {
        return this.textView.getGravity();
    }

    public int getTextAmbientColor() {
        return this.ambientColor;
    }

    public boolean getTextJustify() {
        return this.textView.justify;
    }

    public int getTextOpacity() {
        return this.textOpacity;
    }

    public int getTextRotationX() {
        return this.rotationX;
    }

    public int getTextRotationY() {
        return this.rotationY;
    }

    public float getTextSize() {
        return this.textView.textSizePx;
    }

    public int getTextureScale() {
        return this.textureScale;
    }

    /**
     * Returns a copy; setting a texture goes through the setters.
     */
    public ImageSource getTextureSrc() {
        return this.textureSrc.copy();
    }

    public int getThreeDDepth() {
        return this.threeDDepth;
    }

    public int getThreeDDepthColorFill() {
        return this.threeDDepthColor;
    }

    public int getThreeDDepthDarken() {
        return this.threeDDepthDarken;
    }

    public int getThreeDDepthFillType() {
        return this.threeDDepthFillType;
    }

    public BackgroundGradient getThreeDDepthGradientFill() {
        return this.threeDDepthGradient;
    }

    public int getThreeDLightingIntensity() {
        return this.threeDLightingIntensity;
    }

    public int getThreeDLightingShadow() {
        return this.threeDLightingShadow;
    }

    public int getThreeDLightingSpecularHardness() {
        return this.threeDSpecularHardness;
    }

    public int getThreeDObliqueAngle() {
        return this.threeDObliqueAngle;
    }

    public int getThreeDQuality() {
        return this.threeDQuality;
    }

    public int getThreeDViewType() {
        return this.threeDViewType;
    }

    public ColorSet getUnders() {
        return this.textView.underlines.copy();
    }

    public TextPaint getUsedTextPaint() {
        return this.textView.getPaint();
    }

    /**
     * Clamped to at least 1, so drags are never amplified while zoomed out.
     */
    public float getZoomFactor() {
        ZoomWidget zoomWidget = MainActivity.workArea.zoomWidget;
        return zoomWidget != null ? Math.max(zoomWidget.getZoomFactor(), 1.0f) : 1.0f;
    }

    /**
     * Draws a blurred black rectangle sized shadowWidth + 2*expand by shadowHeight + 2*expand,
     * offset by the blur radius inside a bitmap that has a margin of radius + expand on every
     * side. For example, radius 25, expand 20 px, shadowWidth 200 and height 50 at scale 1 give a
     * 290x140 bitmap with a 240x90 rectangle at (25, 25). The color is applied later by
     * drawShadow3d's color filter.
     */
    public final Bitmap createShadow3dBitmap(float f, int shadowWidth, int shadowHeight) {
        int e2 = (int) FileUtils.dpToPx(this.shadow3dExpand);
        int e3 = (this.shadow3dRadius + ((int) FileUtils.dpToPx(this.shadow3dExpand))) * 2;
        Bitmap createBitmap = Bitmap.createBitmap((int) ((shadowWidth + e3) * f), (int) ((e3 + shadowHeight) * f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        // BlurMaskFilter needs a positive radius, so 0 becomes 0.1.
        float max = Math.max(0.1f, this.shadow3dRadius);
        int i3 = e2 * 2;
        RectF rectF = new RectF(0.0f, 0.0f, shadowWidth + i3, shadowHeight + i3);
        paint.setMaskFilter(new BlurMaskFilter(max, BlurMaskFilter.Blur.NORMAL));
        paint.setColor(Color.BLACK);
        canvas.scale(f, f);
        float radius = this.shadow3dRadius;
        canvas.translate(radius, radius);
        canvas.drawRect(rectF, paint);
        return createBitmap;
    }

    /**
     * Used to split the oblique offset into one step per slice.
     */
    public final PointF dividePoint(int divisor, PointF pointF) {
        float f = divisor;
        return new PointF(pointF.x / f, pointF.y / f);
    }

    @Override
    public final boolean isSelected() {
        return this.handlesVisible;
    }

    /** Draws the blurred 3D shadow lying under the text. */
    public final void drawShadow3d(Canvas canvas, Camera camera, int pin, float scale) {
        // The extra 90 degrees around X lays the shadow flat, and the translation moves it to the
        // base of the glyphs, skipping the empty rows below them.
        Camera camera2 = new Camera();
        camera2.rotateY(clampRotation(this.rotationY));
        camera2.rotateX(clampRotation(this.rotationX) + 90);
        float centerY = this.center.y;
        camera2.translate(0.0f, pin - centerY, centerY - this.bottomInset / scale);
        // Replaces the caller's camera transform with the shadow camera. The caller must have a
        // save open with the camera applied on top, and that state is rebuilt at the end.
        canvas.restore();
        canvas.save();
        applyCamera3d(canvas, camera2);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(this.shadow3dColor, PorterDuff.Mode.SRC_ATOP));
        paint.setAlpha((int) ((this.shadow3dTransparency / 100.0f) * 255.0f));
        if (this.textOpacityShadowInclude) {
            applyOpacity(paint);
        }
        paint.setDither(true);
        paint.setFilterBitmap(true);
        // The same margin as in createShadow3dBitmap, so the blurred edge lands outside the text's
        // width.
        int e2 = this.shadow3dRadius + ((int) FileUtils.dpToPx(this.shadow3dExpand));
        canvas.save();
        canvas.translate(this.leftInset / scale, 0.0f);
        float f1 = -e2;
        // The shadow spans only the columns that contain glyphs (the box width minus the empty
        // side columns) and is as deep as the extrusion.
        canvas.drawBitmap(this.innerShadowBitmap, null, new RectF(f1, f1, (this.width + e2) - ((this.leftInset + this.rightInset) / scale), pin + e2), paint);
        canvas.restore();
        // Pops the shadow camera and applies the regular camera again, leaving the canvas as the
        // caller had it.
        canvas.restore();
        canvas.save();
        applyCamera3d(canvas, camera);
    }

    /**
     * Skipped when not selected, when curved, and in preview mode. Each round handle gets a shadow
     * circle first and turns blue while its gesture is active.
     */
    public final void drawHandles(Canvas canvas) {
        if (!this.handlesVisible || this.curved || this.renderScaled) {
            return;
        }
        canvas.drawCircle(this.topHandleCenter.x, this.topHandleCenter.y, getBigRadius() * 0.7f, this.handleShadowPaint);
        canvas.drawCircle(this.topHandleCenter.x, this.topHandleCenter.y, getBigRadius() * 0.7f, this.touchMode == this.modeMove ? this.activeHandlePaint : this.handlePaint);
        PointF pointF = this.middleHandleCenter;
        canvas.drawCircle(pointF.x, pointF.y, getBigRadius() * 0.7f, this.handleShadowPaint);
        canvas.drawCircle(pointF.x, pointF.y, getBigRadius() * 0.7f, this.touchMode == this.modeResize ? this.activeHandlePaint : this.handlePaint);
        PointF pointF3 = this.bottomHandleCenter;
        // A 120-degree arc from 30 to 150 degrees clockwise from 3 o'clock, so it curves below the
        // bottom handle point. The wider shadow stroke is drawn first, then the white one on top.
        canvas.drawArc(new RectF(pointF3.x - getBigRadius(), pointF3.y - getBigRadius(), pointF3.x + getBigRadius(),
                pointF3.y + getBigRadius()), 30.0f, 120.0f, false, this.rotateArcPaintAlt);
        canvas.drawArc(new RectF(pointF3.x - getBigRadius(), pointF3.y - getBigRadius(), pointF3.x + getBigRadius(),
                pointF3.y + getBigRadius()), 30.0f, 120.0f, false, this.rotateArcPaint);
    }

    /**
     * Mirrors a bitmap vertically and fades it with a DST_IN gradient. Insets are rescaled from
     * textBitmap's height: insets of 10 on a 100 px text bitmap become 14 on a 140 px shadow
     * bitmap. Since the rectangle is drawn through the flip, the result keeps up to 140/255 alpha
     * at the top of the mirrored image and fades to transparent toward its bottom. This needs
     * textBitmap to exist.
     */
    public final Bitmap createReflection(Bitmap bitmap) {
        float height = (float) bitmap.getHeight() / this.textBitmap.getHeight() * this.topInset;
        float height2 = (float) bitmap.getHeight() / this.textBitmap.getHeight() * this.bottomInset;
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.scale(1.0f, -1.0f, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        paint.setShader(new LinearGradient(0.0f, height, 0.0f, bitmap.getHeight() - height2, Color.argb(0, 255, 255, 255),
                Color.argb(140, 255, 255, 255), Shader.TileMode.CLAMP));
        canvas.drawRect(0.0f, height, bitmap.getWidth(), bitmap.getHeight() - height2, paint);
        return createBitmap;
    }

    /**
     * Raising needsRedraw makes the next onDraw rebuild textBitmap and every effect bitmap. Values
     * applied only while compositing (opacity, perspective, background, shadow color) need just
     * invalidate.
     */
    public final void markDirty() {
        this.needsRedraw = true;
        if (!this.suppressInvalidate) {
            invalidate();
        }
    }

    /**
     * Sets up the frame paints (a 1 dp white stroke over a 2 dp dark stroke and a faint fill) and
     * the handle paints. The rotate arc's shadow copies the arc paint and widens it to 4 dp. It
     * then builds the text view with default style state and the new_text string.
     */
    public final void initPaints(Context context) {
        this.strokePaint.setColor(-1);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(FileUtils.dpToPx(1));
        this.shadowPaint.setColor(Color.argb(70, 0, 0, 0));
        this.shadowPaint.setStyle(Paint.Style.STROKE);
        this.shadowPaint.setStrokeWidth(FileUtils.dpToPx(2));
        this.highlightPaint.setColor(Color.argb(40, 255, 255, 255));
        this.handlePaint.setColor(-1);
        this.handleShadowPaint.setColor(Color.argb(60, 0, 0, 0));
        this.handleShadowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.handleShadowPaint.setStrokeWidth(FileUtils.dpToPx(1));
        this.activeHandlePaint.setColor(Color.parseColor("#4db8f3"));
        this.rotateArcPaint.setColor(this.handlePaint.getColor());
        this.rotateArcPaint.setStyle(Paint.Style.STROKE);
        this.rotateArcPaint.setStrokeWidth(FileUtils.dpToPx(3));
        this.rotateArcPaint.setStrokeJoin(Paint.Join.ROUND);
        this.rotateArcPaint.setStrokeCap(Paint.Cap.ROUND);
        this.rotateArcPaintAlt.set(this.rotateArcPaint);
        this.rotateArcPaintAlt.setStrokeWidth(FileUtils.dpToPx(4));
        this.rotateArcPaintAlt.setColor(this.handleShadowPaint.getColor());

        Math.max(MainActivity.workArea.getCanvasHeight(), MainActivity.workArea.getCanvasWidth());
        StyledTextView textView = new StyledTextView(context);
        textView.textureShader = null;
        textView.inPaddingLeft = 0;
        textView.inPaddingRight = 0;
        textView.inPaddingTop = 0;
        textView.inPaddingBottom = 0;
        textView.offsetX = 0;
        textView.offsetY = 0;
        textView.maskCallback = null;
        textView.justify = false;
        textView.fonts = new ColorSet();
        textView.colors = new ColorSet();
        textView.bolds = new ColorSet();
        textView.italics = new ColorSet();
        textView.underlines = new ColorSet();
        textView.layoutPending = false;
        textView.textSizePx = 20.0f;
        textView.maxTextWidth = -1.0d;
        textView.lineSpacingExtra = 0;
        textView.strokeWidth = 4.0f;
        textView.strokeColor = Color.BLACK;
        textView.strokeGradient = new BackgroundGradient();
        textView.strokeFillType = 1;
        textView.gradientBounds = null;
        textView.innerRadius = 3.0f;
        textView.innerDx = 0.0f;
        textView.innerDy = 0.0f;
        textView.innerColor = Color.BLACK;
        textView.curve = 0;
        textView.curveDirty = false;
        textView.curveWidth = 0;
        textView.textString = "";
        textView.measured = false;
        textView.curvePath = null;
        textView.spaceWords = false;
        textView.forceSolidColor = false;
        if (textView.spanCache == null) {
            textView.spanCache = new WeakHashMap<>();
        }
        textView.setMinWidth(1);
        // The default 20 is in sp: at scaledDensity 3 it becomes 60 px.
        textView.setTextSizePx(context.getResources().getDisplayMetrics().scaledDensity * textView.textSizePx);
        String string = textView.getContext().getString(digitalclock.wallplive.dispaod.R.string.new_text);
        textView.replaceText(textView.textString.length(), string);
        // Layer type 1 is LAYER_TYPE_SOFTWARE.
        textView.setLayerType(1, null);
        textView.setIncludeFontPadding(true);
        this.textView = textView;
        textView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        this.textView.setTypeface(Typeface.DEFAULT);
        this.cameraMatrix = new Matrix();
        // Replaces the constructor's anti-aliased paint with a plain one; onDraw turns
        // anti-aliasing back on.
        this.basePaint = new Paint();
    }

    public final PointF negatePoint(PointF pointF) {
        return new PointF(pointF.x * (-1.0f), pointF.y * (-1.0f));
    }

    /**
     * Draws in stages: geometry, perspective and cameras, background, lazy texture, a rebuild of
     * the offscreen bitmaps when dirty, compositing (3D shadow, extrusion, reflection, outer
     * shadow, text), and finally the frame and handles without any transform. The two outer saves
     * are balanced by the two restores at the end.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // A zero size would make Bitmap.createBitmap throw, so both sides are raised to at least
        // 1.
        int width = this.width;
        if (width <= 0) {
            width = 1;
        }
        this.width = width;
        int height = this.height;
        if (height <= 0) {
            height = 1;
        }
        this.height = height;
        this.center.set(width * 0.5f, height * 0.5f);
        // Extrusion depth in pixels, at least 1. It also sets the 3D shadow's height and the
        // number of slices.
        int max = Math.max(1, (int) FileUtils.dpToPx(this.threeDDepth));
        this.topHandleCenter.x = this.width;
        this.topHandleCenter.y = this.height * 0.5f;
        this.bottomHandleCenter.x = this.width * 0.5f;
        this.bottomHandleCenter.y = (getBigRadius() * 0.5f) + this.height;
        this.middleHandleCenter.y = this.height;
        this.basePaint.setAntiAlias(true);
        this.basePaint.setDither(true);
        this.basePaint.setStrokeJoin(Paint.Join.ROUND);
        this.basePaint.setStrokeWidth(1.0f);
        this.basePaint.setStyle(Paint.Style.FILL);
        this.basePaint.setColor(Color.parseColor("#40FFFFFF"));
        this.basePaint.setStyle(Paint.Style.STROKE);
        this.basePaint.setColor(Color.parseColor("#007de3"));
        this.textView.layout(0, 0, this.textView.getPaddingRight() + this.width, this.height);
        canvas.save();
        // Maps the box corners to the normalized points scaled by the size. For example, (0.1,0)
        // (0.9,0) (1,1) (0,1) on 200x100 shrinks the top edge to x 20 to 180.
        if (this.perspectiveEnabled && !this.perspectiveHidden) {
            Matrix matrix = new Matrix();
            float widthF = this.width;
            float heightF = this.height;
            float[] fArr = {0.0f, 0.0f, widthF, 0.0f, widthF, heightF, 0.0f, heightF};
            PointF p1 = this.perspectiveP1;
            PointF p2 = this.perspectiveP2;
            PointF p3 = this.perspectiveP3;
            PointF p4 = this.perspectiveP4;
            matrix.setPolyToPoly(fArr, 0, new float[]{p1.x * widthF, p1.y * heightF, p2.x * widthF, p2.y * heightF,
                    p3.x * widthF, p3.y * heightF, p4.x * widthF, p4.y * heightF}, 0, 4);
            canvas.concat(matrix);
        }
        // camera holds the tilt for the front face. camera2 holds the same tilt pushed back by the
        // depth, for the background and the extrusion slices.
        Camera camera = new Camera();
        camera.rotateY(clampRotation(this.rotationY));
        camera.rotateX(clampRotation(this.rotationX));
        Camera camera2 = new Camera();
        camera2.rotateY(clampRotation(this.rotationY));
        camera2.rotateX(clampRotation(this.rotationX));
        float depth = max;
        camera2.translate(0.0f, 0.0f, depth);
        canvas.save();
        applyCamera3d(canvas, camera);
        // Solid and gradient backgrounds take the text opacity only when fully opaque. The default
        // color has alpha 180, so it keeps its own transparency.
        if (this.backgroundEnabled && !this.hidden) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setDither(true);
            paint.setStyle(Paint.Style.FILL);
            RectF rectF = new RectF(-this.paddingLeft, -this.paddingTop, this.width + this.paddingRight, this.height + this.paddingBottom);
            int i4 = this.backgroundFillType;
            if (i4 == 1) {
                paint.setColor(this.backgroundColor);
                if (Color.alpha(this.backgroundColor) == 255) {
                    applyOpacity(paint);
                }
            } else if (i4 == 2) {
                paint.setShader(this.backgroundGradient.createShader(rectF));
                int[] iArr = this.backgroundGradient.colors;
                int length = iArr.length;
                int i5 = 0;
                while (true) {
                    if (i5 >= length) {
                        // only fully opaque gradients take the text opacity
                        applyOpacity(paint);
                        break;
                    } else if (Color.alpha(iArr[i5]) != 255) {
                        break;
                    } else {
                        i5++;
                    }
                }
            }
            // With 3D on, the background sits at the back plane, after which the front camera is
            // applied again.
            if (this.threeDEnabled) {
                canvas.restore();
                canvas.save();
                applyCamera3d(canvas, camera2);
            }
            float radius = this.backgroundRadius;
            canvas.drawRoundRect(rectF, radius, radius, paint);
            if (this.threeDEnabled) {
                canvas.restore();
                canvas.save();
                applyCamera3d(canvas, camera);
            }
        }
        // Loads the texture while it is missing. Only sources of type 1 are read from a file. A
        // failure leaves it null, so loading is tried again on the next draw.
        if (this.textureSrc.isValid() && this.textureBitmap == null) {
            ImageSource source = this.textureSrc;
            if (source.type == 1) {
                try {
                    int[] size = FileUtils.getImageSize(source.path);
                    size[0] = (int) (size[0] * (this.renderScaled ? this.textureCrop.width() / 100.0f : 1.0f));
                    int scaledHeight = size[1] = (int) (size[1] * (this.renderScaled ? this.textureCrop.height() / 100.0f : 1.0f));
                    String str = this.textureSrc.path;
                    FileUtils.calculateSampleSize(size[0], scaledHeight, (int) (this.width * getRenderScaleF()), (int) (this.height * getRenderScaleF()));
                    this.textureBitmap = FileUtils.createTexture(FileUtils.decodeFile(str), this.textureCrop, this.textureCropAngle, this.textureFlipH, this.textureFlipV);
                } catch (Exception unused) {
                    this.textureBitmap = null;
                }
            }
        }
        // Fits the texture to the box and then applies textureScale. For example, a 400x200 image
        // on a 200x100 box gives 0.5 on both axes, and scale 20 then brings it back to 1.0.
        if (this.textureBitmap != null && this.textureSrc.isValid()) {
            Shader.TileMode tileMode = Shader.TileMode.REPEAT;
            BitmapShader bitmapShader = new BitmapShader(this.textureBitmap, tileMode, tileMode);
            Matrix matrix2 = new Matrix();
            float width2 = (float) this.width / this.textureBitmap.getWidth();
            float height2 = (float) this.height / this.textureBitmap.getHeight();
            if (this.textureMaintainAspect) {
                matrix2.preScale(width2, height2);
            } else {
                matrix2.preScale(Math.min(width2, height2), Math.min(width2, height2));
            }
            float f = this.textureScale / 10.0f;
            matrix2.postScale(f, f);
            bitmapShader.setLocalMatrix(matrix2);
            this.textView.setTextureShader(bitmapShader);
        } else {
            this.textView.setTextureShader(null);
        }

        // Rebuilds when dirty, but not during a move drag, which reuses the cached bitmaps.
        // Preview mode always rebuilds.
        if (this.needsRedraw && this.touchMode != this.modeScale || this.renderScaled) {
            this.textBitmap = Bitmap.createBitmap((int) (getRenderScaleF() * this.width), (int) (getRenderScaleF() * this.height), Bitmap.Config.ARGB_8888);
            this.textCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            this.textCanvas.setBitmap(this.textBitmap);
            this.textCanvas.save();
            this.textCanvas.scale(getRenderScaleF(), getRenderScaleF());
            this.basePaint.setFilterBitmap(true);
            this.basePaint.setDither(true);
            // Emboss applies to the first render only; it is replaced for the depth render and
            // cleared at the end.
            this.textView.setMaskFilter(getCurrEmbossEffect());
            this.textView.setIncludeEmbossInStroke(this.embossIncludeStroke);
            this.textView.gradientBounds = null;
            // A gradient fill needs the color spans removed so the shader shows through.
            if (this.fillType == 2) {
                this.textView.clearColorSpans();
            }
            this.textView.maskCallback = null;
            // Parses the mask once from its bundle: "BcR2" gives the bounds and every other key
            // gives a path. A CLEAR paint is passed to the text view's mask callback.
            if (this.bezierMaskEnabled) {
                if (this.bezierMaskPath == null) {
                    Bundle bundle = this.bezierMaskBundle;
                    if (bundle != null && bundle.getStringArrayList("BcR2") != null) {
                        this.bezierMaskPath = new ArrayList<>();
                        for (String str2 : this.bezierMaskBundle.keySet()) {
                            ArrayList<String> stringArrayList = this.bezierMaskBundle.getStringArrayList(str2);
                            if ("BcR2".equals(str2)) {
                                this.bezierBounds = FileUtils.parseRect(stringArrayList);
                                continue;
                            }
                            this.bezierMaskPath.add(BezierEditor.parsePath(stringArrayList));
                        }
                    }
                }
                if (this.bezierMaskPath != null) {
                    RectF rectF2 = this.bezierBounds;
                    if (rectF2 != null && rectF2.left < rectF2.right && rectF2.top < rectF2.bottom) {
                        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
                        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                        this.textView.maskCallback = new DialogCallback(7, this, paint2);
                    }
                }
            }
            this.textView.draw(this.textCanvas);
            Bitmap bitmap = this.textBitmap;
            // Measures the empty rows only when a gradient fill, a gradient depth, a gradient
            // stroke, a reflection or the 3D shadow uses them; otherwise the earlier insets
            // remain. For example, glyphs on rows 12 to 87 of a 100-row bitmap give 12 and 12. A
            // fully transparent bitmap gives 0 for both.
            if (bitmap != null && (this.fillType == 2 || (this.threeDEnabled && this.threeDDepthFillType == 2)
                    || (this.textView.strokeEnabled && this.textView.strokeFillType == 2) || this.reflectionEnabled || this.shadow3dEnabled)) {
                // Measure the empty rows above and below the drawn text.
                int width3 = bitmap.getWidth();
                int height3 = bitmap.getHeight();
                int[] iArr2 = new int[width3];
                int firstRow = 0;
                findTop:
                for (int row = 0; row < height3; row++) {
                    bitmap.getPixels(iArr2, 0, width3, 0, row, width3, 1);
                    for (int col = 0; col < width3; col++) {
                        if (Color.alpha(iArr2[col]) != 0) {
                            firstRow = row;
                            break findTop;
                        }
                    }
                }
                this.topInset = firstRow;
                Bitmap bitmap2 = this.textBitmap;
                int width4 = bitmap2.getWidth();
                int height4 = bitmap2.getHeight();
                int[] iArr3 = new int[width4];
                int emptyBelow = 0;
                findBottom:
                for (int row = height4 - 1; row >= 0; row--) {
                    bitmap2.getPixels(iArr3, 0, width4, 0, row, width4, 1);
                    for (int col = 0; col < width4; col++) {
                        if (Color.alpha(iArr3[col]) != 0) {
                            emptyBelow = height4 - (row + 1);
                            break findBottom;
                        }
                    }
                }
                this.bottomInset = emptyBelow;
            }
            Rect rect2 = new Rect(0, 0, this.width, this.height);
            // Gradients span the glyph area: the width inside the text view's horizontal padding,
            // and the height between the insets converted back to view units.
            if (this.textBitmap != null && (this.fillType == 2 || (this.threeDEnabled && this.threeDDepthFillType == 2)
                    || (this.textView.strokeEnabled && this.textView.strokeFillType == 2))) {
                rect2 = new Rect(this.textView.getPaddingLeft(), (int) (this.topInset / getRenderScaleF()),
                        (int) (this.textBitmap.getWidth() / getRenderScaleF()) - this.textView.getPaddingRight(),
                        (int) ((this.textBitmap.getHeight() - this.bottomInset) / getRenderScaleF()));
                if (this.fillType == 2 || this.textView.strokeFillType == 2) {
                    if (this.fillType == 2) {
                        StyledTextView textView2 = this.textView;
                        ((SpannableString) textView2.getText()).setSpan(new ForegroundColorSpan(Color.BLACK), 0, textView2.getTextLength(), 33);
                        this.textView.getPaint().setShader(this.gradientFill.createBoundsShader(rect2));
                    }
                    StyledTextView textView3 = this.textView;
                    if (textView3.strokeFillType == 2) {
                        textView3.gradientBounds = new Rect(rect2.left, rect2.top, rect2.right, rect2.bottom);
                    }
                    // Clears the first render and draws again so the shaders use the measured
                    // bounds.
                    this.textCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    this.textView.draw(this.textCanvas);
                }
            }
            this.textView.setIncludeEmbossInStroke(true);
            try {
                this.textCanvas.restore();
            } catch (IllegalStateException ignored) {
            }
            // Renders the text again into bitmap3d with the lighting filter, optionally without
            // the stroke. Unless automatic, it uses the depth color or gradient. Afterwards the
            // stroke flag and the color spans are put back, and the solid color is put back only
            // for fillType 1.
            if (this.threeDEnabled) {
                this.bitmap3d = Bitmap.createBitmap((int) (getRenderScaleF() * this.width), (int) (getRenderScaleF() * this.height), Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas(this.bitmap3d);
                canvas2.scale(getRenderScaleF(), getRenderScaleF());
                canvas2.drawColor(0, PorterDuff.Mode.CLEAR);
                int color3 = this.textView.getPaint().getColor();
                boolean strokeEnabled = getStrokeEnabled();
                if (!this.threeDStroke) {
                    this.textView.strokeEnabled = false;
                }
                this.textView.setMaskFilter(getCurr3DEmbossEffect());
                if (!this.threeDDepthAuto) {
                    this.textView.clearColorSpans();
                    this.textView.setTextureShader(null);
                    if (this.threeDDepthFillType == 1) {
                        StyledTextView textView4 = this.textView;
                        textView4.forceSolidColor = true;
                        textView4.getPaint().setShader(null);
                        this.textView.setTextColor(this.threeDDepthColor);
                        this.textView.getPaint().setColor(this.threeDDepthColor);
                    } else if (this.threeDDepthFillType == 2) {
                        this.textView.getPaint().setShader(this.threeDDepthGradient.createBoundsShader(rect2));
                    }
                }
                this.textView.draw(canvas2);
                StyledTextView textView5 = this.textView;
                textView5.forceSolidColor = false;
                if (this.fillType == 1) {
                    this.fillType = 1;
                    textView5.getPaint().setShader(null);
                    this.textView.setTextColor(color3);
                    this.textView.getPaint().setColor(color3);
                }
                this.textView.strokeEnabled = strokeEnabled;
                this.textView.restoreColorSpans();
                Bitmap source3d = this.bitmap3d;
                // Softens the slice's edges: an inner blur of its alpha forms a mask, and SRC_IN
                // then paints the slice colors through that mask.
                Bitmap createBitmap = Bitmap.createBitmap(source3d.getWidth(), source3d.getHeight(), Bitmap.Config.ARGB_8888);
                Paint paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint3.setAntiAlias(true);
                paint3.setDither(true);
                Canvas canvas3 = new Canvas();
                canvas3.setBitmap(createBitmap);
                paint3.setMaskFilter(new BlurMaskFilter(2.0f, BlurMaskFilter.Blur.INNER));
                canvas3.drawBitmap(source3d.extractAlpha(), 0.0f, 0.0f, paint3);
                paint3.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas3.drawBitmap(source3d, 0.0f, 0.0f, paint3);
                this.bitmap3d = createBitmap;
            }
            this.textView.maskCallback = null;
            if (this.outerShadowEnabled) {
                this.outerShadowBitmap = createOuterGlow(this.textBitmap, getRenderScaleF());
            }
            // The 3D shadow needs the width taken up by glyphs. For example, width 200 with empty
            // columns of 10 and 14 at scale 1 gives 176.
            if (this.shadow3dEnabled) {
                // Measure the empty columns left and right of the drawn text.
                Bitmap bitmap3 = this.textBitmap;
                int width5 = bitmap3.getWidth();
                int height5 = bitmap3.getHeight();
                int[] iArr4 = new int[height5];
                int firstCol = -1;
                findLeft:
                for (int col = 0; col < width5; col++) {
                    bitmap3.getPixels(iArr4, 0, 1, col, 0, 1, height5);
                    for (int row = 0; row < height5; row++) {
                        if (Color.alpha(iArr4[row]) != 0) {
                            firstCol = col;
                            break findLeft;
                        }
                    }
                }
                this.leftInset = firstCol;
                Bitmap bitmap4 = this.textBitmap;
                int width6 = bitmap4.getWidth();
                int height6 = bitmap4.getHeight();
                int[] iArr5 = new int[height6];
                int emptyRight = -1;
                findRight:
                for (int col = width6 - 1; col >= 0; col--) {
                    bitmap4.getPixels(iArr5, 0, 1, col, 0, 1, height6);
                    for (int row = 0; row < height6; row++) {
                        if (Color.alpha(iArr5[row]) != 0) {
                            emptyRight = width6 - (col + 1);
                            break findRight;
                        }
                    }
                }
                this.rightInset = emptyRight;
                int shadowWidth = (int) (this.width - (this.leftInset + emptyRight) / getRenderScaleF());
                this.innerShadowBitmap = createShadow3dBitmap(getRenderScaleF(), shadowWidth, max);
            }
            if (this.reflectionEnabled) {
                this.reflectionBitmap = createReflection(this.textBitmap);
                if (this.outerShadowEnabled) {
                    this.reflectionOuterBitmap = createReflection(this.outerShadowBitmap);
                }
            }
            this.textView.setMaskFilter(null);
            this.needsRedraw = false;
        }
        // Hidden text still reaches the final restores and the frame, but nothing of the text is
        // drawn.
        if (!this.hidden) {
            if (this.shadow3dEnabled) {
                drawShadow3d(canvas, camera, max, getRenderScaleF());
            }
            if (this.threeDEnabled) {
                Paint paint4 = new Paint();
                paint4.setAntiAlias(true);
                paint4.setDither(true);
                paint4.setFilterBitmap(true);
                applyOpacity(paint4);
                // The darken overlay has alpha darken/100*220, so 30 gives 66. The number of
                // slices is the depth divided by the 1/quality step: 50 px at quality 2 gives 100.
                paint4.setColorFilter(new PorterDuffColorFilter(Color.argb((int) ((this.threeDDepthDarken / 100.0f) * 220.0f), 0, 0, 0), PorterDuff.Mode.SRC_ATOP));
                float f2 = 1.0f / Math.max(this.threeDQuality, 1);
                int ceil = (int) Math.ceil(depth / f2);
                Rect rect4 = new Rect(0, 0, this.bitmap3d.getWidth(), this.bitmap3d.getHeight());
                Rect rect5 = new Rect(0, 0, this.width, this.height);
                int viewType = this.threeDViewType;
                if (viewType == 1) {
                    // Pops the camera save so each slice applies camera2 on a clean canvas. The
                    // outer shadow goes at the back plane. Each step moves camera2 closer by one
                    // step, because Camera.translate accumulates. The final save and camera apply
                    // rebuild the state that the end-of-draw restores expect.
                    canvas.restore();
                    if (this.outerShadowEnabled) {
                        canvas.save();
                        applyCamera3d(canvas, camera2);
                        Paint paint5 = new Paint();
                        paint5.setColorFilter(new PorterDuffColorFilter(toOpaqueColor(this.outerColor), PorterDuff.Mode.SRC_ATOP));
                        paint5.setFilterBitmap(true);
                        paint5.setDither(true);
                        paint5.setAlpha(Color.alpha(this.outerColor));
                        if (this.textOpacityShadowInclude) {
                            applyOpacity(paint5);
                        }
                        canvas.save();
                        canvas.translate(this.outerDx, this.outerDy);
                        Bitmap bitmap5 = this.outerShadowBitmap;
                        int i18 = this.outerPad;
                        canvas.drawBitmap(bitmap5, new Rect(0, 0, bitmap5.getWidth(), this.outerShadowBitmap.getHeight()), new Rect(-i18, -i18, this.width + i18, this.height + i18), paint5);
                        canvas.restore();
                        canvas.restore();
                    }
                    // Stack copies of the text along the depth axis.
                    for (int i19 = 0; i19 < ceil; i19++) {
                        canvas.save();
                        camera2.translate(0.0f, 0.0f, f2 * (-1.0f));
                        applyCamera3d(canvas, camera2);
                        canvas.drawBitmap(this.bitmap3d, rect4, rect5, paint4);
                        canvas.restore();
                    }
                    canvas.save();
                    applyCamera3d(canvas, camera);
                } else if (viewType == 3) {
                    canvas.save();
                    PointF pointF = new PointF((float) Math.cos(Math.toRadians(this.threeDObliqueAngle)) * depth,
                            (float) Math.sin(Math.toRadians(this.threeDObliqueAngle)) * (-1.0f) * depth);
                    PointF pointF2 = negatePoint(dividePoint(ceil, pointF));
                    canvas.translate(pointF.x, pointF.y);
                    if (this.outerShadowEnabled) {
                        Paint paint6 = new Paint();
                        paint6.setColorFilter(new PorterDuffColorFilter(toOpaqueColor(this.outerColor), PorterDuff.Mode.SRC_ATOP));
                        paint6.setFilterBitmap(true);
                        paint6.setAlpha(Color.alpha(this.outerColor));
                        if (this.textOpacityShadowInclude) {
                            applyOpacity(paint6);
                        }
                        paint6.setDither(true);
                        canvas.save();
                        canvas.translate(this.outerDx, this.outerDy);
                        Bitmap bitmap6 = this.outerShadowBitmap;
                        int i20 = this.outerPad;
                        canvas.drawBitmap(bitmap6, new Rect(0, 0, bitmap6.getWidth(), this.outerShadowBitmap.getHeight()), new Rect(-i20, -i20, this.width + i20, this.height + i20), paint6);
                        canvas.restore();
                    }
                    for (int i21 = 0; i21 < ceil; i21++) {
                        canvas.translate(pointF2.x, pointF2.y);
                        canvas.drawBitmap(this.bitmap3d, null, rect5, paint4);
                    }
                    canvas.restore();
                }
            }
            // Without 3D, the reflected outer shadow is drawn at the reflection's position. The
            // outer shadow itself is drawn further on only when 3D is off, because the 3D branches
            // draw it themselves.
            if (this.reflectionEnabled && !this.threeDEnabled) {
                canvas.save();
                canvas.translate(0.0f, (this.textBitmap.getHeight() - (this.bottomInset * 2)) / getRenderScaleF() + this.reflectionOffset);
                if (this.outerShadowEnabled) {
                    Paint paint7 = new Paint();
                    paint7.setColorFilter(new PorterDuffColorFilter(toOpaqueColor(this.outerColor), PorterDuff.Mode.SRC_ATOP));
                    paint7.setFilterBitmap(true);
                    paint7.setDither(true);
                    paint7.setAlpha(Color.alpha(this.outerColor));
                    if (this.textOpacityShadowInclude) {
                        applyOpacity(paint7);
                    }
                    canvas.save();
                    canvas.translate(this.outerDx, this.outerDy);
                    Bitmap bitmap7 = this.reflectionOuterBitmap;
                    int i22 = this.outerPad;
                    canvas.drawBitmap(bitmap7, new Rect(0, 0, this.outerShadowBitmap.getWidth(), this.outerShadowBitmap.getHeight()), new Rect(-i22, -i22, this.width + i22, this.height + i22), paint7);
                    canvas.restore();
                }
                canvas.restore();
            }
            this.basePaint.setColorFilter(null);
            this.basePaint.setXfermode(null);
            this.basePaint.setFilterBitmap(true);
            if (this.outerShadowEnabled && !this.threeDEnabled) {
                Paint paint8 = new Paint();
                paint8.setColorFilter(new PorterDuffColorFilter(toOpaqueColor(this.outerColor), PorterDuff.Mode.SRC_ATOP));
                paint8.setAlpha(Color.alpha(this.outerColor));
                paint8.setFilterBitmap(true);
                paint8.setDither(true);
                if (this.textOpacityShadowInclude) {
                    applyOpacity(paint8);
                }
                canvas.save();
                canvas.translate(this.outerDx, this.outerDy);
                Bitmap bitmap8 = this.outerShadowBitmap;
                int i23 = this.outerPad;
                canvas.drawBitmap(bitmap8, new Rect(0, 0, bitmap8.getWidth(), this.outerShadowBitmap.getHeight()), new Rect(-i23, -i23, this.width + i23, this.height + i23), paint8);
                canvas.restore();
            }
            // Moves the mirrored copy so its glyph edge meets the original's bottom glyph edge:
            // the mirror has bottomInset empty rows at its top, so the shift is height -
            // 2*bottomInset. For example, 100 and 12 give 76, plus reflectionOffset.
            if (this.reflectionEnabled) {
                canvas.save();
                canvas.translate(0.0f, (this.textBitmap.getHeight() - (this.bottomInset * 2)) / getRenderScaleF() + this.reflectionOffset);
                this.basePaint.setFilterBitmap(true);
                this.basePaint.setDither(true);
                applyOpacity(this.basePaint);
                canvas.drawBitmap(this.reflectionBitmap, new Rect(0, 0, this.textBitmap.getWidth(), this.textBitmap.getHeight()), new Rect(0, 0, this.width, this.height), this.basePaint);
                this.basePaint.setAlpha(255);
                canvas.restore();
            }
            this.basePaint.setFilterBitmap(true);
            this.basePaint.setDither(true);
            this.basePaint.setAntiAlias(true);
            // Draws the text last, above every effect, and then resets the shared paint's alpha.
            applyOpacity(this.basePaint);
            canvas.drawBitmap(this.textBitmap, null, new Rect(0, 0, this.width, this.height), this.basePaint);
            this.basePaint.setAlpha(255);
        }
        // Balances the outer and camera saves. The frame and handles after this line are drawn in
        // the plain local box.
        canvas.restore();
        canvas.restore();
        if (this.handlesVisible && !this.renderScaled) {
            canvas.drawRect(0.0f, 0.0f, this.width, this.height, this.highlightPaint);
            canvas.drawRect(0.0f, 0.0f, this.width, this.height, this.shadowPaint);
            canvas.drawRect(0.0f, 0.0f, this.width, this.height, this.strokePaint);
        }
        drawHandles(canvas);
    }

    /**
     * Ignores the parent's constraints and takes the text view's unconstrained size. The pivot
     * goes to the center so setRotation turns around it.
     */
    @Override
    public final void onMeasure(int i, int i2) {
        this.textView.measure(0, 0);
        this.width = this.textView.getMeasuredWidth();
        int measuredHeight = this.height = this.textView.getMeasuredHeight();
        setMeasuredDimension(this.width, measuredHeight);
        setPivotX(this.width / 2.0f);
        setPivotY(this.height / 2.0f);
    }

    public final void setTextRotation(int i, int i2) {
        this.rotationX = i;
        this.rotationY = i2;
        markDirty();
    }

    /**
     * Normalizes the angle into -180 to 180 after flooring: 270.6 gives -90 and -190 gives 170.
     * With snapping allowed, an angle within 3 degrees of one of the first five snap angles jumps
     * to it. rotationSnapOff makes the view turn by 0 while rotation keeps the angle.
     */
    public final void setRotationAngle(float f, boolean allowSnap) {
        SecureRandom random = FileUtils.random;
        int angle = ((int) Math.floor(f) % 360 + 360) % 360;
        if (angle > 180) {
            angle -= 360;
        }
        this.rotation = angle;
        int applied = 0;
        if (allowSnap) {
            int[] snapAngles = BaseShapeView.snapAngles;
            for (int i2 = 0; i2 < 5; i2++) {
                int snap = snapAngles[i2];
                if (Math.abs(angle - snap) <= 3) {
                    angle = snap;
                    break;
                }
            }
        }
        this.rotation = angle;
        if (!this.rotationSnapOff) {
            applied = angle;
        }
        this.rotation = applied;
        setRotation(applied);
        this.rotation = angle;
    }

    @Override
    public final void requestLayout() {
        if (!this.suppressInvalidate) {
            super.requestLayout();
        }
    }

    /**
     * Used for restored values, so it never snaps.
     */
    public final void setRotationDegrees(int i) {
        setRotationAngle(i, false);
    }

    public void set3dEnabled(boolean z) {
        this.threeDEnabled = z;
        markDirty();
    }

    public void set3dObliqueAngle(int i) {
        this.threeDObliqueAngle = i;
        markDirty();
    }

    public void set3dViewType(int i2) {
        this.threeDViewType = i2;
        markDirty();
    }

    public void setAmbient(boolean z) {
        this.showInAmbient = z;
    }

    public void setAmbientUpdateColor(boolean z) {
        this.ambientColorUpdate = z;
    }

    /**
     * Takes effect in onDraw only while bezierMaskPath is null, as applyBundle arranges.
     */
    public void setBezierMaskBundle(Bundle bundle) {
        this.bezierMaskBundle = bundle;
    }

    public void setBezierMaskEnabled(boolean z) {
        if (this.bezierMaskEnabled != z) {
            this.bezierMaskEnabled = z;
            markDirty();
        }
    }

    public void setBezierMaskIn(boolean z) {
        if (this.bezierMaskIn != z) {
            this.bezierMaskIn = z;
            markDirty();
        }
    }

    /**
     * The mask bounds become the view's current box in parent coordinates.
     */
    public void setBezierMaskPath(ArrayList<Path> arrayList) {
        this.bezierMaskPath = arrayList;
        this.bezierBounds.set(getX(), getY(), getX() + this.width, getY() + this.height);
        markDirty();
    }

    /**
     * A null set is ignored. Nothing is redrawn here; refreshLayout rebuilds the spans afterwards.
     */
    public void setBolds(ColorSet colorSet) {
        if (colorSet != null) {
            this.textView.bolds = colorSet;
        }
    }

    public void setColorFill(int i) {
        setColorRange(i, 0, this.textView.getTextLength());
    }

    /**
     * A non-null set switches back to solid fill and drops the gradient shader.
     */
    public void setColors(ColorSet colorSet) {
        if (colorSet != null) {
            this.fillType = 1;
            this.textView.getPaint().setShader(null);
            this.textView.colors = colorSet;
        }
    }

    /**
     * Any non-zero curve marks the text as curved, which hides the handles and disables width and
     * size dragging.
     */
    public void setCurve(int i) {
        this.curved = i != 0;
        this.textView.setCurve(i);
        markDirty();
        requestLayout();
    }

    public void setEmbossIncludeStroke(boolean z) {
        this.embossIncludeStroke = z;
        markDirty();
    }

    public void setFill_type(int i) {
        this.fillType = i;
    }

    public void setFonts(ColorSet colorSet) {
        if (colorSet != null) {
            this.textView.fonts = colorSet;
        }
    }

    /**
     * Stores a copy and switches to gradient fill.
     */
    public void setGradientFill(BackgroundGradient backgroundGradient) {
        this.fillType = 2;
        this.gradientFill = backgroundGradient != null ? backgroundGradient.copy() : null;
        markDirty();
    }

    /**
     * Only invalidates, because hidden is checked while compositing.
     */
    public void setHidden(boolean z) {
        boolean z2 = this.hidden;
        this.hidden = z;
        if (z2 != z) {
            invalidate();
        }
    }

    public void setItalics(ColorSet colorSet) {
        if (colorSet != null) {
            this.textView.italics = colorSet;
        }
    }

    public void setJustify(boolean z) {
        this.textView.setJustifyAlign(z);
        requestLayout();
        markDirty();
    }

    public void setLabel(String str) {
        this.text_label = str;
    }

    /** After a change of the styles: the spans are built again and the layer is redrawn. */
    public final void refreshLayout() {
        this.textView.applyColorSpans();
        requestLayout();
        markDirty();
    }

    public void setRotationListener(RotationListener listener) {
        this.rotationListener = listener;
    }

    public void setSizeListener(TextSizeListener listener) {
        this.sizeListener = listener;
    }

    public void setLayersListener(Layer layer) {
        this.layersListener = layer;
    }

    public void setLetterSpacing(int i) {
        this.textView.setLetterSpace(i);
        markDirty();
        requestLayout();
    }

    public void setLineSpacing(int i) {
        this.textView.setLineSpacing(i, 1.0f);
        this.textView.lineSpacingExtra = i;
        requestLayout();
        markDirty();
    }

    public void setLocked(boolean z) {
        boolean z2 = this.hidden;
        this.locked = z;
        if (z2 != z) {
            invalidate();
        }
    }

    /**
     * 0 or less removes the limit. Otherwise the width is at least the text size plus the
     * horizontal padding: 10 with size 40 and padding 8 gives 48.
     */
    public void setMax(float f) {
        StyledTextView textView = this.textView;
        textView.maxTextWidth = f;
        float f2;
        if (f <= 0.0f) {
            textView.maxTextWidth = -1.0d;
            f2 = (float) Integer.MAX_VALUE;
        } else {
            int paddingRight = textView.getPaddingRight();
            float padding = this.textView.getPaddingLeft() + paddingRight;
            f2 = Math.max(f, getTextSize() + padding);
        }
        this.textView.setMaxWidth((int) f2);
        markDirty();
        requestLayout();
    }

    /**
     * A null or empty path gives an empty source. The cached bitmap is cleared so onDraw loads the
     * new image.
     */
    @Deprecated
    public void setNewTextureSrc(String str) {
        if (str != null && !str.isEmpty()) {
            this.textureSrc = new ImageSource(str);
        } else {
            this.textureSrc = new ImageSource();
        }
        this.textureBitmap = null;
        markDirty();
    }

    public void setNormal(boolean z) {
        this.showInNormal = z;
    }

    /**
     * The shadow color is applied as a filter while compositing, so no rebuild is needed.
     */
    public void setOuterShadowColor(int i) {
        this.outerColor = i;
        invalidate();
    }

    public void setPerspectiveEnabled(boolean z) {
        this.perspectiveEnabled = z;
        invalidate();
    }

    public void setShadow_3d_color(int i) {
        this.shadow3dColor = i;
        invalidate();
    }

    public void setShadow_3d_enabled(boolean z) {
        this.shadow3dEnabled = z;
        markDirty();
    }

    public void setShadow_3d_expand(int i) {
        this.shadow3dExpand = i;
        markDirty();
    }

    public void setShadow_3d_radius(int i) {
        this.shadow3dRadius = i;
        markDirty();
    }

    public void setShadow_3d_transparency(int i) {
        this.shadow3dTransparency = i;
        invalidate();
    }

    public void setSpaceWords(boolean z) {
        this.textView.setWordSpacing(z);
        markDirty();
        requestLayout();
    }

    public void setTextAlign(int i) {
        this.textView.setGravity(i);
        requestLayout();
        markDirty();
    }

    public void setTextAmbientColor(int i) {
        this.ambientColor = i;
    }

    /**
     * Opacity is applied as paint alpha while compositing, so invalidating is enough.
     */
    public void setTextOpacity(int i) {
        this.textOpacity = i;
        invalidate();
    }

    public void setTextOpacityShadowInclude(boolean z) {
        this.textOpacityShadowInclude = z;
        invalidate();
    }

    /**
     * Sizes of 0 or less become 1 px.
     */
    public void setTextSize(float f) {
        float size = f <= 0.0f ? 1.0f : f;
        this.textView.setTextSizePx(size);
        requestLayout();
        markDirty();
    }

    public void setTextureMaintainAspect(boolean z) {
        this.textureMaintainAspect = z;
        markDirty();
    }

    public void setTextureScale(int i) {
        this.textureScale = i;
        markDirty();
    }

    public void setTint(boolean z) {
        this.tint = z;
    }

    public void setTouchEventListener(LayerHost layerHost) {
        this.touchListener = layerHost;
    }

    public void setUnders(ColorSet colorSet) {
        if (colorSet != null) {
            this.textView.underlines = colorSet;
        }
    }

    /**
     * Writes the whole layer state for applyBundle. The container size is saved so positions scale
     * on load. Floats go in as strings, perspective points as thousandths, and gradients in their
     * serialized V2 form. The texture is always written in the V2 form.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("text_label", getLabel());
        bundle.putBoolean("text_tint", this.tint);
        bundle.putBoolean("text_ambient_color_update", this.ambientColorUpdate);
        bundle.putInt("text_ambient_color", getTextAmbientColor());
        bundle.putBoolean("text_show_in_ambient", this.showInAmbient);
        bundle.putBoolean("text_show_in_normal", this.showInNormal);
        bundle.putString("textReference", this.textReference);
        bundle.putInt("shapeX", (int) getX());
        bundle.putInt("shapeY", (int) getY());
        bundle.putInt("shapeOldContainerWidth", MainActivity.workArea.getCanvasWidth());
        bundle.putInt("shapeOldContainerHeight", MainActivity.workArea.getCanvasHeight());
        // An unbounded width is saved as -1, which applyBundle reads back as unbounded.
        bundle.putInt("textMaxWidth", (int) this.textView.maxTextWidth);
        bundle.putString("textTextSize", String.valueOf(getTextSize()));
        bundle.putString("textRotation", String.valueOf(this.rotation));
        bundle.putBoolean("objectHidden", this.hidden);
        bundle.putBoolean("objectLocked", this.locked);
        bundle.putString("textTextString", this.textView.textString);
        ColorSet colorSet = this.textView.fonts;
        Bundle bundle2 = new Bundle();
        int i2 = 1;
        for (SelectionRange selectionRange : (List<SelectionRange>) colorSet.items) {
            Bundle bundle3 = new Bundle();
            bundle3.putInt("textsIntervalsStart", selectionRange.range.getStart());
            bundle3.putInt("textsIntervalsEnd", selectionRange.range.getEnd());
            // Each font interval keeps the path it was loaded from, so bundleToFonts can load it
            // again.
            bundle3.putString("textsIntervalsFont", selectionRange.font.path);
            bundle2.putBundle("interval" + i2, bundle3);
            i2++;
        }
        bundle.putBundle("textTextFont", bundle2);
        bundle.putBundle("textBold", intervalsToBundle(this.textView.bolds));
        bundle.putBundle("textItalic", intervalsToBundle(this.textView.italics));
        bundle.putBundle("textUnder", intervalsToBundle(this.textView.underlines));
        bundle.putInt("textAlignment", getTextAlign());
        bundle.putInt("textLetterSpacing", getLetterSpacing());
        bundle.putBoolean("tLSWrds", this.textView.spaceWords);
        bundle.putBoolean("textJustify", getTextJustify());
        bundle.putInt("textLineSpacing", getLineSpacing());
        bundle.putBoolean("textBgEnabled", getBackground_enabled());
        bundle.putInt("textBgColor", this.backgroundColor);
        bundle.putString("textBgGradientV2", this.backgroundGradient.serialize());
        bundle.putInt("textBgFillType", this.backgroundFillType);
        bundle.putInt("textBgPaddingLeft", (int) this.paddingLeft);
        bundle.putInt("textBgPaddingRight", (int) this.paddingRight);
        bundle.putInt("textBgPaddingTop", (int) this.paddingTop);
        bundle.putInt("textBgPaddingBottom", (int) this.paddingBottom);
        bundle.putInt("textBgBorderRadius", this.backgroundRadius);
        bundle.putBoolean("textStrokeEnabled", getStrokeEnabled());
        bundle.putString("textStrokeWidth", String.valueOf(this.textView.strokeWidth));
        bundle.putInt("textStrokeColor", getStrokeColor());
        bundle.putInt("textStrokeFillType", getStrokeFillType());
        bundle.putString("textStrokeGradientV2", getStrokeGradient().serialize());
        bundle.putBoolean("textInnerEnabled", getInnerEnabled());
        bundle.putString("textInnerRadius", String.valueOf(this.textView.innerRadius));
        bundle.putInt("textInnerColor", getInnerColor());
        bundle.putString("textInnerDx", String.valueOf(this.textView.innerDx));
        bundle.putString("textInnerDy", String.valueOf(this.textView.innerDy));
        bundle.putBoolean("textOuterEnabled", getOuterShadowEnabled());
        bundle.putBoolean("textOuterGlowEnabled", getOuterGlowEnabled());
        bundle.putString("textOuterRadius", String.valueOf(this.outerRadius));
        bundle.putInt("textOuterColor", getOuterShadowColor());
        bundle.putInt("textOuterDx", this.outerDx);
        bundle.putInt("textOuterDy", this.outerDy);
        bundle.putInt("textRotationX", this.rotationX);
        bundle.putInt("textRotationY", this.rotationY);
        ColorSet colorSet2 = this.textView.colors;
        Bundle bundle4 = new Bundle();
        int i3 = 1;
        for (SelectionRange selectionRange2 : (List<SelectionRange>) colorSet2.items) {
            Bundle bundle5 = new Bundle();
            bundle5.putInt("textsIntervalsStart", selectionRange2.range.getStart());
            bundle5.putInt("textsIntervalsEnd", selectionRange2.range.getEnd());
            bundle5.putInt("textsIntervalsColor", selectionRange2.color);
            bundle4.putBundle("interval" + i3, bundle5);
            i3++;
        }
        bundle.putBundle("textTextColor", bundle4);
        bundle.putBoolean("textEmbossEnabled", this.embossEnabled);
        bundle.putInt("textEmbossLightAngle", getEmbossLightAngle());
        bundle.putInt("textEmbossIntensity", getEmbossIntensity());
        bundle.putInt("textEmbossAmbient", getEmbossAmbient());
        bundle.putInt("textEmbossHardness", getEmbossHardness());
        bundle.putInt("textEmbossBevel", getEmbossBevel());
        bundle.putBoolean("textEmbossIncludeStroke", this.embossIncludeStroke);
        bundle.putBoolean("textThreeDEnabled", this.threeDEnabled);
        bundle.putInt("textThreeDViewType", getThreeDViewType());
        bundle.putInt("textThreeDDepth", getThreeDDepth());
        bundle.putInt("textThreeDDepthFillType", getThreeDDepthFillType());
        bundle.putInt("textThreeDDepthColorFill", getThreeDDepthColorFill());
        bundle.putString("textThreeDDepthGradientFillV2", getThreeDDepthGradientFill().serialize());
        bundle.putBoolean("textThreeDDepthColorAutomatic", this.threeDDepthAuto);
        bundle.putInt("textThreeDDepthDarken", getThreeDDepthDarken());
        bundle.putBoolean("textThreeDStokeInclude", this.threeDStroke);
        bundle.putInt("textThreeDObAn", getThreeDObliqueAngle());
        bundle.putBoolean("textThreeDLightingEnabled", this.threeDLighting);
        bundle.putInt("textThreeDLightingIntensity", getThreeDLightingIntensity());
        bundle.putInt("textThreeDLightingShadow", getThreeDLightingShadow());
        bundle.putInt("textThreeDLightingSpecularHardness", getThreeDLightingSpecularHardness());
        bundle.putInt("textOpacity", getTextOpacity());
        bundle.putBoolean("textOpacityShadowInclude", this.textOpacityShadowInclude);
        bundle.putBoolean("textThreeDShadowEnabled", this.shadow3dEnabled);
        bundle.putInt("textThreeDShadowColor", getShadow_3d_color());
        bundle.putInt("textThreeDShadowTransparency", getShadow_3d_transparency());
        bundle.putInt("textThreeDShadowBlur", getShadow_3d_radius());
        bundle.putInt("textThreeDShadowExpand", getShadow_3d_expand());
        bundle.putBoolean("textPerEn", this.perspectiveEnabled);
        bundle.putInt("textPerP1X", (int) (this.perspectiveP1.x * 1000.0f));
        bundle.putInt("textPerP2X", (int) (this.perspectiveP2.x * 1000.0f));
        bundle.putInt("textPerP3X", (int) (this.perspectiveP3.x * 1000.0f));
        bundle.putInt("textPerP4X", (int) (this.perspectiveP4.x * 1000.0f));
        bundle.putInt("textPerP1Y", (int) (this.perspectiveP1.y * 1000.0f));
        bundle.putInt("textPerP2Y", (int) (this.perspectiveP2.y * 1000.0f));
        bundle.putInt("textPerP3Y", (int) (this.perspectiveP3.y * 1000.0f));
        bundle.putInt("textPerP4Y", (int) (this.perspectiveP4.y * 1000.0f));
        bundle.putString("textTextGradientV2", this.gradientFill.serialize());
        bundle.putInt("textTextFillType", this.fillType);
        bundle.putInt("textTextCurve", getCurve());
        bundle.putBoolean("textReflectionEnabled", this.reflectionEnabled);
        bundle.putInt("textReflectionOffset", this.reflectionOffset);
        bundle.putBoolean("textTextureImageSrcV2", true);
        bundle.putBundle("textTextureImageSrc", this.textureSrc.toBundle());
        bundle.putBundle("textTextureImageCropInfo", CropInfo.toBundle(
                this.textureCrop,
                this.textureCropAngle,
                false,
                this.textureFlipH,
                this.textureFlipV));
        bundle.putBoolean("textTextureMaintainAspect", this.textureMaintainAspect);
        bundle.putInt("textTextureScale", getTextureScale());
        bundle.putBoolean("B8aw", this.bezierMaskEnabled);
        // The mask side and mask bundle are written only when the mask is enabled and its bundle
        // exists; applyBundle then defaults the side to true.
        if (this.bezierMaskEnabled && this.bezierMaskBundle != null) {
            bundle.putBoolean("r3g9", this.bezierMaskIn);
            bundle.putBundle("3EBs", this.bezierMaskBundle);
        }
        bundle.putInt("ZpG28v", getInPaddingLeft());
        bundle.putInt("deNYb4", getInPaddingRight());
        return bundle;
    }

    public final void set3dDepth(int i, int i2, int i3, boolean z) {
        this.threeDDepth = i;
        this.threeDDepthDarken = i2;
        this.threeDQuality = i3;
        this.threeDStroke = z;
        markDirty();
    }

    /**
     * The light angle is shared with the plain emboss.
     */
    public final void set3dLighting(boolean z, int i, int i2, int i3, int i4) {
        this.threeDLighting = z;
        this.embossLightAngle = i;
        this.threeDLightingIntensity = i2;
        this.threeDLightingShadow = i3;
        this.threeDSpecularHardness = i4;
        markDirty();
    }

    /**
     * Adds a color range and returns to solid fill.
     */
    public final void setColorRange(int color, int start, int end) {
        this.fillType = 1;
        this.textView.getPaint().setShader(null);
        StyledTextView textView = this.textView;
        textView.colors.addRange(new SelectionRange(start, end, color));
        textView.applyColorSpans();
        this.textView.invalidate();
        markDirty();
    }

    public final void setEmboss(boolean z, int i, int i2, int i3, int i4, int i5) {
        this.embossEnabled = z;
        this.embossLightAngle = i;
        this.embossIntensity = i2;
        this.embossAmbient = i3;
        this.embossHardness = i4;
        this.embossBevel = i5;
        markDirty();
    }

    /**
     * Updates the inner paddings and has the text view recompute its padding; the layout is redone
     * because the measured size changes.
     */
    public final void setTextPadding(int i2, int i3) {
        StyledTextView textView = this.textView;
        textView.inPaddingLeft = i2;
        textView.inPaddingRight = i3;
        textView.updatePadding();
        markDirty();
        requestLayout();
    }

    /**
     * When disabled, only the flag changes and the earlier values are kept. The radius is at least
     * 0.1.
     */
    public final void setInnerShadow(float f, float f2, int i, boolean z, float f3) {
        StyledTextView textView = this.textView;
        textView.innerEnabled = z;
        if (z) {
            textView.innerRadius = Math.max(f, 0.1f);
            textView.innerDx = f2;
            textView.innerDy = f3;
            textView.innerColor = i;
        }
        textView.invalidate();
        markDirty();
    }
}
