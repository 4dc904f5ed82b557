/*
 * Reacts to the stroke width row: the new width is applied to the current item and echoed into the
 * row's unit display. Index 0 reapplies the text overlay's stroke with the toggle state and the
 * picker's fill type, color and gradient. Any other index writes width, state and solid color
 * straight into the current shape and marks it dirty. The boolean argument is not read.
 */
package app.editor.controls;

import callbacks.IntBoolCallback;

import app.curve.ShapeView;
import textoverlay.TextOverlayView;

import widgets.ColorPicker;
import widgets.ToggleRow;
import widgets.UnitValueRow;

public final class TextValueListener implements IntBoolCallback {

    public final int index;
    public final EditorFragment owner;
    public final ColorPicker colorPicker;
    public final UnitValueRow valueSetter;
    public final ToggleRow stateSource;

    public TextValueListener(EditorFragment owner, ToggleRow stateSource, ColorPicker colorPicker, UnitValueRow valueSetter, int index) {
        this.index = index;
        this.owner = owner;
        this.stateSource = stateSource;
        this.colorPicker = colorPicker;
        this.valueSetter = valueSetter;
    }

    @Override
    public void onValueChanged(int i, boolean z) {
        switch (this.index) {
            case 0: {
                int i2 = EditorFragment.defaultValue;
                TextOverlayView currValue = this.owner.currentText();
                currValue.setStrokeParams(this.stateSource.getState(), i, this.colorPicker.getFillType(), this.colorPicker.getCurrColor(), this.colorPicker.getCurrGradient());
                // The echo into the display happens after the item is updated, in both branches.
                this.valueSetter.setValue(i);
                return;
            }
            default: {
                int i3 = EditorFragment.defaultValue;
                ShapeView currValue2 = this.owner.currentShape();
                boolean state = this.stateSource.getState();
                int currColor = this.colorPicker.getCurrColor();
                currValue2.strokeEnabled = state;
                currValue2.strokeRadius = i;
                currValue2.strokeColor = currColor;
                currValue2.markDirty();
                this.valueSetter.setValue(i);
                return;
            }
        }
    }
}
