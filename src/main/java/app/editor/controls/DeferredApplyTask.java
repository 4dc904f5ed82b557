/*
 * Wraps a colour-overlay request as a Runnable so it can be applied later; the editor resolves the
 * shape only when run executes, so the overlay goes to whichever shape is current at that moment.
 */
package app.editor.controls;

import app.editor.actions.BackgroundGradient;

public final class DeferredApplyTask implements Runnable
{
    public final int x;
    public final int y;
    public final int mode;
    public final BackgroundGradient layer;
    public final EditorFragment editor;
    public final boolean enabled;

    public DeferredApplyTask(int i, int i2, int i3, BackgroundGradient backgroundGradient, EditorFragment f, boolean z)
    {
        this.mode = i3;
        this.editor = f;
        this.enabled = z;
        this.x = i;
        this.y = i2;
        this.layer = backgroundGradient;
    }

    @Override
    public final void run() {
        // Mode 0 and every other mode make the same setColorOverlay call with the captured x, y,
        // layer and flag.
        switch(this.mode)
        {
            case 0 :
                this.editor.currentShape().setColorOverlay(this.x, this.y, this.layer, this.enabled);

                return;
            default :
                this.editor.currentShape().setColorOverlay(this.x, this.y, this.layer, this.enabled);
        }
    }
}
