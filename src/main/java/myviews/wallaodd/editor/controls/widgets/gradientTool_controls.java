/*
 * Inflates the gradient_controls layout into this LinearLayout and wires its six buttons to
 * GradientControlClickListener instances. Each listener gets this layout and a fixed integer code
 * from 0 to 5. The edited gradient, the selected colour stop and a change callback are public
 * fields that the code holding this layout sets and reads.
 */
package myviews.wallaodd.editor.controls.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import digitalclock.wallplive.dispaod.R;

import app.widgets.GradientControlClickListener;

public class gradientTool_controls extends LinearLayout {
    /** The gradient the buttons edit, and the colour stop they act on. */
    public app.editor.actions.BackgroundGradient gradient;
    /**
     * Index of the current colour stop; it starts at the first stop.
     */
    public int selectedStop = 0;
    /** Told after each change. */
    public Runnable changeListener;

    public gradientTool_controls(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view before the findViewById lookups below, or
        // they find nothing.
        inflate(getContext(), R.layout.gradient_controls, this);
        ImageButton selectColor = (ImageButton) findViewById(R.id.select_color);
        View selectLeft = findViewById(R.id.select_left);
        View selectRight = findViewById(R.id.select_right);
        View addColor = findViewById(R.id.addColor);
        View removeColor = findViewById(R.id.removeColor);
        View flipPos = findViewById(R.id.flipPos);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dpToPx(40), dpToPx(40));
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        lp.rightMargin = dpToPx(3);
        lp.leftMargin = dpToPx(3);
        // The buttons differ only by the integer passed with this layout. These lines fix which
        // code belongs to which button: 0 select colour, 1 add, 2 remove, 3 left, 4 right, 5 flip.
        selectColor.setOnClickListener(new GradientControlClickListener(this, 0));
        addColor.setOnClickListener(new GradientControlClickListener(this, 1));
        removeColor.setOnClickListener(new GradientControlClickListener(this, 2));
        selectLeft.setOnClickListener(new GradientControlClickListener(this, 3));
        selectRight.setOnClickListener(new GradientControlClickListener(this, 4));
        flipPos.setOnClickListener(new GradientControlClickListener(this, 5));
    }

    /**
     * Scales by the display density and truncates to whole pixels.
     */
    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, getResources().getDisplayMetrics());
    }
}
