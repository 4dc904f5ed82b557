/*
 * Keeps four filter sliders and a value display in step with the current shape. Each slider change
 * first shows the reported value, then reads all four bars and hands them to the shape's filter
 * together, so the shape always gets a full set of values even though only one bar moved. The
 * current shape is looked up through the editor on every change, not stored here.
 */
package app.editor.controls;

import callbacks.IntBoolCallback;
import widgets.SliderRow;
import widgets.UnitValueRow;

public final class BarValueListener implements IntBoolCallback
{
    public final UnitValueRow valueView;
    public final EditorFragment editor;
    public final int mode;
    public final SliderRow barA;
    public final SliderRow barB;
    public final SliderRow barC;
    public final SliderRow barD;

    /**
     * The bars are passed on in A to D order, so the order given here decides which filter
     * argument each slider drives.
     */
    public BarValueListener(EditorFragment f, UnitValueRow UnitValueRow2, SliderRow bar, SliderRow SliderRow3, SliderRow SliderRow4, SliderRow SliderRow5, int i)
    {
        this.mode = i;
        this.editor = f;
        this.valueView = UnitValueRow2;
        this.barA = bar;
        this.barB = SliderRow3;
        this.barC = SliderRow4;
        this.barD = SliderRow5;
    }

    @Override
    public final void onValueChanged(int downscaledValue, boolean fromUser)
    {
        // Modes 0, 2 and every other value run the same two calls.
        switch(this.mode)
        {
            case 0 :
                this.valueView.setValue(downscaledValue);
                this.editor.currentShape().setFilterValues(this.barA.getBarValue(), this.barB.getBarValue(), this.barC.getBarValue(), this.barD.getBarValue());

                return;
            case 2 :
                this.valueView.setValue(downscaledValue);
                this.editor.currentShape().setFilterValues(this.barA.getBarValue(), this.barB.getBarValue(), this.barC.getBarValue(), this.barD.getBarValue());

                return;
            default :
                this.valueView.setValue(downscaledValue);
                this.editor.currentShape().setFilterValues(this.barA.getBarValue(), this.barB.getBarValue(), this.barC.getBarValue(), this.barD.getBarValue());
        }
    }
}
