/*
 * Routes two kinds of edit: dragged perspective corners go to the current shape, and range changes
 * either set the current text's 3D shadow colour (mode 0) or update the background crop state and
 * refresh the preview.
 */
package app.editor.controls;

import android.graphics.PointF;
import android.util.Log;
import app.curve.PerspectiveListener;
import app.editor.actions.BackgroundGradient;
import wallpaper.cropping.CropState;
import widgets.RangeListener;

public final class ModeListener implements RangeListener, PerspectiveListener
{
    public final EditorFragment editor;
    public final int mode;

    public ModeListener(EditorFragment f, int i)
    {
        this.mode = i;
        this.editor = f;
    }

    @Override
    public final void onPointsChanged(PointF tl, PointF tr, PointF br, PointF bl)
    {
        this.editor.currentShape().setPerspectivePoints(tl, tr, br, bl);
    }

    /**
     * The parameter named mode hides the field; this.mode picks the branch, while the bare mode is
     * the value carried by the callback.
     */
    @Override
    public final void onRangeChanged(int programId, int mode, BackgroundGradient uniforms)
    {
        switch(this.mode)
        {
            case 0 :
                this.editor.currentText().setShadow_3d_color(mode);

                return;
            default :
                // 1: plain color, 2: gradient
                if(programId == 1)
                {
                    Log.e("colorcolor", " color : " + mode);
                    CropState temp = this.editor.mainActivity.backgroundState;
                    temp.setEditMode(1);
                    // After the edit mode is switched, the callback's integer is stored in
                    // rotationDegrees.
                    temp.rotationDegrees = mode;
                }
                else if(programId == 2)
                {
                    CropState bst = this.editor.mainActivity.backgroundState;
                    bst.setEditMode(2);
                    // A null uniforms object clears the adjustments instead of failing.
                    bst.adjustments = uniforms != null ? uniforms.toAdjustments() : null;
                }

                // Runs for any programId, including values other than 1 and 2, which change
                // nothing before it.
                this.editor.mainActivity.refreshPreview();
        }
    }
}
