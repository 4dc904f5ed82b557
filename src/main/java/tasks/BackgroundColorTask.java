/*
 * Runnable holding the background's fill mode, colour and gradient as they were, and writing them
 * back into the main activity's backgroundState.
 */
package tasks;

import app.editor.actions.BackgroundGradient;
import app.editor.controls.EditorFragment;
import wallpaper.cropping.CropState;

/**
 * Cancel of the background colour panel (33): the background gets back its fill mode, colour and
 * gradient from before the panel opened. Kind 3 is that panel.
 */
public final class BackgroundColorTask implements Runnable {
    public final EditorFragment editor;
    public final int fillType;
    public final int color;
    public final BackgroundGradient gradient;
    public final int kind;

    public BackgroundColorTask(EditorFragment editor, int fillType, int color, BackgroundGradient gradient, int kind) {
        this.editor = editor;
        this.fillType = fillType;
        this.color = color;
        this.gradient = gradient;
        this.kind = kind;
    }

    @Override
    public void run() {
        CropState state = editor.mainActivity.backgroundState;
        state.setEditMode(fillType);
        // The plain colour is kept in rotationDegrees.
        state.rotationDegrees = color;
        // A null gradient leaves the current adjustments in place; otherwise a copy is stored, so
        // later edits to the state do not change this task's gradient.
        if (gradient != null) {
            state.adjustments = gradient.copy();
        }
        // The preview redraws once, after every field is restored.
        editor.mainActivity.refreshPreview();
    }
}
