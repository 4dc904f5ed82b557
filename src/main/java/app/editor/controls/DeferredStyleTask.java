/*
 * Holds one int and one boolean and, when run, applies them as a pair to the editor's current text
 * or current shape, chosen by mode. Mode 0 sets text opacity with its shadow flag, 1 the
 * reflection state and offset, and 2 shape opacity with its shadow flag. Any other mode sets text
 * alignment and justify.
 */
package app.editor.controls;

import textoverlay.TextOverlayView;

public final class DeferredStyleTask implements Runnable {
    public final int mode;
    public final boolean flag;
    public final int value;
    public final EditorFragment editor;

    /**
     * This form always fixes mode 1, so it only drives the reflection branch.
     */
    public DeferredStyleTask(EditorFragment editor, boolean flag, int value) {
        this.mode = 1;
        this.editor = editor;
        this.flag = flag;
        this.value = value;
    }

    public DeferredStyleTask(int value, int mode, EditorFragment editor, boolean flag) {
        this.mode = mode;
        this.editor = editor;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                
editor
.currentText().setTextOpacity(value);
                
editor
.currentText().setTextOpacityShadowInclude(flag);
                return;
            }
            case 1: {
                // Both fields are set before markDirty, so the redraw rebuilds the reflection from
                // the new state and size together.
                TextOverlayView text = editor.currentText();
                text.reflectionEnabled = flag;
                text.reflectionOffset = value;
                text.markDirty();
                return;
            }
            case 2: {
                
editor
.currentShape().setShapeOpacity(value);
                
editor
.currentShape().setShapeOpacityShadowInclude(flag);
                return;
            }
        }
        
// Reached for any mode outside 0 to 2. The value is passed as the alignment and the flag as the
// justify switch.
editor
.currentText().setTextAlign(value);
        
editor
.currentText().setJustify(flag);
    }
}
