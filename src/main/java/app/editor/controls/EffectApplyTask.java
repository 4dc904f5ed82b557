/*
 * Defers one integer setting to a later run, with mode choosing the target: curve, rotation or
 * text size on the current text, or brightness, contrast, saturation or hue on the main activity's
 * background holder.
 */
package app.editor.controls;

public final class EffectApplyTask implements Runnable
{
    public final int value;
    public final EditorFragment editor;
    public final int mode;

    public EffectApplyTask(EditorFragment f, int i, int i2)
    {
        this.mode = i2;
        this.editor = f;
        this.value = i;
    }

    @Override
    public final void run() {
        // Modes 1 to 4 never call currentText(); modes 0 and 5 do, and any other value, negatives
        // included, falls through to setTextSize.
        switch(this.mode)
        {
            case 0 :
                this.editor.currentText().setCurve(this.value);

                return;
            case 1 :
                this.editor.mainActivity.backgroundHolder.setBrightness(this.value);

                return;
            case 2 :
                this.editor.mainActivity.backgroundHolder.setContrast(this.value);

                return;
            case 3 :
                this.editor.mainActivity.backgroundHolder.setSaturation(this.value);

                return;
            case 4 :
                this.editor.mainActivity.backgroundHolder.setHue(this.value);

                return;
            case 5 :
                this.editor.currentText().setRotationDegrees(this.value);

                return;
            default :
                this.editor.currentText().setTextSize(this.value);
        }
    }
}
