/*
 * Reacts to the inner-shadow value rows. The new value replaces one of the three numeric arguments
 * of setInnerShadow on the current text overlay, and the other two come from sliders A and B. The
 * color and on/off state are reread each time, and the value is then echoed into the row's unit
 * display. The boolean argument is not read.
 */
package app.editor.controls;

import callbacks.IntBoolCallback;

import textoverlay.TextOverlayView;

import widgets.ColorPicker;
import widgets.SliderRow;
import widgets.ToggleRow;
import widgets.UnitValueRow;

public final class ShapeValueListener implements IntBoolCallback {

    public final int index;
    public final EditorFragment owner;
    public final SliderRow sliderA;
    public final SliderRow sliderB;
    public final ColorPicker colorPicker;
    public final UnitValueRow valueSetter;
    public final ToggleRow stateSource;

    public ShapeValueListener(EditorFragment owner, ToggleRow stateSource, SliderRow sliderA, SliderRow sliderB, ColorPicker colorPicker, UnitValueRow valueSetter, int i) {
        this.index = i;
        this.owner = owner;
        this.stateSource = stateSource;
        this.sliderA = sliderA;
        this.sliderB = sliderB;
        this.colorPicker = colorPicker;
        this.valueSetter = valueSetter;
    }

    @Override
    public void onValueChanged(int i, boolean z) {
        // The index picks the replaced slot: 0 the first, 1 the second, any other the last. Slider
        // A always fills the first free numeric slot and slider B the next. For example, index 1
        // with value 12, A at 5 and B at 30 gives setInnerShadow(5, 12, color, state, 30).
        switch (this.index) {
            case 0: {
                int i2 = EditorFragment.defaultValue;
                TextOverlayView currValue = this.owner.currentText();
                boolean state = this.stateSource.getState();
                float valueA = this.sliderA.getBarValue();
                float valueB = this.sliderB.getBarValue();
                currValue.setInnerShadow(i, valueA, this.colorPicker.getCurrColor(), state, valueB);
                this.valueSetter.setValue(i);
                return;
            }
            case 1: {
                int i3 = EditorFragment.defaultValue;
                TextOverlayView currValue2 = this.owner.currentText();
                boolean state = this.stateSource.getState();
                float valueA = this.sliderA.getBarValue();
                float valueB = this.sliderB.getBarValue();
                currValue2.setInnerShadow(valueA, i, this.colorPicker.getCurrColor(), state, valueB);
                this.valueSetter.setValue(i);
                return;
            }
            default: {
                int i4 = EditorFragment.defaultValue;
                TextOverlayView currValue3 = this.owner.currentText();
                boolean state = this.stateSource.getState();
                currValue3.setInnerShadow(this.sliderA.getBarValue(), this.sliderB.getBarValue(), this.colorPicker.getCurrColor(), state, i);
                this.valueSetter.setValue(i);
                return;
            }
        }
    }
}
