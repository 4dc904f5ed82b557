/*
 * Moves the current shape (mode 0) or the current text (any other mode) to a position fixed at
 * construction.
 */
package app.editor.controls;

public final class PositionTask implements Runnable
{
    public final EditorFragment target;
    public final float x;
    public final float y;
    public final int mode;

    public PositionTask(EditorFragment f, float x, float y, int mode)
    {
        this.mode = mode;
        target = f;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run() {
        switch(mode)
        {
            case 0 :
                // X is set before Y, and the target is looked up again through the editor for each
                // call.
                target.currentShape().setX(this.x);
                target.currentShape().setY(this.y);

                return;
            case 1 :
                target.currentText().setX(this.x);
                target.currentText().setY(this.y);

                return;
            default :
                target.currentText().setX(this.x);
                target.currentText().setY(this.y);
        }
    }
}
