package app.editor.controls;

import app.editor.actions.RotationListener;
import app.editor.actions.TextSizeListener;
import widgets.SliderRow;

/**
 * Only holds the editor and a slider row. No methods are declared beyond these fields. A text
 * layer moves the slider while the user rotates or resizes it by touch.
 */
public final class SliderBinding implements RotationListener, TextSizeListener
{
    public final SliderRow binding;
    public final EditorFragment editor;

    public SliderBinding(EditorFragment f, SliderRow binding)
    {
        this.editor = f;
        this.binding = binding;
    }
}
