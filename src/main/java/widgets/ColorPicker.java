/*
 * Builds a vertical picker with a tab row, a plain-colour section and a gradient section. The tab
 * row is shown only when gradients are allowed. The plain-colour section has the recent and
 * palette swatches. The gradient section has a preview and two buttons that copy the picked colour
 * onto a gradient end. The current state lives in the public fields colorType, color and gradient;
 * every click updates them and then report passes all three to the listener, if one is set. Tab
 * clicks go through setColorType, which shows only the section of the current type. The
 * constructor creates every row and section before its closing update and setColorType calls,
 * because both of those touch them.
 */
package widgets;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.editor.actions.BackgroundGradient;
import app.editor.controls.ResetClickListener;
import myviews.wallaodd.editor.controls.widgets.gradientTool_Preview;

/**
 * Colour and gradient picker of the option panels. Fill type 1 is a plain colour, picked from the
 * recent colours, a palette or the custom colour dialog; fill type 2 (offered when gradients are
 * allowed) is a gradient edited on a preview. Each change is reported to the listener as
 * (fill type, colour, gradient).
 */
public final class ColorPicker extends LinearLayout {
    public static int defaultColor = Color.WHITE;
    public static int defaultColorType = 1;
    /**
     * The fixed swatch row, one oval swatch per entry in this order; each one sets its entry as a
     * plain colour.
     */
    private static final int[] PALETTE = {
            Color.WHITE, Color.BLACK, 0xFF9E9E9E, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7,
            0xFF3F51B5, 0xFF2196F3, 0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A,
            0xFFCDDC39, 0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFFFF5722, 0xFF795548};

    public int colorType;
    public int color;
    public BackgroundGradient gradient;
    public RangeListener listener;
    /** Third argument of every report: the current gradient. */
    public BackgroundGradient listenerTag;
    public final boolean gradientAllowed;
    public final LinearLayout recentRow;
    public final LinearLayout solidSection;
    public final LinearLayout gradientSection;
    public final gradientTool_Preview gradientPreview;
    public final CheckBox automaticBox;
    public final TextView solidTab;
    public final TextView gradientTab;
    public boolean automatic;

    public ColorPicker(int fillType, int color, Context context, BackgroundGradient gradient, boolean gradientAllowed) {
        super(context);
        setOrientation(VERTICAL);
        this.gradientAllowed = gradientAllowed;
        // Type 2 survives only when gradients are allowed; any other fillType, for example 0 or 3,
        // falls back to 1.
        this.colorType = gradientAllowed && fillType == 2 ? 2 : 1;
        this.color = color;
        // Edits here work on the object returned by copy(), not on the argument itself; a null
        // argument starts from a new BackgroundGradient.
        this.gradient = gradient != null ? gradient.copy() : new BackgroundGradient();
        // listenerTag refers to this same object; reassigning gradient later does not move it.
        this.listenerTag = this.gradient;

        LinearLayout tabs = new LinearLayout(context);
        tabs.setGravity(Gravity.CENTER);
        solidTab = tab(context, "Color");
        gradientTab = tab(context, "Gradient");
        tabs.addView(solidTab);
        tabs.addView(gradientTab);
        automaticBox = new CheckBox(context);
        automaticBox.setText("Auto");
        automaticBox.setTextColor(Color.WHITE);
        automaticBox.setVisibility(GONE);
        tabs.addView(automaticBox);
        addView(tabs);
        // The Auto box sits in this row, so it can be seen only while the row is visible.
        tabs.setVisibility(gradientAllowed ? VISIBLE : GONE);
        // Clicks on the tabs notify the listener, unlike the constructor's own call at its end.
        solidTab.setOnClickListener(v -> setColorType(1, true));
        gradientTab.setOnClickListener(v -> setColorType(2, true));
        automaticBox.setOnCheckedChangeListener((button, checked) -> updateAutomatic(checked));

        solidSection = new LinearLayout(context);
        solidSection.setOrientation(VERTICAL);
        recentRow = new LinearLayout(context);
        recentRow.setGravity(Gravity.CENTER_VERTICAL);
        solidSection.addView(scroller(context, recentRow));
        LinearLayout paletteRow = new LinearLayout(context);
        paletteRow.setGravity(Gravity.CENTER_VERTICAL);
        for (int paletteColor : PALETTE) {
            paletteRow.addView(swatch(context, paletteColor));
        }
        solidSection.addView(scroller(context, paletteRow));
        addView(solidSection);

        gradientSection = new LinearLayout(context);
        gradientSection.setOrientation(VERTICAL);
        gradientPreview = new gradientTool_Preview(context, null);
        gradientPreview.setGradient(this.gradient);
        // Any edit made on the preview reports the whole current state, just as a colour pick
        // does.
        gradientPreview.changeListener = () -> report();
        gradientSection.addView(gradientPreview, new LayoutParams(LayoutParams.MATCH_PARENT, dp(120)));
        LinearLayout stopRow = new LinearLayout(context);
        stopRow.setGravity(Gravity.CENTER);
        TextView startButton = tab(context, "Start color");
        TextView endButton = tab(context, "End color");
        startButton.setOnClickListener(v -> pickGradientColor(0));
        endButton.setOnClickListener(v -> pickGradientColor(1));
        stopRow.addView(startButton);
        stopRow.addView(endButton);
        gradientSection.addView(stopRow);
        addView(gradientSection);

        // Both calls run after every view exists; notify is false, so building the picker never
        // reports, and no listener is set yet at this point anyway.
        update(recentRow);
        setColorType(this.colorType, false);
    }

