/*
 * Forwards perspective corner drags to the current text and stores a picked colour as the
 * activity's ambient background colour, painting the preview view with it.
 */
package app.editor.controls;

import android.graphics.PointF;

import app.curve.PerspectiveListener;
import app.editor.actions.BackgroundGradient;
import digitalclock.wallplive.dispaod.R;
import widgets.RangeListener;
import cydetec.waeditor.wamaker.MainActivity;

public final class PerspectiveRangeListener implements PerspectiveListener, RangeListener
{
    public final EditorFragment editor;

    public PerspectiveRangeListener(EditorFragment f)
    {
        this.editor = f;
    }

    @Override
    public final void onPointsChanged(PointF leftTop, PointF rightTop, PointF rightBottom, PointF leftBottom)
    {
        this.editor.currentText().setPerspectivePoints(leftTop, rightTop, rightBottom, leftBottom);
    }

    @Override
    public final void onRangeChanged(int id, int color, BackgroundGradient uniform)
    {
        // The id and uniform arguments are ignored; the colour is saved on the activity and then
        // used to tint the view, so the stored value and the swatch match.
        MainActivity activity = this.editor.mainActivity;
        activity.bgAmbientColor = color;
        activity.findViewById(R.id.bg_ambient_temp).setBackgroundColor(color);
    }
}
