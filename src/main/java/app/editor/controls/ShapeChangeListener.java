/*
 * Reacts to the stroke color picker. Each color or gradient change reapplies the whole stroke,
 * taking the on/off state from the toggle row and the width from the slider. Index 0 targets the
 * current text overlay, and any other index targets the current shape.
 */
package app.editor.controls;

import app.curve.ShapeView;
import app.editor.actions.BackgroundGradient;
import textoverlay.TextOverlayView;

import widgets.RangeListener;
import widgets.SliderRow;
import widgets.ToggleRow;

public final class ShapeChangeListener implements RangeListener {

    public final int index;
    public final EditorFragment owner;
    public final SliderRow slider;
    public final ToggleRow stateSource;

    public ShapeChangeListener(EditorFragment owner, ToggleRow stateSource, SliderRow slider, int i) {
        this.index = i;
        this.owner = owner;
        this.stateSource = stateSource;
        this.slider = slider;
    }

    @Override
    public void onRangeChanged(int i, int i2, BackgroundGradient gradient) {
        switch (this.index) {
            case 0: {
                int i3 = EditorFragment.defaultValue;
                TextOverlayView currValue = this.owner.currentText();
                // The first range value goes where ColorCheckListener passes the fill type, and
                // the second goes where it passes the color.
                currValue.setStrokeParams(this.stateSource.getState(), this.slider.getBarValue(), i, i2, gradient);
                return;
            }
            default: {
                int i4 = EditorFragment.defaultValue;
                ShapeView currValue2 = this.owner.currentShape();
                boolean state = this.stateSource.getState();
                int barValue = this.slider.getBarValue();
                currValue2.strokeEnabled = state;
                currValue2.strokeRadius = barValue;
                // Shapes use only the second value; the first value and the gradient are dropped.
                currValue2.strokeColor = i2;
                currValue2.markDirty();
                return;
            }
        }
    }
}
