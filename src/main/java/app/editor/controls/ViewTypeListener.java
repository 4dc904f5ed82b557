/*
 * Switches the current text between oblique and perspective 3D views from a radio group and shows
 * only the matching options layout.
 */
package app.editor.controls;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import digitalclock.wallplive.dispaod.R;

public final class ViewTypeListener implements RadioGroup.OnCheckedChangeListener
{
    public final LinearLayout perspectiveLayout;
    public final LinearLayout obliqueLayout;
    public final EditorFragment editor;

    public ViewTypeListener(EditorFragment f, LinearLayout view, LinearLayout view2)
    {
        this.editor = f;
        this.perspectiveLayout = view;
        this.obliqueLayout = view2;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        if(R.id.oblique_rButton == i)
        {
            // Oblique sets view type 3; visibility 8 is View.GONE and 0 is View.VISIBLE, so only
            // the oblique layout remains shown.
            this.editor.currentText().set3dViewType(3);
            this.perspectiveLayout.setVisibility(8);
            this.obliqueLayout.setVisibility(0);
        }
        else if(R.id.perspective_rButton == i)
        {
            // Perspective sets view type 1 and shows the other layout; any other checked id
            // changes nothing.
            this.editor.currentText().set3dViewType(1);
            this.perspectiveLayout.setVisibility(0);
            this.obliqueLayout.setVisibility(8);
        }
    }
}
