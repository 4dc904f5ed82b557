/*
 * Custom text view that rebuilds a SpannableString from textString and its range sets after every
 * change and draws it on its own paint. Drawing has three passes: a stroke pass with colour spans
 * taken off, a fill pass with an optional texture, then an inner shadow composited in a layer. A
 * non-zero curve switches measuring and drawing to an arc path, and setters that change the text
 * box set curveDirty so the next curved draw rebuilds curvePath.
 */
package textoverlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.WeakHashMap;

import app.editor.actions.BackgroundGradient;
import callbacks.DialogCallback;
import fonts.TypefaceSpan;
import textstyle.ColorSet;
import textstyle.SelectionRange;

/**
 * The text renderer inside a text layer. It holds the text (textString) and its styles by
 * character range (colours, fonts, bold, italic, underline) and draws them as spans, with an
 * optional stroke under the fill, an inner shadow over it, a texture shader, a mask filter
 * (emboss) and a bend of the whole text along an arc (curve). The owning layer sets the fields and
 * draws this view into its own bitmap.
 */
public class StyledTextView extends AppCompatTextView {
    public Shader textureShader;
    public int inPaddingLeft;
    public int inPaddingRight;
    public int inPaddingTop;
    public int inPaddingBottom;
    /**
     * Canvas shift for every draw pass; it is undone before the mask callback runs.
     */
    public float offsetX;
    public float offsetY;
    /** Called after each draw to cut the layer's bezier mask out of the text. */
    public DialogCallback maskCallback;
    public boolean justify;
    /**
     * Style ranges, indexed in textString, not in the shown text with doubled spaces.
     */
    public ColorSet fonts;
    public ColorSet colors;
    public ColorSet bolds;
    public ColorSet italics;
    public ColorSet underlines;
    public boolean layoutPending;
    public float textSizePx;
    /** Maximum width in pixels; -1 means no limit. */
    public double maxTextWidth;
    public int lineSpacingExtra;
    public boolean strokeEnabled;
    /**
     * Painted at twice this width on the outline; the fill covers the inner half, so this many
     * pixels show outside.
     */
    public float strokeWidth;
    public int strokeColor;
    public BackgroundGradient strokeGradient;
    /** 1 solid stroke colour, 2 stroke gradient over gradientBounds. */
    public int strokeFillType;
    public Rect gradientBounds;
    public boolean innerEnabled;
    public float innerRadius;
    public float innerDx;
    public float innerDy;
    public int innerColor;
    /** Bend of the text: -100 to 100 percent of a half circle; 0 is straight. */
    public int curve;
    /**
     * Set by every change to the text box; only drawCurved clears it, when it rebuilds curvePath
     * and curveWidth.
     */
    public boolean curveDirty;
    public int curveWidth;
    public Path curvePath;
    public String textString = "";
    public boolean measured;
    /** Wider gaps between words. */
    public boolean spaceWords;
    /** While set the colour spans are not applied, so the paint colour shows (3D depth). */
    public boolean forceSolidColor;
    /**
     * Null unless assigned; when set, every built span text is stored under the raw text.
     */
    public WeakHashMap<String, SpannableString> spanCache;
    /**
     * Kept so the fill pass can restore the filter after the stroke pass changed it.
     */
    private MaskFilter maskFilter;
    private boolean includeEmbossInStroke = true;
    private int letterSpace;
    private boolean drawing;

    public StyledTextView(Context context) {
        super(context);
        this.fonts = new ColorSet();
        this.colors = new ColorSet();
        this.bolds = new ColorSet();
        this.italics = new ColorSet();
        this.underlines = new ColorSet();
        this.strokeGradient = new BackgroundGradient();
        this.maxTextWidth = -1.0d;
        this.strokeFillType = 1;
    }

    public int getTextLength() {
        return textString.length();
    }

    /**
     * Replaces the whole text. A colour other than -1 (the "keep" value) colours the whole new
     * text; otherwise the existing styles are kept as far as the new text reaches.
     */
    public void replaceText(int color, String text) {
        this.textString = text == null ? "" : text;
        int length = textString.length();
        // Any colour other than -1 drops every old colour range; "Hello" then gets one range 0 to
        // 5.
        if (color != -1) {
            colors.items.clear();
            colors.addRange(new SelectionRange(0, length, color));
        } else {
            colors.clip(length);
            // An empty set gets one range in the current text colour; empty text gets no range.
            if (colors.items.isEmpty() && length > 0) {
                colors.addRange(new SelectionRange(0, length, getCurrentTextColor()));
            } else if (!colors.items.isEmpty()) {
                // Text added at the end takes the colour of the last range.
                SelectionRange last = colors.items.get(colors.items.size() - 1);
                // Example: "Hello" red 0 to 5 becomes "Hello!!"; a red range 5 to 7 is added.
                if (last.range.end < length) {
                    colors.addRange(last.withRange(last.range.end, length));
                }
            }
        }
        fonts.clip(length);
        bolds.clip(length);
        italics.clip(length);
        underlines.clip(length);
        curveDirty = true;
        applyColorSpans();
    }

