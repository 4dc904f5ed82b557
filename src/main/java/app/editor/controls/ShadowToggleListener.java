/*
 * Shows or hides the background settings section with a checkbox and applies the background style
 * to the editor's current text in the same step.
 */
package app.editor.controls;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import widgets.ColorPicker;
import widgets.SliderRow;

public final class ShadowToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final LinearLayout layout;
    public final ColorPicker fill;
    public final SliderRow sliderC;
    public final SliderRow sliderD;
    public final SliderRow sliderE;
    public final SliderRow sliderF;
    public final SliderRow sliderG;
    public final EditorFragment editor;

    public ShadowToggleListener(EditorFragment editor, LinearLayout layout, ColorPicker fill, SliderRow sliderC, SliderRow sliderD, SliderRow sliderE, SliderRow sliderF, SliderRow sliderG) {
        this.editor = editor;
        this.layout = layout;
        this.fill = fill;
        this.sliderC = sliderC;
        this.sliderD = sliderD;
        this.sliderE = sliderE;
        this.sliderF = sliderF;
        this.sliderG = sliderG;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        layout.setVisibility((isChecked) ? View.VISIBLE : View.GONE);
        
// The checkbox becomes the enabled flag. Fill type, color, gradient and the five values from
// sliderC to sliderG are read from their controls at that moment, so the style uses whatever they
// currently show.
editor
.currentText().setBackgroundStyle(isChecked, fill.getFillType(), fill.getCurrColor(), fill.getCurrGradient(), sliderC.getBarValue(), sliderD.getBarValue(), sliderE.getBarValue(), sliderF.getBarValue(), sliderG.getBarValue());
    }
}
