/*
 * Panel that inflates a presets layout, which holds a space for added views and a loading progress
 * bar. It also prepares one shared set of layout params for the buttons placed in that space:
 * wrap-content, centered, with 5 dp side margins and 2 dp top and bottom margins.
 */
package widgets;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import digitalclock.wallplive.dispaod.R;

public final class PresetsLoadingPanel extends LinearLayout {

    public final LinearLayout spaceContainer;
    public final ProgressBar progressBar;

    public final LinearLayout.LayoutParams buttonParams;

    public PresetsLoadingPanel(Context context) {
        super(context);
        View.inflate(getContext(), R.layout.presets_panel, this);
        spaceContainer = findViewById(R.id.addingSpace);
        progressBar = findViewById(R.id.loading_progress);

        buttonParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        buttonParams.rightMargin = dpToPx(5);
        buttonParams.leftMargin = dpToPx(5);
        buttonParams.topMargin = dpToPx(2);
        buttonParams.gravity = Gravity.CENTER;
        buttonParams.bottomMargin = dpToPx(2);
    }

    /**
     * Converts dp to pixels using this view's display metrics and truncates the result; for
     * example, 5 dp at density 2.75 gives 13.75, which becomes 13.
     */
    public final int dpToPx(int i) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,i,getResources().getDisplayMetrics());
    }
}
