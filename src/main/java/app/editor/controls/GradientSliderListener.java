/*
 * Keeps either the text rotation or the text padding of the editor's current text in step with two
 * sliders, and echoes the changed value to a value row. The constructor used decides which of the
 * two it drives. Both sliders are read afresh on each change, and the passed value is used only
 * for the echo.
 */
package app.editor.controls;

import callbacks.IntBoolCallback;
import widgets.SliderRow;
import widgets.UnitValueRow;

public final class GradientSliderListener implements IntBoolCallback {
    public final SliderRow endSlider;
    public final int mode;
    public final UnitValueRow valueSlider;
    public final EditorFragment editor;
    public final SliderRow startSlider;

    /**
     * This parameter order selects mode 0, the rotation path.
     */
    public GradientSliderListener(EditorFragment editor, SliderRow startSlider, SliderRow endSlider, UnitValueRow valueSlider) {
        this.mode = 0;
        this.editor = editor;
        this.startSlider = startSlider;
        this.endSlider = endSlider;
        this.valueSlider = valueSlider;
    }

    /**
     * Putting the value row second selects mode 1, the padding path. The two constructors differ
     * only in parameter order.
     */
    public GradientSliderListener(EditorFragment editor, UnitValueRow valueSlider, SliderRow startSlider, SliderRow endSlider) {
        this.mode = 1;
        this.editor = editor;
        this.valueSlider = valueSlider;
        this.startSlider = startSlider;
        this.endSlider = endSlider;
    }

    @Override
    public void onValueChanged(int value, boolean fromUser) {
        switch (mode) {
            case 0: {
                
editor
.currentText().setTextRotation(startSlider.getBarValue(), endSlider.getBarValue());
                valueSlider.setValue(value);
                return;
            }
        }
        valueSlider.setValue(value);
        
// Each slider's bar value is converted with the editor's dpToPx before it is used as padding.
editor
.currentText().setTextPadding(editor.dpToPx(startSlider.getBarValue()), editor.dpToPx(endSlider.getBarValue()));
    }
}
