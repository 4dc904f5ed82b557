/*
 * Holds two slider and value pairs captured at construction; run writes each value back with
 * setBarValue, left slider first and then right, and changes nothing else itself.
 */
package app.editor.controls;

import widgets.SliderRow;

/**
 * Cancel of the text padding panel (86): both sliders go back to their first values, and their
 * listeners apply them to the text.
 */
public final class PaddingRestoreTask implements Runnable {
    public final SliderRow leftSlider;
    public final int left;
    public final SliderRow rightSlider;
    public final int right;

    public PaddingRestoreTask(SliderRow leftSlider, int left, SliderRow rightSlider, int right) {
        this.leftSlider = leftSlider;
        this.left = left;
        this.rightSlider = rightSlider;
        this.right = right;
    }

    @Override
    public void run() {
        leftSlider.setBarValue(left);
        rightSlider.setBarValue(right);
    }
}
