/*
 * Draws one styled, editable text layer and restores all of its settings from a Bundle when it is
 * built. The constructor fills a StyledTextView with defaults and then applies saved position,
 * size, rotation and effects, scaling lengths from the saved container size to the current preview
 * size. Setters change fields and call refresh, which sets needsRender; the next onDraw renders
 * the text and its depth, shadow, glow and reflection into cached bitmaps and composites them
 * under camera rotation and an optional perspective mapping. onMeasure sizes the view to the
 * text's natural size, and onDraw reads that size as the content box. The initializing flag blocks
 * invalidate, requestLayout and refresh's redraw until the constructor finishes, so restoring many
 * settings produces one layout and one draw.
 */
package text.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.ViewGroup;

import app.media.callbacks.DisplaySize;

import app.image.ImageSource;

import app.imageeditor.CropInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

import app.editor.actions.BaseShapeView;
import app.editor.actions.BackgroundGradient;
import app.curve.BezierEditor;
import app.editor.actions.FileUtils;

import myviews.wallaodd.editor.PixelView;

import textoverlay.StyledTextView;

import textstyle.ColorSet;
import textstyle.SelectionRange;

import fonts.FontChoice;

import callbacks.DialogCallback;

/**
 * Keeps every style setting in public fields. Setters that change rendered pixels call refresh, so
 * onDraw rebuilds its cached bitmaps. Setters that change only how cached bitmaps are composited,
 * such as opacity, 3D shadow color or transparency, outer color and perspective, call invalidate
 * alone.
 */
public final class TextStickerView extends BaseShapeView {
    public int scratchCount;
    public String originalText = "";
    public String label = "";
    public int ambientColor = 1;
    public boolean showInNormal = true;
    public boolean bezierMaskIn = true;
    public boolean bezierMaskEnabled = true;
    /**
     * Parsed mask outlines. When this is null, onDraw rebuilds it from bezierMaskBundle on the
     * next render pass.
     */
    public ArrayList<Path> bezierMaskPath = null;
    /**
     * Bounds for the mask, replaced by the rect parsed from the "BcR2" entry or by
     * setBezierMaskPath. The mask callback is installed only when these bounds have positive width
     * and height.
     */
    public RectF bezierBounds = new RectF();
    public Bundle bezierMaskBundle = null;
    /**
     * Midpoint of the content box, set at the start of each onDraw. applyCamera pivots every
     * camera rotation on this point.
     */
    public final PointF center = new PointF();
    /**
     * 1 draws the per-range solid colors. 2 makes onDraw clear the color spans, measure the
     * visible rows and redraw the text with the gradientFill shader.
     */
    public int fillType = 1;
    /**
     * Transparent margins of textBitmap in pixels, measured during onDraw's render pass. Top and
     * bottom are scanned when a gradient, reflection or 3D shadow needs them; left and right are
     * scanned only for the 3D shadow. A pass that skips a scan leaves the previous value in place.
     */
    public int topInset = 0;
    public int bottomInset = 0;
    public int leftInset = 0;
    public int rightInset = 0;
    public BackgroundGradient gradientFill = new BackgroundGradient();
    public boolean reflectionEnabled = false;
    public int reflectionOffset = 0;
    /**
     * Camera rotations in degrees. They pass through clampAngle before use, so the 3D view type
     * can clamp them or zero them.
     */
    public int rotationX = 0;
    public int rotationY = 0;
    /**
     * Upper bound for the handle radius, 10dp converted to pixels.
     */
    public final float maxHandleRadius = FileUtils.dpToPx(10);
    /**
     * Reused across render passes. Each pass binds it to a newly created textBitmap.
     */
    public final Canvas scratchCanvas = new Canvas();
    public boolean outerGlowEnabled = false;
    /**
     * Outer glow and shadow settings. outerSpread is set from outerRadius when the bundle is read,
     * as twice its ceiling. It is how far the glow bitmap reaches past each content edge.
     */
    public float outerRadius = 10f;
    public int outerDx = 0;
    public int outerDy = 0;
    public int outerColor = Color.BLACK;
    public int outerSpread = 0;
    /**
     * Bitmaps built by the render pass in onDraw. Later draws reuse them until refresh sets
     * needsRender again.
     */
    public Bitmap outerGlowBitmap = null;
    public Bitmap shadow3dBitmap = null;
    public Bitmap textBitmap = null;
    public Bitmap reflectionGlowBitmap = null;
    public Bitmap reflectionBitmap = null;
    public Bitmap threeDBitmap = null;
    /**
     * Boxed flag. onDraw unboxes it once into a local for the whole draw.
     */
    public Boolean outerEnabled = Boolean.FALSE;
    /**
     * Set by refresh. While it is true, the next onDraw rebuilds every cached bitmap and then
     * clears it.
     */
    public boolean needsRender = true;
    /**
     * Handle ids, compared with activeHandle to choose the highlight paint and to decide whether a
     * render pass runs.
     */
    public final int handleIdRotate = 1;
    public final int handleIdScale = 4;
    public final int handleIdMove = 2;
    public int contentWidth = 0;
    public int contentHeight = 0;
    /**
     * Shared paint for compositing cached bitmaps in onDraw. Each opacity-scaled draw is followed
     * by setAlpha(255), so the next draw starts opaque.
     */
    public Paint paint = new Paint(1);
    public final Paint borderPaint = new Paint(1);
    public final Paint shadowPaint = new Paint(1);
    public final Paint outlinePaint = new Paint(1);
    public final Paint handlePaint = new Paint(1);
    public final Paint handleFillPaint = new Paint(1);
    public final Paint arcPaint = new Paint(1);
    public final Paint arcStrokePaint = new Paint(1);
    public final Paint selectedHandlePaint = new Paint(1);
    /**
     * Handle anchors, recomputed from the content size at the start of each onDraw and read by
     * drawHandles.
     */
    public final PointF centerPoint = new PointF();
    public final PointF rotateHandle = new PointF();
    public final PointF scaleHandle = new PointF();
    public boolean perspectiveEnabled = false;
    /**
     * Perspective corners as fractions of the content size, clockwise from the top left. The
     * defaults form the unit square, which maps the box onto itself.
     */
    public final PointF perspP1 = new PointF(0.0F, 0.0F);
    public final PointF perspP2 = new PointF(1.0F, 0.0F);
    public final PointF perspP3 = new PointF(1.0F, 1.0F);
    public final PointF perspP4 = new PointF(0.0F, 1.0F);
    /**
     * While true, onDraw draws the box outline and drawHandles draws the handles.
     */
    public boolean selected = true;
    public final int activeHandle = -1;
    /**
     * Set by setCurve for any non-zero curve. Curved text hides the handles.
     */
    public boolean curved = false;
    /**
     * Background box settings. The four add fields extend the box past the content edges in
     * pixels, and border_radius rounds its corners. usedType 1 fills with the color; 2 fills with
     * usedGradient.
     */
    public int getBackground_color = Color.argb(180, 0, 0, 0);
    public float getBackground_addHorizontalL = 0;
    public float getBackground_addHorizontalR = 0;
    public float getBackground_addVerticalT = 0;
    public float getBackground_addVerticalB = 0;
    public int getBackground_border_radius = 0;
    public int getBackground_usedType = 1;
    public BackgroundGradient getBackground_usedGradient = new BackgroundGradient();
    /**
     * Percent. applyOpacity maps 0..100 onto paint alpha 0..255.
     */
    public int textOpacity = 100;
    public boolean opacityIncludeShadow = false;
    public boolean embossEnabled = false;
    /**
     * Emboss settings in percent, except the angle, which is in degrees. embossAngle also sets the
     * light direction for the 3D lighting filter.
     */
    public int embossAngle = 90;
    public int embossIntensity = 60;
    public int embossAmbient = 50;
    public int embossHardness = 40;
    public int embossBevel = 30;
    public boolean embossIncludeStroke = false;
    /**
     * threeDViewType 1 turns the depth layers with a camera and 3 shifts them along
     * threeDObliqueAngle. threeDDepth is in dp. threeDQuality sets how many layers are drawn per
     * pixel of depth.
     */
    public boolean threeDEnabled = false;
    public int threeDViewType = 1;
    public int threeDDepth = 25;
    public int threeDFillType = 1;
    public int threeDFillColor = Color.BLUE;
    public BackgroundGradient threeDGradient = new BackgroundGradient();
    public boolean threeDColorAuto = true;
    public int threeDDepthDarken = 30;
    public int threeDQuality = 1;
    public boolean threeDStroke = true;
    public int threeDObliqueAngle = 45;
    public boolean threeDLightingEnabled = true;
    public int threeDLightingIntensity = 80;
    public int threeDLightingSpecularHardness = 50;
    public int threeDLightingShadow = 40;
    /**
     * Decoded texture. It is cleared whenever the source changes, so onDraw decodes it again.
     */
    public Bitmap textureBitmap = null;
    public ImageSource textureSrc = new ImageSource();
    public RectF textureCrop = new RectF(0, 0, 100, 100);
    public int textureRotation = 0;
    public boolean textureFlipH = false;
    public boolean textureFlipV = false;
    /**
     * In tenths: 10 draws the texture at its fitted size and 20 at twice that.
     */
    public int textureScale = 10;
    public boolean textureMaintainAspect = false;
    /**
     * 3D ground shadow settings. The radius is a blur radius in pixels, expand is in dp and
     * transparency is in percent.
     */
    public boolean shadow3dEnabled = false;
    public int shadow3dColor = Color.BLACK;
    public int shadow3dTransparency = 40;
    public int shadow3dRadius = 25;
    public int shadow3dExpand = 10;
    /**
     * Taken from the bundle's "textReference" entry, or from the constructor argument when that
     * entry is absent.
     */
    public String textReference = "0";
    public boolean hidden = false;
    public final StyledTextView textView;
    public final Matrix matrix;
    /**
     * While true, refresh only sets needsRender, and the invalidate and requestLayout overrides do
     * nothing.
     */
    public boolean initializing;
    public boolean getBackground_enabled;

    /**
     * Flips both coordinates into a new point. onDraw uses it to turn the per-layer oblique offset
     * into a step back toward the origin.
     */
    public PointF negate(PointF v) {
        return new PointF(v.x * -1, v.y * -1);
    }

    /**
     * Replaces the visible text core and keeps any whitespace around it, then remeasures the
     * content box. Before the change it compares the number of newline-separated lines with the
     * laid-out line count; when they match, the width cap is lifted so the new text is not wrapped
     * by an old limit. startPosition is passed to replaceText unchanged.
     */
    public void setText(String s, int startPosition) {
        String currentText = textView.textString;
        // count starts at 1 and each newline adds one, so "a\nb\nc" gives 3. After the last
        // newline indexOf returns -1; the +1 turns that into 0, which ends the loop.
        int count = 1;
        int index = 0;
        while (true) {
            index = currentText.indexOf("\n", index) + 1;
            if (index == 0) {
                break;
            }
            count++;
        }
        // Read before the text changes, so it reflects the old layout.
        int lineCount = textView.getLineCount();

        this.originalText = textView.textString;

        StringBuilder builder = new StringBuilder("getOriginalText: ").append(s.trim()).append("___")
                .append(originalText.trim()).append("___");


        String stringWithoutSpaces2 = originalText.trim();
        String stringWithoutSpaces = stringWithoutSpaces2.trim();
        // Any character that is neither upper nor lower case, such as a digit, punctuation or an
        // inner space, sets hasDigit, and that flag takes precedence in the log label below. The
        // result only chooses which log line is written.
        boolean hasUpperCase = false;
        boolean hasLowerCase = false;
        boolean hasDigit = false;

        //iterate through each character of the modified string
        for (int i = 0; i < stringWithoutSpaces2.length(); i++) {
            char iChar = stringWithoutSpaces2.charAt(i);
            if (Character.isUpperCase(iChar)) {
                hasUpperCase = true;
            } else if (Character.isLowerCase(iChar)) {
                hasLowerCase = true;
            } else{
                hasDigit = true;
            }
        }
        if (hasDigit) {
            Log.e("Original", builder.append("camel").toString());
        } else if (hasLowerCase) {
            Log.e("Original", builder.append("small").toString());

        }else if (hasUpperCase) {
            Log.e("Original", builder.append("capital").toString());

        }   else{
            Log.e("Original", builder.append(stringWithoutSpaces).toString());
        }

        // Swaps the trimmed core for s and keeps the leading and trailing whitespace: "  Hi\n"
        // with s "Yo" becomes "  Yo\n".
        String customText = originalText.replace(originalText.trim(), s);
         this.originalText = customText;
        textView.replaceText(startPosition, originalText);
        Log.e("setText", "setText: "+s+"____"+startPosition);


        // Equal counts mean no line was soft-wrapped. The cap is then removed entirely rather than
        // kept from the previous text.
        if (lineCount == count) {
            textView.maxTextWidth = -1.0;
            textView.setMaxWidth(Integer.MAX_VALUE);
        }

        // Zero specs are UNSPECIFIED, so the text view reports its natural size, and that size
        // becomes the content box.
        textView.measure(0, 0);

        contentWidth = textView.getMeasuredWidth();
        contentHeight = textView.getMeasuredHeight();

        requestLayout();
        refresh();
    }

