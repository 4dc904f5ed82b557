/*
 * Handles clicks for a three-way text-format toggle or a slider reset, depending on mode. Modes 0
 * to 2 select one of three image buttons, clear the other two and apply the tag text, formatted
 * with the mode as the format index, to the current text. Any other mode sets four sliders back to
 * zero.
 */
package app.editor.controls;

import android.view.View;
import android.widget.ImageButton;
import app.editor.actions.FileUtils;
import widgets.SliderRow;

public final class ToggleButtonGroupListener implements View.OnClickListener
{
    public final EditorFragment editor;
    public final View button1;
    public final View button2;
    public final View button3;
    public final Object tag;
    public final int mode;

    public ToggleButtonGroupListener(EditorFragment f, View view, View view2, View view3, Object obj, int i)
    {
        this.mode = i;
        this.editor = f;
        this.button1 = view;
        this.button2 = view2;
        this.button3 = view3;
        this.tag = obj;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode)
        {
            // Modes 0 to 2 need all three views to be ImageButtons and the tag to be a String, or
            // the casts throw ClassCastException.
            case 0 :
                ((ImageButton) this.button1).setSelected(true);
                ((ImageButton) this.button2).setSelected(false);
                ((ImageButton) this.button3).setSelected(false);
                // The clicked view is not read; which button is selected always follows the mode
                // fixed at construction.
                this.editor.currentText().applyText(FileUtils.formatText(0, (String) this.tag), -1, false);

                return;
            case 1 :
                ((ImageButton) this.button1).setSelected(false);
                ((ImageButton) this.button2).setSelected(true);
                ((ImageButton) this.button3).setSelected(false);
                this.editor.currentText().applyText(FileUtils.formatText(1, (String) this.tag), -1, false);

                return;
            case 2 :
                ((ImageButton) this.button1).setSelected(false);
                ((ImageButton) this.button2).setSelected(false);
                ((ImageButton) this.button3).setSelected(true);
                this.editor.currentText().applyText(FileUtils.formatText(2, (String) this.tag), -1, false);

                return;
            // In this mode the three views and the tag itself must all be SliderRow instances.
            default :
                // reset all four sliders
                ((SliderRow) this.button1).setBarValue(0);
                ((SliderRow) this.button2).setBarValue(0);
                ((SliderRow) this.button3).setBarValue(0);
                ((SliderRow) this.tag).setBarValue(0);
        }
    }
}