    public void setFonts(ColorSet set) {
        if (set != null) {
            this.fonts = set;
            applyColorSpans();
        }
    }

    /** Builds the displayed text with all style spans. */
    public void applyColorSpans() {
        // With spaceWords every space is doubled in the shown text only; textString keeps single
        // spaces and the range indices.
        String shown = spaceWords ? textString.replace(" ", "  ") : textString;
        SpannableString spannable = new SpannableString(shown);
        int length = shown.length();
        // With forceSolidColor no colour span is set, so the paint colour fills all of the text.
        if (!forceSolidColor) {
            for (SelectionRange range : colors.items) {
                setSpan(spannable, new ForegroundColorSpan(range.color), range, length);
            }
        }
        for (SelectionRange range : fonts.items) {
            // Ranges without a loaded typeface are skipped and keep the view's font.
            if (range.font != null && range.font.typeface != null) {
                setSpan(spannable, new TypefaceSpan(range.font.typeface), range, length);
            }
        }
        for (SelectionRange range : bolds.items) {
            setSpan(spannable, new StyleSpan(Typeface.BOLD), range, length);
        }
        for (SelectionRange range : italics.items) {
            setSpan(spannable, new StyleSpan(Typeface.ITALIC), range, length);
        }
        for (SelectionRange range : underlines.items) {
            setSpan(spannable, new UnderlineSpan(), range, length);
        }
        if (spanCache != null) {
            spanCache.put(textString, spannable);
        }
        setText(spannable, TextView.BufferType.SPANNABLE);
    }

