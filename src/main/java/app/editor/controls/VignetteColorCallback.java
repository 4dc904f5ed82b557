/*
 * Sends a picker's color either to the vignette view or to the current shape. Any mode other than
 * 0 sets the shape's ambient color and a color overlay built from the fill type, color and
 * gradient.
 */
package app.editor.controls;

import app.editor.actions.BackgroundGradient;
import widgets.RangeListener;

public final class VignetteColorCallback implements RangeListener {
    public final int mode;
    public final EditorFragment editor;

    public VignetteColorCallback(EditorFragment editor, int mode) {
        this.mode = mode;
        this.editor = editor;
    }

    @Override
    public void onRangeChanged(int fillType, int color, BackgroundGradient gradient) {
        switch (mode) {
            case 0: {
                
// Mode 0 uses only the plain color; the fill type and gradient are ignored.
editor.
mainActivity.vignetteView.setVignetteColor(color);
                return;
            }
        }
        
editor
.currentShape().setAmbientColor(color);
        
editor
.currentShape().setColorOverlay(fillType, color, gradient, true);
    }
}
