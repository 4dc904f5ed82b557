/*
 * Turns a slider value into a 3D depth for the current text, scaled by one of two percentages, and
 * shows the raw value on the display.
 */
package app.editor.controls;

import callbacks.IntBoolCallback;
import widgets.UnitValueRow;

public final class DepthListener implements IntBoolCallback
{
    public final EditorFragment editor;

    public final int percentA;
    public final int percentB;
    public final int mode;
    public final UnitValueRow slider;

    public DepthListener(EditorFragment f, int i, int i2, int i3, UnitValueRow seek)
    {
        this.editor = f;
        this.mode = i;
        this.percentA = i2;
        this.percentB = i3;
        this.slider = seek;
    }

    @Override
    public final void onValueChanged(int downscaledValue, boolean fromUser)
    {
        // Mode 3 uses percentA and any other mode percentB; the product is cast to int, so 45 at
        // 50 gives 22. Darken, quality and stroke are read back so only depth changes.
        this.editor.currentText().set3dDepth((int) (((float) downscaledValue) * (this.mode == 3 ? this.percentA : this.percentB) / 100.0f), this.editor.currentText().getThreeDDepthDarken(), this.editor.currentText().getThreeDQuality(), this.editor.currentText().threeDStroke);
        this.slider.setValue(downscaledValue);
    }
}
