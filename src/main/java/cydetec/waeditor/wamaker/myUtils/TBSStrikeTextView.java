/*
 * Draws the normal text and then a red 5px line across the view's full width, 5px below its
 * vertical middle. The paint is built once in the constructor and reused on each draw.
 */
package cydetec.waeditor.wamaker.myUtils;

import digitalclock.wallplive.dispaod.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;


public class TBSStrikeTextView extends AppCompatTextView {
    public Paint strikePaint;

    public TBSStrikeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.strikePaint = new Paint();
        this.strikePaint.setColor(Color.RED);
        this.strikePaint.setStrokeWidth(5.0f);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.strikeTextView, 0, 0);
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line's y is the integer half of the height plus 5; for example, a height of 40 or 41
        // both put the line at y = 25.
        float f = (float) 5;
        canvas.drawLine(0.0f, ((float) (getHeight() / 2)) + f, (float) getWidth(), ((float) (getHeight() / 2)) + f, this.strikePaint);
    }
}
