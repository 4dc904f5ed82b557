/*
 * Routes a color picker's result into the editor's current text, using the selection bounds held
 * by the target selector. Mode 0 colors the selected range for a plain color, or replaces the fill
 * for a gradient. Any other mode acts only on plain colors: it sets the ambient color and then
 * colors the same range.
 */
package app.editor.controls;

import app.editor.actions.BackgroundGradient;
import cydetec.waeditor.wamaker.controls.widgets.textSelector;
import widgets.RangeListener;

public final class ColorPickerCallback implements RangeListener {
    public final textSelector target;
    public final int mode;
    public final EditorFragment editor;

    public ColorPickerCallback(EditorFragment editor, textSelector target, int mode) {
        this.mode = mode;
        this.editor = editor;
        this.target = target;
    }

    // Fill type 1 carries a plain color, 2 a gradient.
    @Override
    public void onRangeChanged(int fillType, int color, BackgroundGradient gradient) {
        switch (mode) {
            case 0: {
                if (fillType == 1) {
                    
editor.
currentText().setColorRange(color, target.selectionStart, target.selectionEnd);
                } else if (fillType == 2) {
                    
editor
.currentText().setGradientFill(gradient);
                }
                return;
            }
        }
        // In the non-zero modes a gradient result makes no change.
        if (fillType != 1) return;
        
editor
.currentText().setTextAmbientColor(color);
        
editor
.currentText().setColorRange(color, target.selectionStart, target.selectionEnd);
    }
}
