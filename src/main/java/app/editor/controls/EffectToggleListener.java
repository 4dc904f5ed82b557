/*
 * Turns a checkbox change into one boolean setter on the editor's current text or shape, chosen by
 * the mode fixed at construction. Modes 0 to 5 act on the text, 6 to 9 on the shape, and any other
 * value sets text justify. The editor is asked for the current item on every change, so the toggle
 * affects whichever item is current at that moment.
 */
package app.editor.controls;

import android.widget.CompoundButton;

public final class EffectToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final EditorFragment editor;

    public EffectToggleListener(EditorFragment editor, int mode) {
        this.mode = mode;
        this.editor = editor;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (mode) {
            case 0: {
                
editor
.currentText().setNormal(isChecked);
                return;
            }
            case 1: {
                
editor
.currentText().setAmbient(isChecked);
                return;
            }
            case 2: {
                
editor
.currentText().setTint(isChecked);
                return;
            }
            case 3: {
                
// The 3D setter takes all four settings together. The current depth, darken and quality are read
// back and passed unchanged, so only the final flag changes.
editor.currentText().set3dDepth(editor.currentText().getThreeDDepth(), editor.currentText().getThreeDDepthDarken(), editor.currentText().getThreeDQuality(), isChecked);
                return;
            }
            case 4: {
                
editor
.currentText().setPerspectiveEnabled(isChecked);
                return;
            }
            case 5: {
                
editor
.currentText().setEmbossIncludeStroke(isChecked);
                return;
            }
            case 6: {
                
editor
.currentShape().setNormal(isChecked);
                return;
            }
            case 7: {
                
editor
.currentShape().setAmbient(isChecked);
                return;
            }
            case 8: {
                
editor
.currentShape().setTint(isChecked);
                return;
            }
            case 9: {
                
editor
.currentShape().setPerspectiveEnabled(isChecked);
                return;
            }
        }
        // Fallback for any mode outside 0 to 9.
        editor.currentText().setJustify(isChecked);
    }
}
