/*
 * Passes the captured stroke settings to the editor's current text in one call when run.
 */
package app.editor.controls;

import app.editor.actions.BackgroundGradient;

public final class DelayedRenderTask implements Runnable {
    public final boolean visible;
    public final EditorFragment editor;
    public final int width;
    public final BackgroundGradient fill;
    public final int alpha;
    public final int makedata;

    /**
     * The constructor takes its parameters in a different order from the setStrokeParams call in
     * run, so callers must match arguments by name and type.
     */
    public DelayedRenderTask(int alpha, int width, int makedata, BackgroundGradient fill, EditorFragment editor, boolean visible) {
        this.editor = editor;
        this.visible = visible;
        this.alpha = alpha;
        this.width = width;
        this.makedata = makedata;
        this.fill = fill;
    }

    @Override
    public void run() {
        editor.currentText().setStrokeParams(visible, alpha, width, makedata, fill);
    }
}