    private void setSpan(SpannableString spannable, Object span, SelectionRange range, int length) {
        // Both ends are clamped to the raw text before mapping, then to the shown length after;
        // empty or reversed ranges add no span.
        int start = mapIndex(Math.max(0, range.range.start));
        int end = mapIndex(Math.min(textString.length(), range.range.end));
        start = Math.min(start, length);
        end = Math.min(end, length);
        if (start < end) {
            spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    /** Index in the shown text (spaces doubled while spaceWords is on). */
    private int mapIndex(int index) {
        if (!spaceWords) {
            return index;
        }
        // Each space before index adds one, as each was doubled. Example: in "a b c" index 4, the
        // c, has two spaces before it and maps to 6 in "a  b  c".
        int spaces = 0;
        for (int i = 0; i < index && i < textString.length(); i++) {
            if (textString.charAt(i) == ' ') {
                spaces++;
            }
        }
        return index + spaces;
    }

    /** Drops the colour spans so that a shader or the paint colour fills the text. */
    public void clearColorSpans() {
        CharSequence text = getText();
        // Spans are removed from the view's own text, so the next super.onDraw ignores them; text
        // that is not a SpannableString is left as is.
        if (text instanceof SpannableString) {
            SpannableString spannable = (SpannableString) text;
            for (ForegroundColorSpan span : spannable.getSpans(0, spannable.length(), ForegroundColorSpan.class)) {
                spannable.removeSpan(span);
            }
        }
    }

    public void restoreColorSpans() {
        applyColorSpans();
    }

    public void setTextSizePx(float px) {
        this.textSizePx = px;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        curveDirty = true;
    }

    public int getLetterSpace() {
        return letterSpace;
    }

    /** Letter spacing in hundredths of the text size. */
    public void setLetterSpace(int space) {
        this.letterSpace = space;
        // Letter spacing is in ems: 10 gives 0.1, a tenth of the text size added per character.
        setLetterSpacing(space / 100.0f);
        curveDirty = true;
    }

    public void setWordSpacing(boolean spaced) {
        this.spaceWords = spaced;
        applyColorSpans();
    }

    public void setJustifyAlign(boolean justified) {
        this.justify = justified;
        if (Build.VERSION.SDK_INT >= 26) {
            setJustificationMode(justified ? Layout.JUSTIFICATION_MODE_INTER_WORD : Layout.JUSTIFICATION_MODE_NONE);
        }
    }

    public void setCurve(int curve) {
        this.curve = curve;
        this.curveDirty = true;
        // The measured size depends on curve, so a new layout is needed and not just a redraw.
        requestLayout();
        invalidate();
    }

    public void setMaskFilter(MaskFilter filter) {
        this.maskFilter = filter;
        getPaint().setMaskFilter(filter);
    }

    public void setIncludeEmbossInStroke(boolean include) {
        this.includeEmbossInStroke = include;
    }

    public void setTextureShader(Shader shader) {
        this.textureShader = shader;
        invalidate();
    }

    /** Padding: the text padding plus room for the stroke on every side. */
    public void updatePadding() {
        // Example: strokeWidth 2.3 adds 3 pixels on each side, the amount the doubled stroke
        // reaches beyond the glyphs.
        int stroke = strokeEnabled ? (int) Math.ceil(strokeWidth) : 0;
        setPadding(inPaddingLeft + stroke, inPaddingTop + stroke, inPaddingRight + stroke, inPaddingBottom + stroke);
        curveDirty = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxTextWidth >= 0) {
            setMaxWidth((int) maxTextWidth);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (curve != 0) {
            // A bent text takes the box of its arc.
            RectF arc = arcBounds();
            // Example: an arc box 327 by 108 with 4 pixels of padding on each side measures 335 by
            // 116, whatever the parent's specs asked.
            setMeasuredDimension((int) Math.ceil(arc.width()) + getPaddingLeft() + getPaddingRight(),
                    (int) Math.ceil(arc.height()) + getPaddingTop() + getPaddingBottom());
        }
        measured = true;
        layoutPending = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A nested draw renders only the plain text pass, so the styled passes never recurse.
        if (drawing) {
            super.onDraw(canvas);
            return;
        }
        drawing = true;
        try {
            canvas.save();
            canvas.translate(offsetX, offsetY);
            if (curve != 0) {
                drawCurved(canvas);
            } else {
                drawStyled(canvas);
            }
            canvas.restore();
            if (maskCallback != null) {
                maskCallback.applyMask(canvas);
            }
        } finally {
            drawing = false;
        }
    }

    /** Stroke pass, fill pass, then the inner shadow over the fill. */
    private void drawStyled(Canvas canvas) {
        TextPaint paint = getPaint();
        // Fill shader and text colour are saved first, since the stroke pass overwrites both on
        // the shared paint.
        Shader fillShader = paint.getShader();
        int fillColor = getCurrentTextColor();
        if (strokeEnabled && strokeWidth > 0) {
            // Colour spans would override the stroke colour, so they are removed for this pass.
            clearColorSpans();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(strokeWidth * 2.0f);
            paint.setMaskFilter(includeEmbossInStroke ? maskFilter : null);
            if (strokeFillType == 2 && strokeGradient != null) {
                Rect bounds = gradientBounds != null ? gradientBounds : new Rect(0, 0, getWidth(), getHeight());
                paint.setShader(strokeGradient.createShader(bounds));
                // With a shader the paint colour only supplies alpha, so opaque black lets the
                // gradient show fully.
                setTextColor(Color.BLACK);
            } else {
                paint.setShader(null);
                setTextColor(strokeColor);
            }
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            paint.setMaskFilter(maskFilter);
            paint.setShader(fillShader);
            setTextColor(fillColor);
            if (!forceSolidColor) {
                applyColorSpans();
            }
        }
        if (textureShader != null && !forceSolidColor) {
            paint.setShader(textureShader);
        }
        if (innerEnabled && getWidth() > 0 && getHeight() > 0) {
            // A separate layer makes the shadow's SRC_ATOP blend only with this text, not with
            // what lies under the view.
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            super.onDraw(canvas);
            drawInnerShadow(canvas);
            canvas.restoreToCount(layer);
        } else {
            super.onDraw(canvas);
        }
        // Putting back the saved shader keeps the texture from being taken as the fill shader of
        // the next draw.
        paint.setShader(fillShader);
    }

    /**
     * Inner shadow: the text's shape moved by (innerDx, innerDy) and blurred is cut out of a
     * shadow-coloured plane, and what is left is drawn only where the text is.
     */
    private void drawInnerShadow(Canvas canvas) {
        Bitmap shape = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas shapeCanvas = new Canvas(shape);
        TextPaint paint = getPaint();
        Shader shader = paint.getShader();
        // The shape is drawn with no shader, no colour spans and solid black, so only its alpha
        // counts.
        paint.setShader(null);
        clearColorSpans();
        int color = getCurrentTextColor();
        setTextColor(Color.BLACK);
        // Example: innerDx 4 moves the shape 4 pixels right, so after the cut the shadow stays in
        // a 4-pixel band along each glyph's left edge.
        shapeCanvas.translate(innerDx, innerDy);
        super.onDraw(shapeCanvas);
        setTextColor(color);
        applyColorSpans();
        paint.setShader(shader);

        Bitmap shadow = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas shadowCanvas = new Canvas(shadow);
        shadowCanvas.drawColor(innerColor);
        Paint cut = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The blur radius must be above zero, hence the 0.1 floor; the blur softens the shadow's
        // inner edge.
        cut.setMaskFilter(new BlurMaskFilter(Math.max(0.1f, innerRadius), BlurMaskFilter.Blur.NORMAL));
        cut.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        shadowCanvas.drawBitmap(shape.extractAlpha(), 0, 0, cut);

        Paint atop = new Paint(Paint.ANTI_ALIAS_FLAG);
        atop.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(shadow, 0, 0, atop);
        shape.recycle();
        shadow.recycle();
    }

    /** The box of the arc a bent text is drawn on. */
    private RectF arcBounds() {
        // The raw string's width sets the arc length, so doubled word spaces and per-range fonts
        // do not count.
        float textWidth = getPaint().measureText(textString);
        // Example: curve 50 gives 90 degrees, π/2 radians; curve 100 gives a half circle.
        float sweep = (float) Math.toRadians(Math.abs(curve) / 100.0f * 180.0f);
        float height = getPaint().getFontSpacing();
        if (sweep <= 0.0f) {
            return new RectF(0, 0, textWidth, height);
        }
        // Radius is arc length over angle, so the text fills exactly the sweep. Example: width 300
        // at π/2 gives about 191.
        float radius = textWidth / sweep;
        // The chord is taken on the outer circle, radius plus font spacing: spacing 40 gives 2 ×
        // 231 × sin(π/4) ≈ 327.
        float chord = sweep >= Math.PI ? 2 * (radius + height) : (float) (2 * (radius + height) * Math.sin(sweep / 2));
        // 231 × (1 − cos(π/4)) ≈ 68, so the box is about 327 by 108; from a half circle on, the
        // width is the full diameter.
        float sag = (float) ((radius + height) * (1 - Math.cos(Math.min(sweep, Math.PI) / 2)));
        return new RectF(0, 0, Math.max(chord, 1), Math.max(sag + height, height));
    }

    /** Draws the text along an arc: curve above 0 bends it like a smile's top, below 0 downwards. */
    private void drawCurved(Canvas canvas) {
        // A copy, so colour and shader changes here never reach the view's own paint.
        TextPaint paint = new TextPaint(getPaint());
        float textWidth = paint.measureText(textString);
        float sweepDeg = Math.abs(curve) / 100.0f * 180.0f;
        RectF box = arcBounds();
        float radius = (float) (textWidth / Math.toRadians(Math.max(sweepDeg, 0.01f)));
        float cx = getPaddingLeft() + box.width() / 2.0f;
        float height = paint.getFontSpacing();
        RectF oval;
        float start;
        if (curve > 0) {
            // Centre one radius below the arc's top point, which sits a font spacing under the top
            // padding, so the letters rise above the arc.
            float cy = getPaddingTop() + height + radius;
            oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            // Angles run clockwise from the right, so 270 is up; 90 degrees sweeps from 225 to 315
            // over the top.
            start = 270 - sweepDeg / 2;
        } else {
            float cy = getPaddingTop() + box.height() - height - radius;
            oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            start = 90 + sweepDeg / 2;
            // Starting lower left and sweeping counter-clockwise keeps the text running left to
            // right along the bottom.
            sweepDeg = -sweepDeg;
        }
        Path path = new Path();
        path.addArc(oval, start, sweepDeg);
        curvePath = path;
        curveDirty = false;
        curveWidth = (int) box.width();
        SelectionRange first = colors.first();
        // The plain string carries no spans, so only the first colour range colours the whole
        // curved text, and only when no shader fills it.
        if (first != null && !forceSolidColor && textureShader == null && paint.getShader() == null) {
            paint.setColor(first.color);
        }
        if (textureShader != null && !forceSolidColor) {
            paint.setShader(textureShader);
        }
        if (strokeEnabled && strokeWidth > 0) {
            // A solid stroke colour with no shader, drawn first so the fill covers its inner half.
            TextPaint stroke = new TextPaint(paint);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth(strokeWidth * 2.0f);
            stroke.setShader(null);
            stroke.setColor(strokeColor);
            stroke.setMaskFilter(includeEmbossInStroke ? maskFilter : null);
            canvas.drawTextOnPath(textString, path, 0, 0, stroke);
        }
        canvas.drawTextOnPath(textString, path, 0, 0, paint);
    }
}
