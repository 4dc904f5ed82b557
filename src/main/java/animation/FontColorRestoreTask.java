/*
 * Puts back the current text layer's fill when the text colour panel is cancelled. It uses the
 * colour set and the optional gradient captured when the task was made, and applies them to
 * whichever text the editor has current when run is called.
 */
package animation;

import app.editor.actions.BackgroundGradient;
import app.editor.controls.EditorFragment;
import textoverlay.TextOverlayView;
import textstyle.ColorSet;

/**
 * Cancel of the text colour panel (4): a gradient fill comes back as it was, otherwise the
 * colour ranges from before.
 */
public final class FontColorRestoreTask implements Runnable {
    public final EditorFragment editor;
    public final int fillType;
    public final ColorSet colors;
    public final BackgroundGradient gradient;

    public FontColorRestoreTask(EditorFragment editor, int fillType, ColorSet colors, BackgroundGradient gradient) {
        this.editor = editor;
        this.fillType = fillType;
        this.colors = colors;
        this.gradient = gradient;
    }

    @Override
    public void run() {
        TextOverlayView text = editor.currentText();
        // Fill type 2 with a saved gradient restores the colour ranges first and then lays the
        // gradient on top. Any other type, or a null gradient, restores the ranges alone.
        if (fillType == 2 && gradient != null) {
            text.setColors(colors);
            text.setGradientFill(gradient);
        } else {
            text.setColors(colors);
        }
        // The layout is refreshed after either branch so the restored fill shows.
        text.refreshLayout();
    }
}
