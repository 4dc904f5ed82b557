/*
 * Handles the stroke on/off switch. Each toggle shows or hides the stroke settings panel and
 * reapplies the stroke to the item being edited, using the slider's current width and the color
 * picker's current values. Index 0 targets the current text overlay, and every other index targets
 * the current shape.
 */
package app.editor.controls;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import app.curve.ShapeView;
import textoverlay.TextOverlayView;

import widgets.ColorPicker;
import widgets.SliderRow;

public final class ColorCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 selects the text overlay branch, and any other value selects the shape branch.
     */
    public final int index;
    public final EditorFragment owner;
    public final LinearLayout panel;
    public final SliderRow slider;
    public final ColorPicker colorPicker;

    public ColorCheckListener(EditorFragment owner, LinearLayout panel, SliderRow slider, ColorPicker colorPicker, int i) {
        this.index = i;
        this.owner = owner;
        this.panel = panel;
        this.slider = slider;
        this.colorPicker = colorPicker;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.index) {
            case 0: {
                this.panel.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                int i = EditorFragment.defaultValue;
                TextOverlayView currValue = this.owner.currentText();
                // Text strokes take the picker's fill type, color and gradient, so a gradient
                // stroke survives the toggle.
                currValue.setStrokeParams(isChecked, this.slider.getBarValue(), this.colorPicker.getFillType(), this.colorPicker.getCurrColor(), this.colorPicker.getCurrGradient());
                return;
            }
            default: {
                this.panel.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                int i2 = EditorFragment.defaultValue;
                ShapeView currValue2 = this.owner.currentShape();
                int barValue2 = this.slider.getBarValue();
                int currColor2 = this.colorPicker.getCurrColor();
                currValue2.strokeEnabled = isChecked;
                currValue2.strokeRadius = barValue2;
                currValue2.strokeColor = currColor2;
                // Shapes keep only the solid color. markDirty is called after all three fields are
                // written, so the next redraw sees a consistent stroke.
                currValue2.markDirty();
                return;
            }
        }
    }
}
