/*
 * Holds a complete text background style and applies it later to the editor's current text in one
 * setBackgroundStyle call; the text is looked up at run time, not when the task is built.
 */
package app.editor.controls;

import app.editor.actions.BackgroundGradient;

public final class DeferredTextUpdate implements Runnable
{
    public final EditorFragment editor;
    public final boolean enabled;
    public final int colorIndex;
    public final int gravity;
    public final BackgroundGradient fontInfo;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final int alpha;

    /**
     * Arguments are stored under the names used in run and passed on in the same order, so the
     * constructor's order must match setBackgroundStyle's parameters.
     */
    public DeferredTextUpdate(EditorFragment f, boolean z, int i, int i2, BackgroundGradient fontInfo, float f2, float f3, float f4, float f5, int i3)
    {
        this.editor = f;
        this.enabled = z;
        this.colorIndex = i;
        this.gravity = i2;
        this.fontInfo = fontInfo;
        this.left = f2;
        this.top = f3;
        this.right = f4;
        this.bottom = f5;
        this.alpha = i3;
    }

    @Override
    public final void run() {
        this.editor.currentText().setBackgroundStyle(this.enabled, this.colorIndex, this.gravity, this.fontInfo, this.left, this.top, this.right, this.bottom, this.alpha);
    }
}
