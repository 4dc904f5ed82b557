/*
 * Handles a tap that either zeroes two sliders or opens an alpha dialog, depending on mode. In
 * modes 0 and 1, layout and other must be slider rows. In any other mode, holder must be a color
 * picker whose context and color seed the dialog, and this listener is passed to the dialog's
 * continue callback.
 */
package app.editor.controls;

import android.view.View;
import android.widget.LinearLayout;

import app.editor.actions.AlphaView;
import app.wallpaper.callbacks.ContinueCallback;
import widgets.ColorPicker;
import widgets.SliderRow;

public final class ResetClickListener implements View.OnClickListener {
    public final int mode;
    public final Object holder;
    public final Object other;
    public final LinearLayout layout;

    public ResetClickListener(Object holder, LinearLayout layout, Object other, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.layout = layout;
        this.other = other;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            // Modes 0 and 1 perform the same reset.
            case 0: {
                
((SliderRow) layout).setBarValue(0);
                
((SliderRow) other).setBarValue(0);
                return;
            }
            case 1: {
                
((SliderRow) layout).setBarValue(0);
                
((SliderRow) other).setBarValue(0);
                return;
            }
        }
        new AlphaView(((ColorPicker) holder).getContext(), ((ColorPicker) holder).color, new ContinueCallback(this)).show();
    }
}
