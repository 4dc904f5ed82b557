/*
 * A RelativeLayout whose background is a GradientTrackDrawable built with this view, so that
 * drawable does the track drawing. It also loads a checkered drawable and exposes handle and
 * swatch sizes converted from dp to pixels for other code to use.
 */
package myviews.wallaodd.editor.controls.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import digitalclock.wallplive.dispaod.R;

import java.util.ArrayList;

import app.widgets.GradientTrackDrawable;

public class gradientTool_slider extends RelativeLayout {
    /**
     * Field initialisers can call dpToPx because they run after the superclass constructor has set
     * the context.
     */
    public final int handleSize = dpToPx(26);
    public final int swatchSize = dpToPx(15);
    /**
     * Loaded once in the constructor from the checkered_bg resource.
     */
    public final Drawable checkeredBackground;

    public gradientTool_slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        int dpToPx = dpToPx(5);
        new ArrayList<>();
        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The drawable receives this view, and it is installed as the background further down.
        GradientTrackDrawable colorTrackBackground = new GradientTrackDrawable(this);
        this.checkeredBackground = getResources().getDrawable(R.drawable.checkered_bg);
        fillPaint.setColor(Color.parseColor("#bdbdbd"));
        whitePaint.setColor(Color.WHITE);
        setBackgroundDrawable(colorTrackBackground);
    }

    /**
     * Scales by the display density and truncates to whole pixels.
     */
    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, getResources().getDisplayMetrics());
    }

    public void setCurrentColorPosition(int position) {

    }
}
