/*
 * Updates a value row and its label from a slider and pushes the value to the editor. Opacity is
 * labeled in percent and size in pixels.
 */
package app.editor.controls;

import android.widget.TextView;

import callbacks.IntBoolCallback;
import widgets.UnitValueRow;

// kind 0 sets the text opacity, 1 the shape opacity, anything else the text size.
public final class SliderValueListener implements IntBoolCallback {
    public final EditorFragment editor;
    public final UnitValueRow slider;
    public final TextView label;
    public final int kind;

    public SliderValueListener(EditorFragment editor, UnitValueRow slider, TextView label, int kind) {
        this.editor = editor;
        this.slider = slider;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public void onValueChanged(int value, boolean fromUser) {
        switch (kind) {
            case 0: {
                slider.setValue(value);
                // The label is built from the raw value, so 40 shows as "40 %".
                label.setText(value + " %");
                
editor
.currentText().setTextOpacity(value); return; }
            case 1: { slider.setValue(value); label.setText(value + " %");
                
editor
.currentShape().setShapeOpacity(value); return; }
        }
        slider.setValue(value);
        label.setText(value + " px");
        
// Only the text size path checks fromUser. A value set from code updates the row and label without
// resizing the text, while opacity is applied either way.
if (!fromUser) return;
editor.currentText().setTextSize(value);
    }
}
