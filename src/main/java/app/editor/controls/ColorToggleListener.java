/*
 * Handles the inner-shadow switch. It shows or hides the shadow settings panel and resends the
 * complete shadow setup to the current text overlay, so turning the effect on restores whatever
 * the three sliders and the color picker currently show.
 */
package app.editor.controls;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import textoverlay.TextOverlayView;

import widgets.ColorPicker;
import widgets.SliderRow;

public final class ColorToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final ColorPicker colorPicker;
    public final EditorFragment owner;
    public final LinearLayout panel;
    public final SliderRow sliderA;
    public final SliderRow sliderB;
    public final SliderRow sliderC;

    public ColorToggleListener(EditorFragment owner, LinearLayout panel, SliderRow sliderA, SliderRow sliderB, SliderRow sliderC, ColorPicker colorPicker) {
        this.owner = owner;
        this.panel = panel;
        this.sliderA = sliderA;
        this.sliderB = sliderB;
        this.sliderC = sliderC;
        this.colorPicker = colorPicker;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.panel.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        int i = EditorFragment.defaultValue;
        EditorFragment owner = this.owner;
        TextOverlayView textOverlayView = owner.currentText();
        float valueA = this.sliderA.getBarValue();
        float valueB = this.sliderB.getBarValue();
        float valueC = this.sliderC.getBarValue();
        // Argument order matters: sliders A and B fill the first two numeric slots, then come the
        // color and the enabled flag, and slider C goes last. ShapeValueListener uses the same
        // order.
        textOverlayView.setInnerShadow(valueA, valueB, this.colorPicker.getCurrColor(), isChecked, valueC);
    }
}
