/*
 * Applies a stored stroke setting to the current shape when run.
 */
package app.editor.controls;

import app.curve.ShapeView;

public final class StyleApplier implements Runnable
{
    public final EditorFragment editor;
    public final boolean flag;
    public final int value;
    public final int index;

    public StyleApplier(int value, int index, EditorFragment editor, boolean flag)
    {
        this.editor = editor;
        this.flag = flag;
        this.value = value;
        this.index = index;
    }

    @Override
    final public void run()
    {
        ShapeView shape = this.editor.currentShape();
        // The value argument becomes the stroke radius and index the stroke colour; markDirty is
        // called only after all three fields hold their new values.
        shape.strokeEnabled = this.flag;
        shape.strokeRadius = this.value;
        shape.strokeColor = this.index;
        shape.markDirty();
    }
}