    /**
     * Builds the text view with default styling, then restores placement and style from the
     * bundle. Positions, sizes, paddings and effect radii that were saved against an old container
     * are scaled by the ratio of the current preview size to that container; the preview falls
     * back to 454 when its size is not positive. Everything between setting and clearing
     * initializing runs without redraws or layout passes. The closing lines then request one
     * layout and one draw.
     */
    public TextStickerView(final Context context,Bundle bundle,String ref) {
        super(context);
        FileUtils.dpToPx(2);
        // Paints for the selection box and handles: a white 1dp border over a translucent dark 2dp
        // line, white handles over a translucent dark fill, and a 3dp round arc drawn over a 4dp
        // darker arc.
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(FileUtils.dpToPx(1));
        shadowPaint.setColor(Color.argb(70, 0, 0, 0));
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setStrokeWidth(FileUtils.dpToPx(2));
        outlinePaint.setColor(Color.argb(40, 255, 255, 255));
        handlePaint.setColor(Color.WHITE);
        handleFillPaint.setColor(Color.argb(60, 0, 0, 0));
        handleFillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        handleFillPaint.setStrokeWidth(FileUtils.dpToPx(1));
        selectedHandlePaint.setColor(Color.parseColor("#4db8f3"));
        arcPaint.setColor(handlePaint.getColor());
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(FileUtils.dpToPx(3));
        arcPaint.setStrokeJoin(Paint.Join.ROUND);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcStrokePaint.set(arcPaint);
        arcStrokePaint.setStrokeWidth(FileUtils.dpToPx(4));
        arcStrokePaint.setColor(handleFillPaint.getColor());

        DisplaySize previewState = PixelView.previewState;
        Math.max(previewState.height > 0 ? previewState.height : 454, previewState.width > 0 ? previewState.width : 454);

        // Every style field of the new text view is set before first use. maxTextWidth -1 means
        // there is no wrapping limit.
        StyledTextView styledText = new StyledTextView(context);
        styledText.textureShader = null;
        styledText.inPaddingLeft = 0;
        styledText.inPaddingRight = 0;
        styledText.inPaddingTop = 0;
        styledText.inPaddingBottom = 0;
        styledText.offsetX = 0;
        styledText.offsetY = 0;
        styledText.maskCallback = null;
        styledText.justify = false;
        styledText.fonts = new ColorSet();
        styledText.colors = new ColorSet();
        styledText.bolds = new ColorSet();
        styledText.italics = new ColorSet();
        styledText.underlines = new ColorSet();
        styledText.layoutPending = false;
        styledText.textSizePx = 20.0F;
        styledText.maxTextWidth = -1.0;
        styledText.lineSpacingExtra = 0;
        styledText.strokeWidth = 4.0F;
        styledText.strokeColor = Color.BLACK;
        styledText.strokeGradient = new BackgroundGradient();
        styledText.strokeFillType = 1;
        styledText.gradientBounds = null;
        styledText.innerRadius = 3.0F;
        styledText.innerDx = 0.0F;
        styledText.innerDy = 0.0F;
        styledText.innerColor = Color.BLACK;
        styledText.curve = 0;
        styledText.curveDirty = false;
        styledText.curveWidth = 0;
        styledText.textString = "";
        styledText.measured = false;
        styledText.curvePath = null;
        styledText.spaceWords = false;
        styledText.forceSolidColor = false;
        if (styledText.spanCache == null) {
            styledText.spanCache = new WeakHashMap<>();
        }
        styledText.setMinWidth(1);
        // The 20px default is multiplied by the font scale density, so at scaledDensity 2 the text
        // starts at 40px.
        styledText.setTextSizePx(context.getResources().getDisplayMetrics().scaledDensity * styledText.textSizePx);
        String newText = styledText.getContext().getString(digitalclock.wallplive.dispaod.R.string.new_text);
        // Appends the localized placeholder at the end of the empty text.
        styledText.replaceText(styledText.textString.length(), newText);
        // 1 is LAYER_TYPE_SOFTWARE, and -2 in the layout params below is WRAP_CONTENT.
        styledText.setLayerType(1, null);
        styledText.setIncludeFontPadding(true);
        this.textView = styledText;
        this.textView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        this.textView.setTypeface(Typeface.DEFAULT);
        matrix = new Matrix();
        this.paint = new Paint();

        // The reference stored in the bundle takes precedence over ref.
        if (bundle.getString("textReference") == null) {
            textReference = ref;
        } else {
            textReference = bundle.getString("textReference");
        }


        // From here until initializing is cleared, refresh, invalidate and requestLayout are held
        // back.
        initializing = true;

        label = bundle.getString("text_label");
        bundle.getBoolean("text_tint");
        bundle.getBoolean("text_ambient_color_update");
        ambientColor = bundle.getInt("text_ambient_color");
        bundle.getBoolean("text_show_in_ambient");
        showInNormal = bundle.getBoolean("text_show_in_normal");


        int shapeOldContainerWidth = bundle.getInt("shapeOldContainerWidth");
        int shapeOldContainerHeight = bundle.getInt("shapeOldContainerHeight");

        DisplaySize displaySize1 = PixelView.previewState;
        // With a preview 908 wide and a saved container 454 wide, the ratio is 2.0, so a saved
        // shapeX of 100 places the view at x 200.
        float scaleNewWidthToOldWidth = (float) (displaySize1.width > 0 ? displaySize1.width : 454) / shapeOldContainerWidth;
        float scaleNewHeightToOldHeight = (float) (displaySize1.height > 0 ? displaySize1.height : 454) / shapeOldContainerHeight;

        Log.e("applyBundle", "applyBundle----i: " + scaleNewWidthToOldWidth);
        Log.e("applyBundle", "applyBundle----i2: " + scaleNewHeightToOldHeight);
        Log.e("applyBundle", "my_tt---1: " + shapeOldContainerWidth);
        Log.e("applyBundle", "my_tt-----2: " + shapeOldContainerHeight);
        Log.e("My_shapeX", "applyBundle--00----: " + contentWidth);
        Log.e("My_shapeX", "applyBundle--11----: " + bundle.getInt("shapeX"));
        Log.e("My_shapeX", "applyBundle--22---: " + scaleNewWidthToOldWidth);
        Log.e("My_shapeX", "applyBundle: " + ((float) bundle.getInt("shapeX") * scaleNewWidthToOldWidth));

        float shapeXSourceScaled = (float) bundle.getInt("shapeX") * scaleNewWidthToOldWidth;
        String labelNewSource = bundle.getString("text_label");
        setX(shapeXSourceScaled);
        Log.e("MMMMMM", "text_label:@@@" + shapeXSourceScaled + "_______" + bundle.getInt("shapeOldContainerWidth")+ "___"+labelNewSource);
        setY((float) bundle.getInt("shapeY") * scaleNewHeightToOldHeight);
        // Text size is scaled by the height ratio and max width by the width ratio. A non-positive
        // scaled width becomes -1, which setMax treats as no limit.
        setTextSize(Float.valueOf(bundle.getString("textTextSize")).floatValue() * scaleNewHeightToOldHeight);
        float maxWidthScaled = (float) bundle.getInt("textMaxWidth") * scaleNewWidthToOldWidth;
        setMax(maxWidthScaled <= 0.0F ? -1.0F : maxWidthScaled);
        // Normalizes the saved angle into 0..359 and then into -179..180. "-190.5" parses to -190,
        // becomes 170 and stays 170; "270" becomes -90.
        int rotationNewSource = ((int) Math.floor((float) (int) Float.parseFloat(bundle.getString("textRotation"))) % 360 + 360) % 360;
        setRotation(rotationNewSource > 180 ? rotationNewSource - 360 : rotationNewSource);
        // When the "8PDnq" flag is set, only placement, text size, max width and rotation are
        // restored, and every style setting keeps its default.
        if (!bundle.getBoolean("8PDnq")) {
            hidden = bundle.getBoolean("objectHidden");
            bundle.getBoolean("objectLocked");
            // Most reads pass the current value as the default, so a missing key leaves that
            // setting as it is.
            set3dEnabled(bundle.getBoolean("textThreeDEnabled", threeDEnabled));
            if (threeDEnabled) {
                set3dViewType(bundle.getInt("textThreeDViewType", getThreeDViewType()));
                int depth = bundle.getInt("textThreeDDepth");
                int depthDarken = bundle.getInt("textThreeDDepthDarken", getThreeDDepthDarken());
                int quality = getThreeDQuality();
                BackgroundGradient gradientFill;
                int fillType;
                int color;
                boolean colorAutomatic;
                boolean includeStroke = bundle.getBoolean("textThreeDStokeInclude", threeDStroke);
                // The 3D fields are assigned directly and refresh is called per group. While
                // initializing, those calls only set needsRender.
                threeDDepth = depth;
                threeDDepthDarken = depthDarken;
                threeDQuality = quality;
                threeDStroke = includeStroke;
                refresh();
                // A "V2" string holds the whole gradient. Without it, the gradient is rebuilt from
                // type, start and end colors, each falling back to the current gradient. The
                // background, stroke and text gradients below follow the same pattern.
                String str = bundle.getString("textThreeDDepthGradientFillV2");
                if (str == null) {
                    int type = bundle.getInt("textThreeDDepthGradientFillType", getThreeDDepthGradientFill().type);
                    int startColor = bundle.getInt("textThreeDDepthGradientFillStart", getThreeDDepthGradientFill().startColor);
                    int endColor = bundle.getInt("textThreeDDepthGradientFillEnd", getThreeDDepthGradientFill().endColor);
                    gradientFill = new BackgroundGradient(type, startColor, endColor);
                } else {
                    gradientFill = new BackgroundGradient(str);
                }
                fillType = bundle.getInt("textThreeDDepthFillType", getThreeDDepthFillType());
                color = bundle.getInt("textThreeDDepthColorFill", getThreeDDepthColorFill());
                colorAutomatic = bundle.getBoolean("textThreeDDepthColorAutomatic", threeDColorAuto);
                threeDFillType = fillType;
                threeDFillColor = color;
                threeDGradient = gradientFill;
                threeDColorAuto = colorAutomatic;
                refresh();
                boolean lightingEnabled = bundle.getBoolean("textThreeDLightingEnabled", threeDLightingEnabled);
                // The 3D light angle is read from the emboss key and stored in embossAngle, so 3D
                // lighting and emboss share one direction.
                int lightAngle = bundle.getInt("textEmbossLightAngle", getEmbossLightAngle());
                int lightingIntensity = bundle.getInt("textThreeDLightingIntensity", getThreeDLightingIntensity());
                int lightingShadow = bundle.getInt("textThreeDLightingShadow", getThreeDLightingShadow());
                int specularHardness = bundle.getInt("textThreeDLightingSpecularHardness", getThreeDLightingSpecularHardness());
                threeDLightingEnabled = lightingEnabled;
                embossAngle = lightAngle;
                threeDLightingIntensity = lightingIntensity;
                threeDLightingShadow = lightingShadow;
                threeDLightingSpecularHardness = specularHardness;
                refresh();
                // -1 marks a missing angle. The angle is then derived from the saved offsets with
                // offsetX as atan2's first argument; the defaults 1 and 1 give 45 degrees.
                int obliqueAngle = bundle.getInt("textThreeDObAn", -1);
                if (obliqueAngle == -1)
                    obliqueAngle = (int) Math.toDegrees(Math.atan2(bundle.getInt("textThreeDOffsetX", 1), bundle.getInt("textThreeDOffsetY", 1)));
                set3dObliqueAngle(obliqueAngle);
            }
            setPerspectiveEnabled(bundle.getBoolean("textPerEn", perspectiveEnabled));
            if (perspectiveEnabled) {
                // Corners are stored as integer thousandths, so 250 reads back as 0.25. The
                // current corner, encoded the same way, is the default.
                float px = (float) bundle.getInt("textPerP1X", (int) (perspP1.x * 1000.0F)) / 1000.0F;
                float py = (float) bundle.getInt("textPerP1Y", (int) (perspP1.y * 1000.0F)) / 1000.0F;
                PointF PERSP_1 = new PointF(px, py);
                px = (float) bundle.getInt("textPerP2X", (int) (perspP2.x * 1000.0F)) / 1000.0F;
                py = (float) bundle.getInt("textPerP2Y", (int) (perspP2.y * 1000.0F)) / 1000.0F;
                PointF PERSP_2 = new PointF(px, py);
                px = (float) bundle.getInt("textPerP3X", (int) (perspP3.x * 1000.0F)) / 1000.0F;
                py = (float) bundle.getInt("textPerP3Y", (int) (perspP3.y * 1000.0F)) / 1000.0F;
                PointF PERSP_3 = new PointF(px, py);
                px = (float) bundle.getInt("textPerP4X", (int) (perspP4.x * 1000.0F)) / 1000.0F;
                py = (float) bundle.getInt("textPerP4Y", (int) (perspP4.y * 1000.0F)) / 1000.0F;
                PointF PERSP_4 = new PointF(px, py);
                perspP1.set(PERSP_1.x, PERSP_1.y);
                perspP2.set(PERSP_2.x, PERSP_2.y);
                perspP3.set(PERSP_3.x, PERSP_3.y);
                perspP4.set(PERSP_4.x, PERSP_4.y);
                invalidate();
            }
            boolean embossOn = bundle.getBoolean("textEmbossEnabled", embossEnabled);
            int lightAngle = bundle.getInt("textEmbossLightAngle", getEmbossLightAngle());
            int intensity = bundle.getInt("textEmbossIntensity", getEmbossIntensity());
            int ambient = bundle.getInt("textEmbossAmbient", getEmbossAmbient());
            int hardness = bundle.getInt("textEmbossHardness", getEmbossHardness());
            int bevel = bundle.getInt("textEmbossBevel", getEmbossBevel());
            embossEnabled = embossOn;
            embossAngle = lightAngle;
            embossIntensity = intensity;
            embossAmbient = ambient;
            embossHardness = hardness;
            embossBevel = bevel;
            refresh();
            setEmbossIncludeStroke(bundle.getBoolean("textEmbossIncludeStroke", embossIncludeStroke));
            setTextOpacity(bundle.getInt("textOpacity", getTextOpacity()));
            setTextOpacityShadowInclude(bundle.getBoolean("textOpacityShadowInclude", opacityIncludeShadow));
            // Without the V2 flag the texture is read as a plain path. With it, the source, crop
            // rectangle, rotation and flips come from two nested bundles, and scale and aspect are
            // reset before the values read next.
            if (!bundle.getBoolean("textTextureImageSrcV2")) {
                setNewTextureSrc(bundle.getString("textTextureImagePath"));
            } else {
                Bundle cropBundle = bundle.getBundle("textTextureImageCropInfo");

                CropInfo cropInfo = new CropInfo(0, cropBundle);

                Bundle sourceBundle = bundle.getBundle("textTextureImageSrc");

                ImageSource source = new ImageSource(sourceBundle);
                int rotation = cropInfo.getRotation();
                RectF cropRect = cropInfo.getCropRect();

                boolean flipH = cropInfo.isExtraFlag1();

                boolean flipV = cropInfo.isExtraFlag2();

                textureSrc = source;
                textureRotation = rotation;
                textureCrop = cropRect;
                textureFlipH = flipH;
                textureFlipV = flipV;
                textureScale = 10;
                textureMaintainAspect = false;
                textureBitmap = null;
                refresh();
            }
            setTextureMaintainAspect(bundle.getBoolean("textTextureMaintainAspect", textureMaintainAspect));
            setTextureScale(bundle.getInt("textTextureScale", getTextureScale()));
            // Each nested bundle becomes one colored range, and other entries are skipped. A
            // missing bundle gives null, and setColors then keeps the current colors.
            Bundle readBundleTextColor = bundle.getBundle("textTextColor");
            ColorSet textRuns = null;

            if (readBundleTextColor == null) {
                textRuns = null;
            } else {
                ColorSet colorRuns = new ColorSet();
                for (String key : readBundleTextColor.keySet()) {
                    if (readBundleTextColor.get(key) instanceof Bundle) {
                        Bundle innerBundle = readBundleTextColor.getBundle(key);
                        int start = innerBundle.getInt("textsIntervalsStart", 0);
                        int end = innerBundle.getInt("textsIntervalsEnd", 0);
                        int intervalColor = innerBundle.getInt("textsIntervalsColor", Color.BLACK);
                        SelectionRange run = new SelectionRange(start, end, intervalColor);
                        colorRuns.items.add(run);
                    }
                }
                textRuns = colorRuns;
            }
            setColors(textRuns);

            // Font, bold, italic and underline ranges are restored before setText, so the new text
            // is laid out with them.
            setFonts(parseFonts(bundle.getBundle("textTextFont")));
            setBolds(parseIntervals(bundle.getBundle("textBold")));
            setItalics(parseIntervals(bundle.getBundle("textItalic")));
            setUnders(parseIntervals(bundle.getBundle("textUnder")));
            setLineSpacing(bundle.getInt("textLineSpacing"));
            setSpaceWords(bundle.getBoolean("tLSWrds"));
            setText(bundle.getString("textTextString"), -1);
            setTextAlign(bundle.getInt("textAlignment"));
            setJustify(bundle.getBoolean("textJustify"));
            String bgGradientString = bundle.getString("textBgGradientV2");
            BackgroundGradient bgGradient = null;
            if (bgGradientString == null) {
                int type = bundle.getInt("textBgGradientType");
                int startColor = bundle.getInt("textBgGradientStartColor");
                int endColor = bundle.getInt("textBgGradientEndColor");
                bgGradient = new BackgroundGradient(type, startColor, endColor);
            } else {
                bgGradient = new BackgroundGradient(bgGradientString);
            }
            boolean bgEnabled = bundle.getBoolean("textBgEnabled");
            int bgFillType = bundle.getInt("textBgFillType");
            int bgColor = bundle.getInt("textBgColor");
            // Background paddings are scaled by the container ratios. They are copied into the
            // background fields only when the background is enabled, so a disabled background
            // keeps its defaults.
            float padLeft = (int) bundle.getInt("textBgPaddingLeft") * scaleNewWidthToOldWidth;
            float padRight = (int) bundle.getInt("textBgPaddingRight") * scaleNewHeightToOldHeight;
            float padTop = (int) bundle.getInt("textBgPaddingTop") * scaleNewHeightToOldHeight;
            float padBottom = (int) bundle.getInt("textBgPaddingBottom") * scaleNewHeightToOldHeight;
            int borderRadius = bundle.getInt("textBgBorderRadius");
            getBackground_enabled = bgEnabled;
            if (getBackground_enabled) {
                getBackground_usedType = bgFillType;
                getBackground_usedGradient = bgGradient.copy();
                getBackground_color = bgColor;
                getBackground_addHorizontalL = padLeft;
                getBackground_addHorizontalR = padRight;
                getBackground_addVerticalT = padTop;
                getBackground_addVerticalB = padBottom;
                getBackground_border_radius = borderRadius;
            }
            invalidate();
            String strokeGradientString = bundle.getString("textStrokeGradientV2");
            BackgroundGradient strokeGradient = null;
            if (strokeGradientString == null) {
                int type = bundle.getInt("textStrokeGradientType", getStrokeGradient().type);
                int startColor = bundle.getInt("textStrokeGradientStart", getStrokeGradient().startColor);
                int endColor = bundle.getInt("textStrokeGradientEnd", getStrokeGradient().endColor);
                strokeGradient = new BackgroundGradient(type, startColor, endColor);
            } else {
                strokeGradient = new BackgroundGradient(strokeGradientString);
            }
            boolean shadowEnabled = bundle.getBoolean("textThreeDShadowEnabled", shadow3dEnabled);
            int shadowColor = bundle.getInt("textThreeDShadowColor", getShadow_3d_color());
            int shadowTransparency = bundle.getInt("textThreeDShadowTransparency", getShadow_3d_transparency());
            int shadowBlur = bundle.getInt("textThreeDShadowBlur", getShadow_3d_radius());
            int shadowExpand = bundle.getInt("textThreeDShadowExpand", getShadow_3d_expand());
            shadow3dEnabled = shadowEnabled;
            shadow3dColor = shadowColor;
            shadow3dTransparency = shadowTransparency;
            shadow3dRadius = shadowBlur;
            shadow3dExpand = shadowExpand;
            refresh();
            // A zero stroke width becomes 0.1, so an enabled stroke keeps a positive width. Stroke
            // values are applied only when the stroke is enabled, but updatePadding runs either
            // way.
            boolean strokeEnabled = bundle.getBoolean("textStrokeEnabled", false);
            float strokeWidth = Float.valueOf(bundle.getString("textStrokeWidth")).floatValue() * scaleNewWidthToOldWidth;
            int strokeFillType = bundle.getInt("textStrokeFillType", getStrokeFillType());
            int strokeColor = bundle.getInt("textStrokeColor", getStrokeColor());
            StyledTextView strokeView = this.textView;
            strokeView.strokeEnabled = strokeEnabled;
            if (strokeView.strokeEnabled) {
                strokeView.strokeWidth = strokeWidth == 0.0F ? 0.1F : strokeWidth;
                strokeView.strokeColor = strokeColor;
                strokeView.strokeFillType = strokeFillType;
                strokeView.strokeGradient = strokeGradient;
            }
            strokeView.updatePadding();
            requestLayout();
            refresh();
            boolean innerEnabled = bundle.getBoolean("textInnerEnabled");
            // All inner shadow lengths are scaled by the width ratio, and the radius is kept at
            // 0.1 or more when the inner shadow is enabled.
            float innerRadius = Float.valueOf(bundle.getString("textInnerRadius")).floatValue() * scaleNewWidthToOldWidth;
            float innerDx = Float.valueOf(bundle.getString("textInnerDx")).floatValue() * scaleNewWidthToOldWidth;
            float innerDy = Float.valueOf(bundle.getString("textInnerDy")).floatValue() * scaleNewWidthToOldWidth;
            int innerColor = bundle.getInt("textInnerColor");
            StyledTextView innerView = this.textView;
            innerView.innerEnabled = innerEnabled;
            if (innerView.innerEnabled) {
                innerView.innerRadius = Math.max(innerRadius, 0.1F);
                innerView.innerDx = innerDx;
                innerView.innerDy = innerDy;
                innerView.innerColor = innerColor;
            }
            innerView.invalidate();
            refresh();
            boolean outerShadowOn = bundle.getBoolean("textOuterEnabled");
            boolean outerGlowOn = bundle.getBoolean("textOuterGlowEnabled");
            // A radius of 4.3 gives a ceiling of 5 and a spread of 10. A radius under 1 gives a
            // spread of 0, which matches createOuterGlow returning its input unchanged below 1.
            float radius = Float.valueOf(bundle.getString("textOuterRadius")).floatValue() * scaleNewWidthToOldWidth;
            int dx = bundle.getInt("textOuterDx");
            int dy = bundle.getInt("textOuterDy");
            int outerColorValue = bundle.getInt("textOuterColor");
            outerEnabled = outerShadowOn;
            if (outerEnabled) {
                outerGlowEnabled = outerGlowOn;
                outerRadius = radius;
                outerColor = outerColorValue;
                outerDx = dx;
                outerDy = dy;
                outerSpread = (int) (Math.ceil(radius) * 2.0D);
                if (radius < 1.0F) {
                    outerSpread = 0;
                }
            }
            refresh();
            int rotX = bundle.getInt("textRotationX");
            int rotY = bundle.getInt("textRotationY");
            rotationX = rotX;
            rotationY = rotY;
            refresh();
            String textGradientString = bundle.getString("textTextGradientV2");
            BackgroundGradient textGradient = null;
            if (textGradientString == null) {
                int type = bundle.getInt("textTextGradientType");
                int startColor = bundle.getInt("textTextGradientStartColor");
                int endColor = bundle.getInt("textTextGradientEndColor");
                textGradient = new BackgroundGradient(type, startColor, endColor);
            } else {
                textGradient = new BackgroundGradient(textGradientString);
            }
            // setGradientFill sets fillType to 2; the saved fill type read next then overrides it.
            setGradientFill(textGradient);
            this.fillType = bundle.getInt("textTextFillType");
            setCurve(bundle.getInt("textTextCurve"));
            boolean reflectionOn = bundle.getBoolean("textReflectionEnabled");
            int offset = bundle.getInt("textReflectionOffset");
            reflectionEnabled = reflectionOn;
            reflectionOffset = offset;
            refresh();
            // The cached path is cleared so that onDraw parses it again from the bundle just set.
            bezierMaskEnabled = bundle.getBoolean("B8aw");
            setBezierMaskIn(bundle.getBoolean("r3g9", true));
            setBezierMaskBundle(bundle.getBundle("3EBs"));
            this.bezierMaskPath = null;
            setLetterSpacing(bundle.getInt("textLetterSpacing"));
            // Inner left and right paddings from the "ZpG28v" and "deNYb4" entries, scaled by the
            // width ratio.
            int paddingLeft = (int) ((float) bundle.getInt("ZpG28v", 0) * scaleNewWidthToOldWidth);
            int paddingRight = (int) ((float) bundle.getInt("deNYb4", 0) * scaleNewWidthToOldWidth);
            StyledTextView paddingView = this.textView;
            paddingView.inPaddingLeft = paddingLeft;
            paddingView.inPaddingRight = paddingRight;
            paddingView.updatePadding();
            refresh();
            requestLayout();
        }
        // Initialization is over, so the calls below take effect and trigger one layout and one
        // draw.
        initializing = false;
        requestLayout();
        this.textView.invalidate();
        refresh();
        textView.requestLayout();

    }