    public int getCurrColor() {
        return color;
    }

    public int getFillType() {
        return colorType;
    }

    public BackgroundGradient getCurrGradient() {
        return gradient;
    }

    public void setOnColorChangeListener(RangeListener listener) {
        this.listener = listener;
    }

    /** Offers the "automatic colour" choice (the colour follows the text's own). */
    public void setIsAutomatic(boolean offered) {
        automaticBox.setVisibility(offered ? VISIBLE : GONE);
    }

    /** While automatic, the manual choices are dimmed. */
    public void updateAutomatic(boolean automatic) {
        this.automatic = automatic;
        // When called from the box's own listener the states already match, so nothing is set
        // twice; when called from code, setChecked fires the listener, which calls here again and
        // stops at this check.
        if (automaticBox.isChecked() != automatic) {
            automaticBox.setChecked(automatic);
        }
        // The sections are only dimmed and still take clicks; the automatic flag is never part of
        // what report sends.
        float alpha = automatic ? 0.4f : 1.0f;
        solidSection.setAlpha(alpha);
        gradientSection.setAlpha(alpha);
    }

    /** Rebuilds the recent colours row (the "last_colors" preference, newest first). */
    public void update(Object row) {
        // Any argument that is not a LinearLayout, null included, makes this rebuild the picker's
        // own recent row.
        LinearLayout target = row instanceof LinearLayout ? (LinearLayout) row : recentRow;
        // Old swatches are cleared first so a rebuild never duplicates them; the "+" entry always
        // comes first.
        target.removeAllViews();
        TextView custom = tab(getContext(), "+");
        custom.setOnClickListener(new ResetClickListener(this, target, null, 2));
        target.addView(custom);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The stored value is colour ints written as decimal text and joined by a fixed separator;
        // a missing or empty preference splits to no entries. For example "-1" parses to -1, the
        // int value of opaque white.
        for (String value : TextUtils.split(prefs.getString("last_colors", ""), "‚‗‚")) {
            // An entry that is not a valid int, such as blank text between two separators, is
            // skipped instead of ending the row.
            try {
                target.addView(swatch(getContext(), Integer.parseInt(value)));
            } catch (NumberFormatException ignored) {
            }
        }
    }

    public void setColor(int newColor) {
        // Any swatch pick sets the type back to plain colour, while the visible tab and section
        // stay as they are.
        this.colorType = 1;
        this.color = newColor;
        report();
    }

    private void setColorType(int type, boolean notify) {
        // Without gradients every type becomes 1, so the sections and tab highlights always show
        // plain colour.
        this.colorType = gradientAllowed ? type : 1;
        solidSection.setVisibility(colorType == 1 ? VISIBLE : GONE);
        gradientSection.setVisibility(colorType == 2 ? VISIBLE : GONE);
        solidTab.setSelected(colorType == 1);
        gradientTab.setSelected(colorType == 2);
        if (notify) {
            report();
        }
    }

    /** Sets a gradient end (0 start, 1 end) to the plain colour currently picked. */
    private void pickGradientColor(int end) {
        // The colour array is cloned, changed and handed back through setColors with the current
        // positions. The start writes index 0 and the end writes the last index, so a three-stop
        // gradient keeps its middle colour at index 1.
        int[] colors = gradient.colors.clone();
        colors[end == 0 ? 0 : colors.length - 1] = color;
        gradient.setColors(colors, gradient.positions);
        // Asks the preview to redraw with the new stops.
        gradientPreview.invalidate();
        report();
    }

    private void report() {
        if (listener != null) {
            // Passes the live gradient field itself, so later edits to it also show in what the
            // listener holds.
            listener.onRangeChanged(colorType, color, gradient);
        }
    }

    private View swatch(Context context, int swatchColor) {
        View view = new View(context);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(swatchColor);
        shape.setStroke(dp(1), Color.GRAY);
        view.setBackground(shape);
        LayoutParams params = new LayoutParams(dp(30), dp(30));
        params.setMargins(dp(4), dp(4), dp(4), dp(4));
        view.setLayoutParams(params);
        // Each swatch captures its own colour, so a click always sets exactly that value through
        // setColor.
        view.setOnClickListener(v -> setColor(swatchColor));
        return view;
    }

    private TextView tab(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(12), dp(6), dp(12), dp(6));
        return view;
    }

    private HorizontalScrollView scroller(Context context, View content) {
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.setHorizontalScrollBarEnabled(false);
        scroll.addView(content);
        return scroll;
    }

    private int dp(int value) {
        // Converts dp to pixels for this screen and truncates the result; for example 30 dp at
        // density 2.0 gives 60 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
