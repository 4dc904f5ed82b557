/*
 * Applies a captured vignette alpha, color and visibility to the main activity's vignette view
 * when run, in that order.
 */
package app.editor.controls;

public final class VignetteApplyTask implements Runnable {
    public final EditorFragment editor;
    public final int alpha;
    public final int color;
    public final int visibility;

    public VignetteApplyTask(EditorFragment editor, int alpha, int color, int visibility) {
        this.editor = editor;
        this.alpha = alpha;
        this.color = color;
        this.visibility = visibility;
    }

    @Override
    public void run() {
        
editor.
mainActivity.vignetteView.setVignetteAlpha(alpha);
        
editor.
mainActivity.vignetteView.setVignetteColor(color);
        
// The visibility is passed as a view visibility int, such as View.VISIBLE or View.GONE.
editor.
mainActivity.vignetteView.setVisibility(visibility);
    }
}