    /**
     * Reads each nested bundle as a run [start, end], with missing bounds read as 0. A null bundle
     * returns null, so the setters keep their existing runs. An empty bundle gives an empty
     * ColorSet, which does replace them.
     */
    public static ColorSet parseIntervals(Bundle bundle) {
        ColorSet textRuns;
        if (bundle == null) {
            return null;
        }

        textRuns = new ColorSet();
        for (String key : bundle.keySet()) {
            // Entries that are not bundles are skipped, and ranges are appended in key-set order.
            if (bundle.get(key) instanceof Bundle) {
                Bundle intervalBundle = bundle.getBundle(key);


                SelectionRange run = new SelectionRange(intervalBundle.getInt("textsIntervalsStart", 0), intervalBundle.getInt("textsIntervalsEnd", 0));
                textRuns.items.add(run);
            }
        }
        return textRuns;
    }


    /**
     * Builds the lighting filter for the 3D depth layers, or returns null when lighting is off.
     * The light direction is (-cos a, sin a, intensity/100), ambient is 1 - shadow/100, specular
     * is hardness·6/100 and the blur is fixed at 2.5. The defaults (angle 90, intensity 80, shadow
     * 40, hardness 50) give about (0, 1, 0.8), ambient 0.6 and specular 3.0.
     */
    private EmbossMaskFilter getCurr3DEmbossEffect() {
        double radians = Math.toRadians(embossAngle);
        if (threeDLightingEnabled) {
            float[] direction = {(float) (Math.cos(radians) * -1.0d), ((float) Math.sin(radians)), ((float) threeDLightingIntensity) / 100.0f};
            return new EmbossMaskFilter(direction, ((float) (100 - threeDLightingShadow)) / 100.0f, (((float) threeDLightingSpecularHardness) * 6.0f) / 100.0f, 2.5f);
        }
        return null;
    }

