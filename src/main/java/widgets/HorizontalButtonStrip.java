/*
 * Horizontally scrolling strip of buttons: the constructor inflates a layout into itself and then
 * looks up its inner linear layout, and addButton appends each button to that inner layout with
 * the caller's layout params.
 */
package widgets;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import digitalclock.wallplive.dispaod.R;

public final class HorizontalButtonStrip extends HorizontalScrollView {
    public final LinearLayout container;
    public HorizontalButtonStrip(Context context) {
        super(context);
        View.inflate(getContext(), R.layout.linear_scrollview, this);
        container = findViewById(R.id.addHere);
    }

    public final void addButton(ImageButton button, LinearLayout.LayoutParams layoutParams) {
        container.addView(button, layoutParams);
    }
}
