/*
 * Rebuilds the current text's full background style call on every slider change. The toggle state
 * and the fill picker's type, color and gradient are passed first, followed by five numeric
 * values. The changed value goes in the slot picked by mode, and the other four are read live from
 * sliderD to sliderG in order. The value row then shows the raw changed value, whatever the mode.
 */
package app.editor.controls;

import callbacks.IntBoolCallback;
import widgets.ColorPicker;
import widgets.SliderRow;
import widgets.ToggleRow;
import widgets.UnitValueRow;

// mode selects which of the five background values is taken from the changed slider.
public final class FillSliderListener implements IntBoolCallback {
    public final EditorFragment editor;
    /**
     * The toggle's state is passed as the enabled flag on every call, so a slider move never
     * changes whether the background is on.
     */
    public final ToggleRow state;
    public final ColorPicker fill;
    public final SliderRow sliderD;
    public final SliderRow sliderE;
    public final UnitValueRow valueSlider;
    public final SliderRow sliderF;
    public final SliderRow sliderG;
    public final int mode;

    public FillSliderListener(EditorFragment editor, ToggleRow state, ColorPicker fill, SliderRow sliderD, SliderRow sliderE, SliderRow sliderF, SliderRow sliderG, UnitValueRow valueSlider, int mode) {
        this.mode = mode;
        this.editor = editor;
        this.state = state;
        this.fill = fill;
        this.sliderD = sliderD;
        this.sliderE = sliderE;
        this.sliderF = sliderF;
        this.sliderG = sliderG;
        this.valueSlider = valueSlider;
    }

    @Override
    public void onValueChanged(int value, boolean fromUser) {
        switch (mode) {
            // For example, mode 2 with value 30 sends the values D, E, 30, F, G. Mode 0 puts the
            // value first, followed by D, E, F, G.
            case 0: {
                
editor
.currentText().setBackgroundStyle(state.getState(), fill.getFillType(), fill.getCurrColor(), fill.getCurrGradient(), value, sliderD.getBarValue(), sliderE.getBarValue(), sliderF.getBarValue(), sliderG.getBarValue());
                valueSlider.setValue(value);
                return;
            }
            case 1: {
                
editor
.currentText().setBackgroundStyle(state.getState(), fill.getFillType(), fill.getCurrColor(), fill.getCurrGradient(), sliderD.getBarValue(), value, sliderE.getBarValue(), sliderF.getBarValue(), sliderG.getBarValue());
                valueSlider.setValue(value);
                return;
            }
            case 2: {
                
editor
.currentText().setBackgroundStyle(state.getState(), fill.getFillType(), fill.getCurrColor(), fill.getCurrGradient(), sliderD.getBarValue(), sliderE.getBarValue(), value, sliderF.getBarValue(), sliderG.getBarValue());
                valueSlider.setValue(value);
                return;
            }
            case 3: {
                
editor
.currentText().setBackgroundStyle(state.getState(), fill.getFillType(), fill.getCurrColor(), fill.getCurrGradient(), sliderD.getBarValue(), sliderE.getBarValue(), sliderF.getBarValue(), value, sliderG.getBarValue());
                valueSlider.setValue(value);
                return;
            }
        }
        
// Any mode outside 0 to 3 puts the value in the last slot, after all four sliders.
editor
.currentText().setBackgroundStyle(state.getState(), fill.getFillType(), fill.getCurrColor(), fill.getCurrGradient(), sliderD.getBarValue(), sliderE.getBarValue(), sliderF.getBarValue(), sliderG.getBarValue(), value);
        valueSlider.setValue(value);
    }
}
