package app.editor.controls;

import actions.ActionListener;
import app.editor.actions.BarListener;
import widgets.SliderRow;

/**
 * Only holds the editor and a slider row. No methods are declared beyond these fields.
 */
public final class SliderBinding implements BarListener, ActionListener
{
    public final SliderRow binding;
    public final EditorFragment editor;

    public SliderBinding(EditorFragment f, SliderRow binding)
    {
        this.editor = f;
        this.binding = binding;
    }
}