    /**
     * Same mapping for the face emboss, except that ambient is used directly and the blur is
     * bevel·5/100. The defaults 60, 50, 40 and 30 give z 0.6, ambient 0.5, specular 2.4 and blur
     * 1.5. Returns null when emboss is off.
     */
    private EmbossMaskFilter getCurrEmbossEffect() {
        double radians = Math.toRadians(embossAngle);
        if (embossEnabled) {
            float[] direction = {(float) (Math.cos(radians) * -1.0d), ((float) Math.sin(radians)), ((float) embossIntensity) / 100.0f};
            return new EmbossMaskFilter(direction, ((float) embossAmbient) / 100.0f, (((float) embossHardness) * 6.0f) / 100.0f, (((float) embossBevel) * 5.0f) / 100.0f);
        }
        return null;
    }

    /**
     * Counts fully transparent columns at the right edge by reading whole columns from the right
     * until one holds a pixel with non-zero alpha. Width 100 with the last visible pixel in column
     * 89 gives 10. A fully transparent bitmap gives -1.
     */
    public static int measureTrailingTransparent(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] column = new int[height];
        for (int i = width - 1; i >= 0; i--) {
            bitmap.getPixels(column, 0, 1, i, 0, 1, height);
            for (int pixel : column) {
                if (Color.alpha(pixel) != 0) {
                    return width - (i + 1);
                }
            }
        }
        return -1;
    }


    /**
     * Maps the percent to alpha with truncation: 100 gives 255 and 50 gives 127. It replaces the
     * paint's alpha rather than multiplying it.
     */
    public void applyOpacity(Paint targetPaint) {
        targetPaint.setAlpha((int) ((((float) textOpacity) / 100.0f) * 255.0f));
    }

    /**
     * Overwrites the shared matrix with the camera's transform, wraps it in translations so the
     * rotation pivots on the content center, and concatenates it onto the canvas. Callers save the
     * canvas first and restore it to undo the transform.
     */
    public void applyCamera(Canvas canvas, Camera camera) {
        camera.getMatrix(this.matrix);
        this.matrix.preTranslate(-this.center.x, -this.center.y);
        this.matrix.postTranslate(this.center.x, this.center.y);
        canvas.concat(this.matrix);
    }

    /**
     * Works like parseIntervals, but each range also carries a typeface loaded from the saved
     * path. Loading tries the path as an asset, then as a file, and uses Typeface.DEFAULT when
     * both fail. The path is kept in the FontChoice even when the default typeface is used.
     */
    public ColorSet parseFonts(Bundle bundle) {
        ColorSet textRuns = null;
        if (bundle == null) {
            return null;
        }

        textRuns = new ColorSet();
        for (String key : bundle.keySet()) {
            if (bundle.get(key) instanceof Bundle) {
                Bundle fontBundle = bundle.getBundle(key);
                if (fontBundle != null) {
                    int start = fontBundle.getInt("textsIntervalsStart", 0);
                    int end = fontBundle.getInt("textsIntervalsEnd", 0);
                    String fontPath = fontBundle.getString("textsIntervalsFont");
                    if (fontPath == null) fontPath = "";


                    Typeface typeface = Typeface.DEFAULT;
                    try {
                        typeface = Typeface.createFromAsset(getContext().getAssets(), fontPath);
                    } catch (Exception e) {
                        try {
                            typeface = Typeface.createFromFile(fontPath);
                        } catch (Exception e2) {
                        }

                    }

                    FontChoice font = new FontChoice(typeface, fontPath);
                    SelectionRange run = new SelectionRange(start, end, font);
                    textRuns.items.add(run);
                }
            }
        }
        return textRuns;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Sets ANTI_ALIAS_FLAG on every paint used while drawing the child views.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(1, 1));
        super.dispatchDraw(canvas);
    }

    public void setBezierMaskBundle(Bundle bundle) {
        bezierMaskBundle = bundle;
    }

    /**
     * Returns the angle actually used for camera rotation. It is unchanged without 3D or for view
     * types other than 1 and 3, 0 for oblique type 3 (whose depth comes from translation), and
     * clamped to -90..90 for type 1, so 120 becomes 90.
     */
    public int clampAngle(int angle) {
        if (!threeDEnabled) {
            return angle;
        }
        if (threeDViewType == 3) {
            return 0;
        }
        if (threeDViewType != 1) {
            return angle;
        }
        if (angle > 90) {
            return 90;
        }
        return angle < -90 ? -90 : angle;
    }

    /**
     * Draws a blurred black rectangle to serve as the 3D ground shadow. With radius 25 and expand
     * 10dp at density 2 (20px), the padding is (25+20)·2 = 90. A 180-wide mask then gives a
     * 270-wide bitmap, and the 220-wide rectangle at x 25..245 blurs out to fill it. The bitmap
     * has exactly the size that draw3dShadow's destination rectangle spans.
     */
    public Bitmap createShadowBitmap(float scale, int maskWidth, int maskHeight) {
        int effectiveExpand = (int) FileUtils.dpToPx(shadow3dExpand);
        int paddedSize = (shadow3dRadius + ((int) FileUtils.dpToPx(shadow3dExpand))) * 2;
        Bitmap result = Bitmap.createBitmap((int) (((float) maskWidth + paddedSize) * scale), (int) (((float) maskHeight + paddedSize) * scale), Bitmap.Config.ARGB_8888);

        Canvas shadowCanvas = new Canvas(result);


        Paint shadowPaint = new Paint();
        shadowPaint.setDither(true);
        shadowPaint.setAntiAlias(true);

        float blurRadiusClamped = Math.max(0.1f, (float) shadow3dRadius);

        RectF bounds = new RectF(0, 0, maskWidth + effectiveExpand * 2, maskHeight + effectiveExpand * 2);
        shadowPaint.setMaskFilter(new BlurMaskFilter(blurRadiusClamped, BlurMaskFilter.Blur.NORMAL));
        shadowPaint.setColor(Color.BLACK);
        shadowCanvas.scale(scale, scale);
        shadowCanvas.translate(shadow3dRadius, shadow3dRadius);

        shadowCanvas.drawRect(bounds, shadowPaint);

        return result;
    }

    /**
     * Draws shadow3dBitmap on a plane turned 90 degrees further about x than the text, moved by
     * height minus center y on y and by center y minus the scaled bottomInset on z. The caller
     * must have saved the canvas and applied wholeCamera. This method restores that save, draws
     * under its own camera, then saves again and reapplies wholeCamera, so the save depth is
     * unchanged. shadow3dBitmap must already have been built by the render pass.
     */
    public void draw3dShadow(Canvas canvas, Camera wholeCamera, int height, float scale) {
        Log.e("draw3dShadow", "draw3dShadow: ");
        Camera shadowCamera = new Camera();
        shadowCamera.rotateY(clampAngle(rotationY));
        shadowCamera.rotateX(clampAngle(rotationX) + 90);
        shadowCamera.translate(0.0f, ((float) height) - this.center.y, this.center.y - (((float) bottomInset) / scale));

        canvas.restore();
        canvas.save();
        applyCamera(canvas, shadowCamera);

        Paint shadowPaint = new Paint(1);
        // SRC_ATOP tints every visible pixel with shadow3dColor, and transparency sets the alpha:
        // 40 gives 102. With opacityIncludeShadow set, applyOpacity replaces that alpha with the
        // one from textOpacity.
        shadowPaint.setColorFilter(new PorterDuffColorFilter(shadow3dColor, PorterDuff.Mode.SRC_ATOP));
        shadowPaint.setAlpha((int) ((((float) shadow3dTransparency) / 100.0f) * 255.0f));
        if (opacityIncludeShadow) {
            applyOpacity(shadowPaint);
        }
        shadowPaint.setDither(true);
        shadowPaint.setFilterBitmap(true);

        // This is the same margin as in createShadowBitmap, so the destination covers the blur
        // padding one to one. The width drops the transparent side columns, and the translation by
        // leftInset lines the shadow up with the first visible column.
        int effectiveExpand = (shadow3dRadius + ((int) FileUtils.dpToPx(shadow3dExpand)));
        canvas.save();
        canvas.translate(((float) leftInset) / scale, 0.0f);
        canvas.drawBitmap(shadow3dBitmap, null, new RectF((float) (-effectiveExpand), (float) (-effectiveExpand), ((float) (contentWidth + effectiveExpand)) - (((float) (leftInset + rightInset)) / scale), ((float) (height + effectiveExpand))), shadowPaint);
        canvas.restore();
        canvas.restore();
        canvas.save();
        applyCamera(canvas, wholeCamera);
    }

    /**
     * Accessors for the background box. The paddings are in pixels, after the container scaling
     * applied in the constructor.
     */
    public float getBackground_addHorizontalL() {
        return getBackground_addHorizontalL;
    }

    public float getBackground_addHorizontalR() {
        return getBackground_addHorizontalR;
    }

    public float getBackground_addVerticalB() {
        return getBackground_addVerticalB;
    }

    public float getBackground_addVerticalT() {
        return getBackground_addVerticalT;
    }

    public int getBackground_border_radius() {
        return getBackground_border_radius;
    }

    public int getBackground_color() {
        return getBackground_color;
    }

    public boolean getBackground_enabled() {
        return getBackground_enabled;
    }

    public BackgroundGradient getBackground_usedGradient() {
        return getBackground_usedGradient;
    }

    public int getBackground_usedType() {
        return getBackground_usedType;
    }

    /**
     * Content 40×200 at density 2 gives min(0.45·40, 20) = 18.
     */
    public int getBigRadius() {
        return (int) Math.min(Math.min(contentHeight, contentWidth) * 0.45f, maxHandleRadius);
    }

    public ColorSet getBolds() {
        return this.textView.bolds.copy();
    }

    /**
     * Content box in parent coordinates from the current x and y. It does not include rotation or
     * background padding.
     */
    public RectF getBoundsRect() {
        return new RectF(getX(), getY(), getX() + ((float) this.contentWidth), getY() + ((float) this.contentHeight));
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
        return this.embossAngle;
    }

    public int getFill_type() {
        return this.fillType;
    }

    public ColorSet getFonts() {
        return textView.fonts;
    }

    public BackgroundGradient getGradientFill() {
        return this.gradientFill;
    }

    public int getInPaddingLeft() {
        return textView.inPaddingLeft;
    }

    public int getInPaddingRight() {
        return textView.inPaddingRight;
    }

    public int getInnerColor() {
        return textView.innerColor;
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

    /**
     * Returns the text view's current string. The label read from the bundle is returned by
     * getTextLabel.
     */
    public String getLabel() {
        return this.textView.textString;
    }

    public int getLetterSpacing() {
        return textView.getLetterSpace();
    }

    public int getLineSpacing() {
        return this.textView.lineSpacingExtra;
    }

    /**
     * Typeface of the first font range, or null when there are no font ranges.
     */
    public Typeface getMainFont() {
        SelectionRange firstRun = this.textView.fonts.first();
        return firstRun != null ? firstRun.font.typeface : null;

    }

    public String getOriginalText() {

        return textView.textString.toString();
    }

    public boolean getOuterGlowEnabled() {
        return this.outerGlowEnabled;
    }

    public int getOuterShadowColor() {
        return this.outerColor;
    }

    public boolean getOuterShadowEnabled() {
        return this.outerEnabled;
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
     * Factor between the content size and the render bitmap size. At 1, each render bitmap has the
     * content box's pixel size and the divisions by this factor leave values unchanged.
     */
    public float getRenderScaleF() {
        return 1.0f;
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
        return textView.strokeColor;
    }

    public boolean getStrokeEnabled() {
        return textView.strokeEnabled;
    }

    public int getStrokeFillType() {
        return textView.strokeFillType;
    }

    public BackgroundGradient getStrokeGradient() {
        return textView.strokeGradient;
    }

    public int getStrokeRadius() {
        return (int) textView.strokeWidth;
    }

    public int getTextAlign() {
        return textView.getGravity();

    }

    public int getTextAmbientColor() {
        return this.ambientColor;
    }

    public boolean getTextJustify() {
        return textView.justify;
    }

    public String getTextLabel() {
        return label;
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

    public ImageSource getTextureSrc() {
        return this.textureSrc.copy();
    }

    public int getThreeDDepth() {
        return this.threeDDepth;
    }

    public int getThreeDDepthColorFill() {
        return this.threeDFillColor;
    }

    public int getThreeDDepthDarken() {
        return this.threeDDepthDarken;
    }

    public int getThreeDDepthFillType() {
        return this.threeDFillType;
    }

    public BackgroundGradient getThreeDDepthGradientFill() {
        return this.threeDGradient;
    }

    public int getThreeDLightingIntensity() {
        return this.threeDLightingIntensity;
    }

    public int getThreeDLightingShadow() {
        return this.threeDLightingShadow;
    }

    public int getThreeDLightingSpecularHardness() {
        return this.threeDLightingSpecularHardness;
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

    public float getZoomFactor() {
        return 1.0f;
    }


    /**
     * Drawn only while selected and not curved. The circles at centerPoint and scaleHandle are
     * each drawn twice, first with the translucent fill paint and then with the handle paint. The
     * rotate handle is a 120-degree arc starting at 30 degrees; because Android angles run
     * clockwise from the right, it covers the lower side. The wider dark arc is drawn under the
     * white one.
     */
    public void drawHandles(Canvas canvas) {
        if (this.selected && !this.curved) {
            PointF c = this.centerPoint;
            float f = c.x;
            float f2 = c.y;
            canvas.drawCircle(f, f2, getBigRadius() * 0.7f, this.handleFillPaint);
            float f3 = c.x;
            float f4 = c.y;
            canvas.drawCircle(f3, f4, getBigRadius() * 0.7f, this.activeHandle == this.handleIdRotate ? this.selectedHandlePaint : this.handlePaint);
            PointF d = this.scaleHandle;
            canvas.drawCircle(d.x, d.y, getBigRadius() * 0.7f, this.handleFillPaint);
            canvas.drawCircle(d.x, d.y, getBigRadius() * 0.7f, this.activeHandle == this.handleIdScale ? this.selectedHandlePaint : this.handlePaint);
            PointF e = this.rotateHandle;
            RectF rectF = new RectF(e.x - ((float) getBigRadius()), e.y - ((float) getBigRadius()), e.x + ((float) getBigRadius()), e.y + ((float) getBigRadius()));
            canvas.drawArc(rectF, 30.0f, 120.0f, false, this.arcStrokePaint);
            canvas.drawArc(rectF, 30.0f, 120.0f, false, this.arcPaint);
        }
    }

    /**
     * Returns a vertically flipped copy that fades from transparent to partly opaque. textBitmap
     * must exist, and the insets are scaled by this bitmap's height over textBitmap's height. A
     * 120-tall glow bitmap against a 100-tall text bitmap with topInset 10 therefore starts the
     * fade at 12.
     */
    public Bitmap createReflection(Bitmap bitmap) {
        float height = (((float) bitmap.getHeight()) / ((float) textBitmap.getHeight())) * ((float) topInset);
        float height2 = (((float) bitmap.getHeight()) / ((float) textBitmap.getHeight())) * ((float) bottomInset);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.scale(1.0f, -1.0f, (float) (bitmap.getWidth() / 2), (float) (bitmap.getHeight() / 2));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        Paint paint = new Paint();
        // DST_IN keeps the flipped pixels and scales them by the gradient's alpha, so inside the
        // rectangle opacity rises from 0 to 140/255. Pixels outside the rectangle keep their
        // alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        paint.setShader(new LinearGradient(0.0f, height, 0.0f, ((float) bitmap.getHeight()) - height2, Color.argb(0, 255, 255, 255), Color.argb(140, 255, 255, 255), Shader.TileMode.CLAMP));
        canvas.drawRect(0.0f, height, (float) bitmap.getWidth(), ((float) bitmap.getHeight()) - height2, paint);
        return createBitmap;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * Marks the cached bitmaps stale and redraws. During initialization only the flag is set, and
     * the next onDraw rebuilds.
     */
    public void refresh() {
        needsRender = true;
        if (!initializing) {
            invalidate();
        }
    }


    public void setBezierMaskEnabled(boolean z) {
        // Compares before assigning, so setting the same value causes no re-render.
        if (this.bezierMaskEnabled != z) {
            this.bezierMaskEnabled = z;
            refresh();
        }
    }

    public void setBezierMaskIn(boolean z) {
        if (this.bezierMaskIn != z) {
            this.bezierMaskIn = z;
            refresh();
        }
    }

    public void setBezierMaskPath(ArrayList<Path> arrayList) {
        this.bezierMaskPath = arrayList;
        // Mask bounds are taken from the current position and content size.
        this.bezierBounds.set(getX(), getY(), getX() + ((float) this.contentWidth), getY() + ((float) this.contentHeight));
        refresh();
    }

    /**
     * null keeps the current ranges, as in setColors, setFonts, setItalics and setUnders, so a
     * missing bundle during restore leaves formatting in place.
     */
    public void setBolds(ColorSet textRuns) {
        if (textRuns != null) {
            textView.bolds = textRuns;
        }
    }

    /**
     * Colors the whole text with i. It switches to solid fill, removes any gradient shader, adds a
     * range from 0 to the text length, and then reapplies the color spans to the text view.
     */
    public void setColorFill(int i) {
        int textLength = textView.getTextLength();
        fillType = 1;
        textView.getPaint().setShader(null);
        StyledTextView textView5 = this.textView;

        ColorSet textRuns = textView5.colors;

        SelectionRange newRun = new SelectionRange(0, textLength, i);

        // the new run replaces the parts of the runs it covers
        textRuns.addRange(newRun);
        textView5.applyColorSpans();
        textView.invalidate();
        refresh();
    }

    public void setColors(ColorSet textRuns) {
        if (textRuns != null) {
            fillType = 1;
            textView.getPaint().setShader(null);
            textView.colors = textRuns;
        }
    }

    /**
     * Any non-zero curve marks the view as curved, which hides the handles.
     */
    public void setCurve(int i) {
        curved = i != 0;
        this.textView.setCurve(i);
        refresh();
        requestLayout();
    }

    public void set3dEnabled(boolean z) {
        this.threeDEnabled = z;
        refresh();
    }

    public void set3dObliqueAngle(int i) {
        this.threeDObliqueAngle = i;
        refresh();
    }

    public void set3dViewType(int i) {
        this.threeDViewType = i;
        refresh();
    }

    public void setEmbossIncludeStroke(boolean z) {
        embossIncludeStroke = z;
        refresh();
    }

    public void setFill_type(int i) {
        fillType = i;
    }

    public void setFonts(ColorSet textRuns) {
        if (textRuns != null) {
            textView.fonts = textRuns;
        }
    }

    /**
     * Switching to fill type 2 makes the next render pass clear the color spans and redraw the
     * text with this gradient's shader.
     */
    public void setGradientFill(BackgroundGradient gradientFill) {
        fillType = 2;
        this.gradientFill = gradientFill != null ? gradientFill.copy() : null;
        refresh();
    }

    /**
     * Redraws only when the value changes. A hidden layer still draws its selection box and
     * handles.
     */
    public void setHidden(boolean z) {
        boolean z2 = hidden;
        hidden = z;
        if (z2 != hidden) {
            invalidate();
        }
    }

    public void setItalics(ColorSet textRuns) {
        if (textRuns != null) {
            textView.italics = textRuns;
        }
    }

    public void setJustify(boolean z) {

        this.textView.setJustifyAlign(z);
        requestLayout();
        refresh();
    }

    public void setLayersListener(final LayersListener listener) {

    }


    public void setLetterSpacing(int i) {

        this.textView.setLetterSpace(i);
        refresh();
        requestLayout();
    }

    /**
     * Sets the extra spacing on the text view and also records it, so getLineSpacing can return
     * it.
     */
    public void setLineSpacing(int i) {
        this.textView.setLineSpacing((float) i, 1.0f);
        this.textView.lineSpacingExtra = i;
        requestLayout();
        refresh();
    }

    public void setLocked(boolean z) {
        if (hidden != z) {
            invalidate();
        }
    }

    /**
     * A non-positive max removes the limit: maxTextWidth becomes -1 and the width about
     * Integer.MAX_VALUE. Otherwise the width is raised to at least the text size plus the
     * horizontal padding, so max 30 with text size 40 and padding 10 on each side gives 60.
     */
    public void setMax(float max) {
        StyledTextView textView5 = this.textView;
        textView5.maxTextWidth = max;
        float width;
        if (max <= 0.0f) {
            textView5.maxTextWidth = -1.0d;
            width = 2.14748365E9f;
        } else {
            int paddingRight = textView5.getPaddingRight();
            float horizontalPadding = textView.getPaddingLeft() + paddingRight;
            width = Math.max(max, getTextSize() + horizontalPadding);
        }
        textView.setMaxWidth((int) width);
        Log.e(
                "setMax", "setMax: " + width
        );
        refresh();
        requestLayout();
    }

    @Deprecated
    public void setNewTextureSrc(String str) {
        // A null or empty path resets to a default source. The cached bitmap is dropped so onDraw
        // decodes the new one.
        textureSrc = (str == null || str.isEmpty()) ? new ImageSource() : new ImageSource(str);
        textureBitmap = null;
        refresh();
    }

    /**
     * Changes only the tint of the composited glow, so invalidate is enough without a re-render.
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
        refresh();
    }

    public void setShadow_3d_expand(int i) {
        this.shadow3dExpand = i;
        refresh();
    }

    public void setShadow_3d_radius(int i) {
        this.shadow3dRadius = i;
        refresh();
    }

    public void setShadow_3d_transparency(int i) {
        this.shadow3dTransparency = i;
        invalidate();
    }

    public void setSpaceWords(boolean z) {
        this.textView.setWordSpacing(z);
        refresh();
        requestLayout();
    }

    public void setTextAlign(int i) {
        Log.e("setTextAlign", "setTextAlign-------: " + i);
        this.textView.setGravity(i);
        requestLayout();
        refresh();
    }

    public void setTextOpacity(int i) {
        this.textOpacity = i;
        invalidate();
    }

    public void setTextOpacityShadowInclude(boolean z) {
        this.opacityIncludeShadow = z;
        invalidate();
    }

    /**
     * Non-positive sizes are raised to 1px.
     */
    public void setTextSize(float f) {
        if (f <= 0.0f) {
            f = 1.0f;
        }
        this.textView.setTextSizePx((f));
        requestLayout();
        refresh();
    }

    public void setTextureMaintainAspect(boolean z) {
        this.textureMaintainAspect = z;
        refresh();
    }

    public void setTextureScale(int i) {
        this.textureScale = i;
        refresh();
    }

    public void setTouchEventListener(final TouchEventListener listener) {

    }

    public void setUnders(ColorSet textRuns) {
        if (textRuns != null) {
            textView.underlines = textRuns;
        }
    }

    /**
     * Every invalidate and postInvalidate form, and requestLayout below, is suppressed while
     * initializing. Refresh and the setters can therefore run in the constructor without starting
     * draws.
     */
    @Override
    public void invalidate() {
        if (!initializing) {
            super.invalidate();

        }
    }

    @Override
    public void invalidate(int i, int i2, int i3, int i4) {
        if (!initializing) {
            super.invalidate(i, i2, i3, i4);
        }
    }

    @Override
    public void invalidate(Rect rect) {
        if (!initializing) {
            super.invalidate(rect);
        }
    }

    @Override
    public void postInvalidate() {
        if (!initializing) {
            super.postInvalidate();
        }
    }

    @Override
    public void postInvalidate(int i, int i2, int i3, int i4) {
        if (!initializing) {
            super.postInvalidate(i, i2, i3, i4);
        }
    }

    @Override
    public void requestLayout() {
        if (!initializing) {
            super.requestLayout();
        }
    }

    /**
     * A null bundle leaves the fonts unchanged.
     */
    public void setTextFont(Bundle readBundle) {
        if (readBundle != null) {
            ColorSet parsedFonts = parseFonts(readBundle);
            setTextFont(parsedFonts);
        }
    }

    public void setTextFont(ColorSet textRuns) {
        textView.setFonts(textRuns);
        requestLayout();
        refresh();
    }

    /**
     * Drops the alpha so that a SRC_ATOP color filter tints at full strength. The glow paints
     * apply the color's own alpha separately, so 0x80FF0000 becomes an opaque red filter with
     * paint alpha 128.
     */
    public int opaqueColor(int color) {
        return Color.argb(255, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Builds the glow or soft-shadow bitmap from the text's alpha. The output is the content size
     * plus outerSpread on each side, times f. In glow mode the alpha is first grown by half the
     * radius with a square maximum filter and then blurred by half the radius; otherwise the plain
     * alpha is blurred by the full radius. The mask is centered in the output. A radius below 1
     * returns the input bitmap itself.
     */
    public Bitmap createOuterGlow(Bitmap bitmap, float f) {
        Bitmap extractAlpha;
        if (this.outerRadius < 1.0f) {
            return bitmap;
        }
        // A radius of 8 gives outerSpread 16, so the output is 32 pixels wider and taller than the
        // content. In glow mode the dilation and the blur are each 4 pixels.
        int spreadTwice = this.outerSpread * 2;
        int glowHeight = (int) ((this.contentHeight + spreadTwice) * f);
        Bitmap bitmap2 = Bitmap.createBitmap((int) ((this.contentWidth + spreadTwice) * f), glowHeight, Bitmap.Config.ARGB_8888);
        float blurRadius = (this.outerRadius / 2.0f) * f;
        if (this.outerGlowEnabled) {
            int offset = (int) blurRadius;
            int grow = offset * 2;
            // Padding by offset on each side leaves room for the dilation to spread past the
            // text's edges.
            Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth() + grow, bitmap.getHeight() + grow, Bitmap.Config.ARGB_8888);
            new Canvas(createBitmap).drawBitmap(bitmap, null, new Rect(offset, offset, bitmap.getWidth() + offset, bitmap.getHeight() + offset), null);
            int width = createBitmap.getWidth();
            int height = createBitmap.getHeight();
            int[] pixels = new int[(width * height)];
            createBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // vertical dilation of the alpha channel, stored in red
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int index = y * width + x;
                    int alpha = Color.alpha(pixels[index]);
                    int min = Math.min(y + offset, height - 1);
                    int max = Math.max(y - offset, 0);
                    // The original alpha stays in the alpha channel, so rows above that were
                    // already rewritten still read correctly. The window is clamped to the bitmap,
                    // and the scan stops once it reaches 255.
                    int dilated = alpha;
                    for (; max <= min; max++) {
                        dilated = Math.max(dilated, Color.alpha(pixels[(max * width) + x]));
                        if (dilated == 255) {
                            break;
                        }
                    }
                    pixels[index] = Color.argb(alpha, dilated, 255, 255);
                }
            }
            // horizontal dilation of the red channel, stored in green
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int rowStart = y * width;
                    int index = rowStart + x;
                    // Rewritten pixels keep the vertical result in red, so pixels to the left
                    // still give the right input. Green ends up holding the maximum over a square
                    // of side 2·offset+1.
                    int red = Color.red(pixels[index]);
                    int min = Math.min(x + offset, width - 1);
                    int max = Math.max(x - offset, 0);
                    int dilated = red;
                    for (; max <= min; max++) {
                        dilated = Math.max(dilated, Color.red(pixels[rowStart + max]));
                        if (dilated == 255) {
                            break;
                        }
                    }
                    pixels[index] = Color.argb(255, red, dilated, 255);
                }
            }
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int index = (y * width) + x;
                    // The square maximum becomes the alpha of a white pixel, so extractAlpha below
                    // yields the dilated mask.
                    pixels[index] = Color.argb(Color.green(pixels[index]), 255, 255, 255);
                }
            }
            createBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            extractAlpha = createBitmap.extractAlpha();
        } else {
            // Shadow mode blurs the unexpanded alpha by the full radius.
            blurRadius = this.outerRadius * f;
            extractAlpha = bitmap.extractAlpha();
        }

        Canvas canvas = new Canvas(bitmap2);
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
        Rect rect = new Rect(0, 0, extractAlpha.getWidth(), extractAlpha.getHeight());
        // Centers the mask in the output: a 208-wide mask in a 232-wide output is shifted right by
        // 12.
        rect.offset((int) (bitmap2.getWidth() / 2.0f - rect.exactCenterX()), (int) (bitmap2.getHeight() / 2.0f - rect.exactCenterY()));
        canvas.drawBitmap(extractAlpha, null, rect, paint);
        return bitmap2;
    }

    /**
     * Rebuilds the cached bitmaps when needsRender is set, then composites them in this order:
     * background, 3D ground shadow, depth layers with their glow, reflection glow, outer glow,
     * reflection, face text, and finally the untransformed selection box and handles. Two saves
     * frame the draw, one around the perspective mapping and one around the face camera. Every
     * branch that restores the camera save saves again before continuing, so the two final
     * restores balance.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Fields are copied into locals once, and the rest of the draw reads these copies.
        BackgroundGradient backgroundGradient = this.getBackground_usedGradient;
        int color = this.getBackground_color;
        int rotX = this.rotationX;
        int rotY = this.rotationY;
        int depthFillType = this.threeDFillType;
        int spread = this.outerSpread;
        int shadowDy = this.outerDy;
        int shadowDx = this.outerDx;
        boolean reflection = this.reflectionEnabled;
        Boolean outerEnabled = this.outerEnabled;
        Paint paint = this.paint;
        StyledTextView textView2 = this.textView;
        int width = this.contentWidth;
        // A zero size becomes 1 and is written back, because Bitmap.createBitmap rejects zero
        // sizes.
        if (width <= 0) {
            width = 1;
        }
        this.contentWidth = width;
        int height = this.contentHeight;
        if (height <= 0) {
            height = 1;
        }
        this.contentHeight = height;
        this.center.set(width * 0.5f, height * 0.5f);
        // Depth in pixels, at least 1: 25dp at density 2 is 50.
        int depth = Math.max(1, (int) FileUtils.dpToPx(threeDDepth));
        PointF cPoint = this.centerPoint;
        // Places centerPoint at the middle of the right edge, rotateHandle half a radius below the
        // bottom center, and scaleHandle on the bottom edge.
        float right = cPoint.x = contentWidth;
        float bottom = contentHeight;
        cPoint.y = bottom * 0.5f;
        PointF rPoint = this.rotateHandle;
        rPoint.x = right * 0.5f;
        rPoint.y = getBigRadius() * 0.5f + bottom;
        this.scaleHandle.y = contentHeight;


        // After this block the shared paint is a 1px blue stroke. The bitmap draws below use its
        // alpha, filtering and dithering.
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(1.0f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(android.graphics.Color.parseColor("#40FFFFFF"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(android.graphics.Color.parseColor("#007de3"));


        Log.e("customTextView", "onDraw: " + contentWidth);
        // The text view is laid out to the content size on each draw, widened by its right
        // padding.
        textView2.layout(0, 0, textView2.getPaddingRight() + contentWidth, contentHeight);
        canvas.save();
        // Maps the box's four corners onto the perspective points scaled by its size. perspP2 at
        // (0.9, 0.1) on a 200×100 box moves the top-right corner to (180, 10).
        if (perspectiveEnabled) {
            Matrix matrix2 = new Matrix();
            float f = (float) this.contentWidth;
            float f2 = (float) this.contentHeight;
            float[] src = {0.0f, 0.0f, f, 0.0f, f, f2, 0.0f, f2};
            float[] dst = {this.perspP1.x * f, this.perspP1.y * f2, this.perspP2.x * f, this.perspP2.y * f2,
                    this.perspP3.x * f, this.perspP3.y * f2, this.perspP4.x * f, this.perspP4.y * f2};
            matrix2.setPolyToPoly(src, 0, dst, 0, 4);
            canvas.concat(matrix2);
        }
        // Both cameras get the same clamped rotation. depthCamera also sits depth pixels farther
        // along z, at the back of the extrusion.
        Camera camera = new Camera();
        camera.rotateY((float) clampAngle(rotY));
        camera.rotateX((float) clampAngle(rotX));
        Camera depthCamera = new Camera();
        depthCamera.rotateY((float) clampAngle(rotY));
        depthCamera.rotateX((float) clampAngle(rotX));
        float depthZ = depth;
        depthCamera.translate(0.0f, 0.0f, depthZ);
        // Second save, holding the face camera. The background and the face text are drawn inside
        // it.
        canvas.save();
        applyCamera(canvas, camera);
        if (getBackground_enabled && !this.hidden) {
            Paint paint2 = new Paint(1);
            paint2.setDither(true);
            paint2.setStyle(Paint.Style.FILL);
            RectF rectF = new RectF(-this.getBackground_addHorizontalL, -this.getBackground_addVerticalT, ((float) this.contentWidth) + this.getBackground_addHorizontalR, ((float) this.contentHeight) + this.getBackground_addVerticalB);
            int backgroundType = this.getBackground_usedType;
            if (backgroundType == 1) {
                paint2.setColor(color);
                // A solid background gets the text opacity only when its own color is opaque; a
                // translucent color keeps its own alpha.
                if (Color.alpha(color) == 255) {
                    applyOpacity(paint2);
                }
            } else if (backgroundType == 2) {
                // Gradient coordinates are percentages of the background rect. A rect 200 wide
                // starting at -10 with coords[0] 50 gives x0 = 90.
                float x0 = rectF.width() * (backgroundGradient.coords[0] / 100.0f) + rectF.left;
                float y0 = rectF.height() * (backgroundGradient.coords[1] / 100.0f) + rectF.top;
                float x1 = rectF.width() * (backgroundGradient.coords[2] / 100.0f) + rectF.left;
                float y1 = rectF.height() * (backgroundGradient.coords[3] / 100.0f) + rectF.top;
                paint2.setShader(backgroundGradient.createShader(x0, y0, x1, y1));
                int[] colors = backgroundGradient.colors;
                int i2 = 0;
                while (true) {
                    if (i2 >= colors.length) {
                        // opacity only applies when every gradient color is opaque
                        applyOpacity(paint2);
                        break;
                    }
                    if (Color.alpha(colors[i2]) != 255) {
                        break;
                    }
                    i2++;
                }
            }
            // With 3D on, the background is drawn on the depthCamera plane behind the extrusion,
            // and then the face camera is put back.
            if (this.threeDEnabled) {
                canvas.restore();
                canvas.save();
                applyCamera(canvas, depthCamera);
            }
            float f7 = (float) this.getBackground_border_radius;


            canvas.drawRoundRect(rectF, f7, f7, paint2);
            if (this.threeDEnabled) {
                canvas.restore();
                canvas.save();
                applyCamera(canvas, camera);
            }
        }
        // Decodes the texture when a valid source has no bitmap yet. Only source type 1 is decoded
        // from a file path: it is sampled down toward the content size, then cropped, rotated and
        // flipped. Any exception leaves the bitmap null, so the next draw tries again.
        if (this.textureSrc.isValid() && this.textureBitmap == null) {
            ImageSource source = this.textureSrc;
            if (source.sourceType == 1) {
                try {
                    int[] size = FileUtils.getImageSize(source.path);
                    int imageWidth = size[0] = (int) (((float) size[0]) * 1.0f);
                    int imageHeight = size[1] = (int) (((float) size[1]) * 1.0f);
                    String str = this.textureSrc.path;
                    int sampleSize = FileUtils.calculateSampleSize(imageWidth, imageHeight, (int) (((float) this.contentWidth) * getRenderScaleF()), (int) (((float) this.contentHeight) * getRenderScaleF()));
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = sampleSize;
                    this.textureBitmap = FileUtils.createTexture(BitmapFactory.decodeFile(str, options), this.textureCrop, this.textureRotation, this.textureFlipH, this.textureFlipV);
                } catch (Exception e2) {
                    this.textureBitmap = null;
                }
            }
        }
        if (this.textureBitmap == null || !this.textureSrc.isValid()) {
            textView2.setTextureShader(null);
        } else {
            // With maintain-aspect set, the texture is stretched to the box on each axis
            // separately; otherwise it is scaled uniformly by the smaller ratio. textureScale/10
            // then zooms it, so 15 gives 1.5.
            BitmapShader textureShader = new BitmapShader(this.textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            Matrix textureMatrix = new Matrix();
            float scaleX = ((float) this.contentWidth) / ((float) this.textureBitmap.getWidth());
            float scaleY = ((float) this.contentHeight) / ((float) this.textureBitmap.getHeight());
            if (this.textureMaintainAspect) {
                textureMatrix.preScale(scaleX, scaleY);
            } else {
                textureMatrix.preScale(Math.min(scaleX, scaleY), Math.min(scaleX, scaleY));
            }
            float textureZoom = ((float) this.textureScale) / 10.0f;
            textureMatrix.postScale(textureZoom, textureZoom);
            textureShader.setLocalMatrix(textureMatrix);
            textView2.setTextureShader(textureShader);
        }

        // Render pass. It runs after any refresh and rebuilds the text, depth, glow, shadow and
        // reflection bitmaps.
        if (this.needsRender && this.activeHandle != this.handleIdMove) {

            // A new bitmap is created on each pass, and scratchCanvas is cleared and rebound to
            // it.
            this.textBitmap = Bitmap.createBitmap((int) (getRenderScaleF() * ((float) this.contentWidth)), (int) (getRenderScaleF() * ((float) this.contentHeight)), Bitmap.Config.ARGB_8888);

            Canvas newCanvas = this.scratchCanvas;

            newCanvas.drawColor(android.graphics.Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            newCanvas.setBitmap(this.textBitmap);

            newCanvas.save();
            newCanvas.scale(getRenderScaleF(), getRenderScaleF());
            paint.setFilterBitmap(true);
            paint.setDither(true);
            textView2.setMaskFilter(getCurrEmbossEffect());
            textView2.setIncludeEmbossInStroke(this.embossIncludeStroke);
            textView2.gradientBounds = null;
            // Gradient fill removes the color spans so the shader set later is what shows.
            if (this.fillType == 2) {
                textView2.clearColorSpans();
            }
            textView2.maskCallback = null;

            // When masking is on and no paths are cached, they are parsed from bezierMaskBundle,
            // provided it has the "BcR2" entry. That entry gives the bounds, and each other string
            // list becomes a path. A CLEAR-mode callback is installed only for non-empty bounds.
            if (this.bezierMaskEnabled) {
                if (this.bezierMaskPath == null) {
                    Bundle maskBundle = this.bezierMaskBundle;
                    if (maskBundle != null && maskBundle.getStringArrayList("BcR2") != null) {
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
                        Paint paint3 = new Paint(1);
                        paint3.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                        textView2.maskCallback = new DialogCallback(3, this, paint3);
                    }
                }
            }

            // First draw of the text. When a gradient is needed, the text is drawn again below
            // using the measured bounds.
            textView2.draw(newCanvas);

            Bitmap rendered = this.textBitmap;
            // The transparent margins are scanned only when a gradient, reflection or 3D shadow
            // uses them.
            if (rendered != null && (this.fillType == 2 || ((this.threeDEnabled && depthFillType == 2) || ((textView2.strokeEnabled && textView2.strokeFillType == 2) || reflection || this.shadow3dEnabled)))) {
                // first row from the top that holds a visible pixel
                int renderedWidth = rendered.getWidth();
                int renderedHeight = rendered.getHeight();
                int[] row = new int[renderedWidth];
                int top = 0;
                topScan:
                for (; top < renderedHeight; top++) {
                    rendered.getPixels(row, 0, renderedWidth, 0, top, renderedWidth, 1);
                    for (int x = 0; x < renderedWidth; x++) {
                        if (Color.alpha(row[x]) != 0) {
                            break topScan;
                        }
                    }
                }
                // A fully transparent bitmap gives a top margin of 0.
                if (top >= renderedHeight) {
                    top = 0;
                }
                this.topInset = top;

                // number of fully transparent rows at the bottom
                Bitmap source = this.textBitmap;
                int sourceWidth = source.getWidth();
                int sourceHeight = source.getHeight();
                int[] bottomRow = new int[sourceWidth];
                // Height 100 with the last visible row at 89 gives 10; a fully transparent bitmap
                // leaves 0.
                int transparentBottom = 0;
                bottomScan:
                for (int y = sourceHeight - 1; y >= 0; y--) {
                    source.getPixels(bottomRow, 0, sourceWidth, 0, y, sourceWidth, 1);
                    for (int x = 0; x < sourceWidth; x++) {
                        if (Color.alpha(bottomRow[x]) != 0) {
                            transparentBottom = sourceHeight - (y + 1);
                            break bottomScan;
                        }
                    }
                }
                this.bottomInset = transparentBottom;
            }

            Rect rect = new Rect(0, 0, this.contentWidth, this.contentHeight);
            if (this.textBitmap != null && (this.fillType == 2 || this.threeDEnabled && depthFillType == 2 || textView2.strokeEnabled && textView2.strokeFillType == 2)) {
                // The gradient box spans the visible rows and the padded width: width 200, padding
                // 5, top 10, bottom 10 and height 100 give Rect(5, 10, 195, 90). Without a
                // gradient the rect stays the full content box, and the depth gradient below uses
                // whichever rect results.
                rect = new Rect(textView2.getPaddingLeft(), (int) (this.topInset / getRenderScaleF()),
                        (int) (this.textBitmap.getWidth() / getRenderScaleF()) - textView2.getPaddingRight(),
                        (int) ((this.textBitmap.getHeight() - this.bottomInset) / getRenderScaleF()));
                int currentFillType = this.fillType;
                if (currentFillType == 2 || textView2.strokeFillType == 2) {
                    // An opaque black span over all the text lets the gradient shader draw at full
                    // alpha; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The cast expects getText to
                    // return a SpannableString.
                    if (currentFillType == 2) {
                        ((SpannableString) textView2.getText())
                                .setSpan(new ForegroundColorSpan(Color.BLACK), 0, textView2.getTextLength(), 33);
                        textView2.getPaint().setShader(this.gradientFill.createShader(rect));
                    }
                    if (textView2.strokeFillType == 2) {
                        textView2.gradientBounds = new Rect(rect.left, rect.top, rect.right, rect.bottom);
                    }
                    // Clears the first draw so that only the gradient version remains.
                    newCanvas.drawColor(android.graphics.Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    textView2.draw(newCanvas);
                }
            }
            // Emboss in the stroke is reset to true after both text draws.
            textView2.setIncludeEmbossInStroke(true);
            try {
                // An unbalanced restore throws IllegalStateException. It is caught so the rest of
                // the pass still runs.
                newCanvas.restore();
            } catch (IllegalStateException e1) {}
            // Depth bitmap: the text is drawn again with the 3D lighting filter, without stroke
            // unless threeDStroke is set, and in the depth color or gradient unless automatic
            // color is on. Afterwards the stroke state and color spans are restored, and for solid
            // fill the text color captured before is put back.
            if (this.threeDEnabled) {
                float depthWidth = this.contentWidth;
                int depthBitmapWidth = (int) (getRenderScaleF() * depthWidth);
                float depthHeight = this.contentHeight;
                int depthBitmapHeight = (int) (getRenderScaleF() * depthHeight);
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                this.threeDBitmap = Bitmap.createBitmap(depthBitmapWidth, depthBitmapHeight, config);
                Canvas depthCanvas = new Canvas(this.threeDBitmap);
                depthCanvas.scale(getRenderScaleF(), getRenderScaleF());
                depthCanvas.drawColor(android.graphics.Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                int textColor = textView2.getPaint().getColor();
                boolean strokeEnabled = getStrokeEnabled();
                if (!this.threeDStroke) {
                    textView2.strokeEnabled = false;
                }
                textView2.setMaskFilter(getCurr3DEmbossEffect());
                if (!this.threeDColorAuto) {
                    textView2.clearColorSpans();
                    textView2.setTextureShader(null);
                    if (depthFillType == 1) {
                        textView2.forceSolidColor = true;
                        textView2.getPaint().setShader(null);
                        textView2.setTextColor(this.threeDFillColor);
                        textView2.getPaint().setColor(this.threeDFillColor);
                    } else if (depthFillType == 2) {
                        textView2.getPaint().setShader(this.threeDGradient.createShader(rect));
                    }
                }
                textView2.draw(depthCanvas);
                textView2.forceSolidColor = false;
                if (this.fillType == 1) {
                    this.fillType = 1;
                    textView2.getPaint().setShader(null);
                    textView2.setTextColor(textColor);
                    textView2.getPaint().setColor(textColor);
                }
                textView2.strokeEnabled = strokeEnabled;
                textView2.restoreColorSpans();
                // soften the depth layer edges with an inner blur
                Bitmap depthSource = this.threeDBitmap;
                // An INNER blur of the alpha mask followed by SRC_IN of the original keeps the
                // original colors only inside the blurred mask, which softens the outer 2px.
                Bitmap softened = Bitmap.createBitmap(depthSource.getWidth(), depthSource.getHeight(), config);
                Paint softPaint = new Paint(1);
                softPaint.setAntiAlias(true);
                softPaint.setDither(true);
                Canvas softCanvas = new Canvas();
                softCanvas.setBitmap(softened);
                softPaint.setMaskFilter(new BlurMaskFilter(2.0F, BlurMaskFilter.Blur.INNER));
                softCanvas.drawBitmap(depthSource.extractAlpha(), 0.0F, 0.0F, softPaint);
                softPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                softCanvas.drawBitmap(depthSource, 0.0F, 0.0F, softPaint);
                this.threeDBitmap = softened;
            }
            textView2.maskCallback = null;
            // The glow is built from the finished text bitmap, so it follows gradient, emboss and
            // mask.
            if (outerEnabled) {
                this.outerGlowBitmap = createOuterGlow(this.textBitmap, getRenderScaleF());
            }
            if (this.shadow3dEnabled) {
                // first column from the left that holds a visible pixel
                Bitmap source = this.textBitmap;
                int sourceWidth = source.getWidth();
                int sourceHeight = source.getHeight();
                int[] column = new int[sourceHeight];
                int left = 0;
                leftScan:
                for (; left < sourceWidth; left++) {
                    source.getPixels(column, 0, 1, left, 0, 1, sourceHeight);
                    for (int y = 0; y < sourceHeight; y++) {
                        if (Color.alpha(column[y]) != 0) {
                            break leftScan;
                        }
                    }
                }
                // When no column is visible the left margin is -1, which matches
                // measureTrailingTransparent's result for an empty bitmap.
                if (left >= sourceWidth) {
                    left = -1;
                }
                this.leftInset = left;
                int trailing = this.rightInset = measureTrailingTransparent(this.textBitmap);
                // A 200-wide box with left 12 and right 8 gives a 180-wide shadow. Its height is
                // the depth in pixels.
                int shadowWidth = (int) (this.contentWidth - (this.leftInset + trailing) / getRenderScaleF());
                this.shadow3dBitmap = createShadowBitmap(getRenderScaleF(), shadowWidth, depth);
            }

            if (reflection) {

                reflectionBitmap = createReflection(textBitmap);

                // The glow's reflection is built only when the glow itself is on.
                if (outerEnabled) {
                    reflectionGlowBitmap = createReflection(outerGlowBitmap);
                }
            }

            // Clears the filter and the flag. Later draws reuse the cached bitmaps until the next
            // refresh.
            textView2.setMaskFilter(null);
            needsRender = false;
        }

        // A hidden layer draws none of its content, but the selection box and handles below are
        // still drawn.
        if (!hidden) {
            if (shadow3dEnabled) {
                // draw3dShadow expects the camera save made above and leaves it reapplied.
                draw3dShadow(canvas, camera, depth, getRenderScaleF());
            }
            if (this.threeDEnabled) {
                Paint depthPaint = new Paint();
                depthPaint.setAntiAlias(true);
                depthPaint.setDither(true);
                depthPaint.setFilterBitmap(true);
                applyOpacity(depthPaint);
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                // The darkening tint's alpha is the darken percent of 220, so 30 gives 66. Layers
                // are 1/quality apart, and there are ceil(depth/step) of them: 50px at quality 1
                // gives 50 layers, and quality 2 gives 100 at half-pixel spacing.
                depthPaint.setColorFilter(new PorterDuffColorFilter(android.graphics.Color.argb((int) (this.threeDDepthDarken / 100.0f * 220.0f), 0, 0, 0), mode));
                float step = 1.0f / Math.max(this.threeDQuality, 1);
                int layers = (int) Math.ceil(depthZ / step);
                Rect rect = new Rect(0, 0, this.threeDBitmap.getWidth(), this.threeDBitmap.getHeight());
                Rect rect2 = new Rect(0, 0, this.contentWidth, this.contentHeight);
                int viewType = this.threeDViewType;
                if (viewType == 1) {
                    // View type 1 drops the face camera save and gives each layer its own camera
                    // save.
                    canvas.restore();
                    if (outerEnabled) {
                        canvas.save();
                        applyCamera(canvas, depthCamera);
                        Paint glowPaint = new Paint();
                        glowPaint.setColorFilter(new PorterDuffColorFilter(opaqueColor(this.outerColor), mode));
                        glowPaint.setFilterBitmap(true);
                        glowPaint.setDither(true);
                        glowPaint.setAlpha(android.graphics.Color.alpha(this.outerColor));
                        if (opacityIncludeShadow) {
                            applyOpacity(glowPaint);
                        }
                        canvas.save();
                        canvas.translate(shadowDx, shadowDy);
                        Bitmap glowBitmap = this.outerGlowBitmap;
                        canvas.drawBitmap(glowBitmap, new Rect(0, 0, glowBitmap.getWidth(), this.outerGlowBitmap.getHeight()), new Rect(-spread, -spread, this.contentWidth + spread, this.contentHeight + spread), glowPaint);
                        canvas.restore();
                        canvas.restore();
                    }
                    // Each layer moves depthCamera one step forward from +depth, so the first
                    // layer sits one step in front of the back plane and the last at or just past
                    // the face. The translation accumulates in depthCamera itself.
                    for (int layer = 0; layer < layers; layer++) {
                        canvas.save();
                        depthCamera.translate(0.0f, 0.0f, step * -1.0f);
                        applyCamera(canvas, depthCamera);
                        canvas.drawBitmap(this.threeDBitmap, rect, rect2, depthPaint);
                        canvas.restore();
                    }
                    // Reapplies the face camera in a new save so the closing restores balance.
                    canvas.save();
                    applyCamera(canvas, camera);
                } else if (viewType == 3) {
                    canvas.save();
                    // Oblique view starts the extrusion at the full offset along the angle and
                    // steps each layer back toward the origin by offset/layers. At 45 degrees and
                    // 50px the start is (35.4, -35.4) and each step is about (-0.71, 0.71).
                    PointF off = new PointF((float) Math.cos(Math.toRadians(this.threeDObliqueAngle)) * depthZ, (float) Math.sin(Math.toRadians(this.threeDObliqueAngle)) * -1.0f * depthZ);
                    float layerCount = layers;
                    PointF neg = negate(new PointF(off.x / layerCount, off.y / layerCount));
                    canvas.translate(off.x, off.y);
                    if (outerEnabled) {
                        Paint glowPaint = new Paint();
                        glowPaint.setColorFilter(new PorterDuffColorFilter(opaqueColor(this.outerColor), mode));
                        glowPaint.setFilterBitmap(true);
                        glowPaint.setAlpha(android.graphics.Color.alpha(this.outerColor));
                        if (opacityIncludeShadow) {
                            applyOpacity(glowPaint);
                        }
                        glowPaint.setDither(true);
                        canvas.save();
                        canvas.translate(shadowDx, shadowDy);
                        Bitmap glowBitmap = this.outerGlowBitmap;
                        canvas.drawBitmap(glowBitmap, new Rect(0, 0, glowBitmap.getWidth(), this.outerGlowBitmap.getHeight()), new Rect(-spread, -spread, this.contentWidth + spread, this.contentHeight + spread), glowPaint);
                        canvas.restore();
                    }
                    // Layers are drawn back to front, ending at the face position. Only view types
                    // 1 and 3 draw depth layers.
                    for (int layer = 0; layer < layers; layer++) {
                        canvas.translate(neg.x, neg.y);
                        canvas.drawBitmap(this.threeDBitmap, null, rect2, depthPaint);
                    }
                    canvas.restore();
                }
            }
            // The reflection glow is drawn here only without 3D. The offset is the bitmap height
            // minus twice bottomInset, plus reflectionOffset: height 100 and bottomInset 10 give
            // 80, which puts the flipped text's first visible row at 90, right under the
            // original's last visible row. reflectionOffset adds a gap below that.
            if (reflection && !this.threeDEnabled) {
                canvas.save();
                canvas.translate(0.0f, (this.textBitmap.getHeight() - this.bottomInset * 2) / getRenderScaleF() + this.reflectionOffset);
                if (outerEnabled) {
                    Paint glowPaint = new Paint();
                    glowPaint.setColorFilter(new PorterDuffColorFilter(opaqueColor(this.outerColor), PorterDuff.Mode.SRC_ATOP));
                    glowPaint.setFilterBitmap(true);
                    glowPaint.setDither(true);
                    glowPaint.setAlpha(android.graphics.Color.alpha(this.outerColor));
                    if (opacityIncludeShadow) {
                        applyOpacity(glowPaint);
                    }
                    canvas.save();
                    canvas.translate(shadowDx, shadowDy);
                    // The source rect uses outerGlowBitmap's size, which createReflection keeps.
                    canvas.drawBitmap(this.reflectionGlowBitmap, new Rect(0, 0, this.outerGlowBitmap.getWidth(), this.outerGlowBitmap.getHeight()),
                            new Rect(-spread, -spread, this.contentWidth + spread, this.contentHeight + spread), glowPaint);
                    canvas.restore();
                }
                canvas.restore();
            }
            paint.setColorFilter(null);
            paint.setXfermode(null);
            paint.setFilterBitmap(true);
            // With 3D on, the glow was already drawn in the depth branch.
            if (outerEnabled && !this.threeDEnabled) {
                Paint glowPaint = new Paint();
                glowPaint.setColorFilter(new PorterDuffColorFilter(opaqueColor(this.outerColor), PorterDuff.Mode.SRC_ATOP));
                glowPaint.setAlpha(android.graphics.Color.alpha(this.outerColor));
                glowPaint.setFilterBitmap(true);
                glowPaint.setDither(true);
                if (opacityIncludeShadow) {
                    applyOpacity(glowPaint);
                }
                canvas.save();
                canvas.translate(shadowDx, shadowDy);
                Bitmap glowBitmap = this.outerGlowBitmap;
                canvas.drawBitmap(glowBitmap, new Rect(0, 0, glowBitmap.getWidth(), this.outerGlowBitmap.getHeight()),
                        new Rect(-spread, -spread, this.contentWidth + spread, this.contentHeight + spread), glowPaint);
                canvas.restore();
            }
            // The mirrored text uses the same offset and text opacity, and the alpha is reset to
            // 255 afterwards.
            if (reflection) {
                canvas.save();
                canvas.translate(0.0f, (this.textBitmap.getHeight() - this.bottomInset * 2) / getRenderScaleF() + this.reflectionOffset);
                paint.setFilterBitmap(true);
                paint.setDither(true);
                applyOpacity(paint);
                canvas.drawBitmap(this.reflectionBitmap, new Rect(0, 0, this.textBitmap.getWidth(), this.textBitmap.getHeight()), new Rect(0, 0, this.contentWidth, this.contentHeight), paint);
                paint.setAlpha(255);
                canvas.restore();
            }
            paint.setFilterBitmap(true);
            paint.setDither(true);
            paint.setAntiAlias(true);
            applyOpacity(paint);
            // The face text is drawn last, inside the camera and perspective saves.
            canvas.drawBitmap(this.textBitmap, null, new Rect(0, 0, this.contentWidth, this.contentHeight), paint);
            paint.setAlpha(255);
        }

        // Pops the camera save and the perspective save, so the selection box and handles are
        // drawn in untransformed view coordinates.
        canvas.restore();
        canvas.restore();
        if (this.selected) {
            canvas.drawRect(0.0f, 0.0f, (float) this.contentWidth, (float) this.contentHeight, this.outlinePaint);
            canvas.drawRect(0.0f, 0.0f, (float) this.contentWidth, (float) this.contentHeight, this.shadowPaint);
            canvas.drawRect(0.0f, 0.0f, (float) this.contentWidth, (float) this.contentHeight, this.borderPaint);
        }
        drawHandles(canvas);
    }

    /**
     * Ignores the parent's specs: the view is exactly the text's natural size, which onDraw then
     * uses as the content box. Pivots at the center make view rotation turn about the middle.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;

        textView.measure(0, 0);

        contentWidth = textView.getMeasuredWidth();
        height = contentHeight = textView.getMeasuredHeight();
        width = contentWidth;

        setMeasuredDimension(width, height);
        setPivotX(((float) width) / 2.0f);
        setPivotY(((float) height) / 2.0f);
    }

}
