/*
 * Keeps the editor, the toggle and three sliders; each colour change reads their values at that
 * moment, so the shadow always combines the new colour with the current panel settings, applied to
 * the editor's current text.
 */
package binding;

import app.editor.actions.BackgroundGradient;
import app.editor.controls.EditorFragment;
import widgets.RangeListener;
import widgets.SliderRow;
import widgets.ToggleRow;

/**
 * Colour listener of the inner shadow panel (13): the new colour is applied with the blur and
 * offsets read back from their sliders and the on flag from the toggle.
 */
public final class InnerShadowColorListener implements RangeListener {
    public final EditorFragment editor;
    public final ToggleRow toggle;
    public final SliderRow radiusSlider;
    public final SliderRow offsetXSlider;
    public final SliderRow offsetYSlider;

    public InnerShadowColorListener(EditorFragment editor, ToggleRow toggle, SliderRow radiusSlider, SliderRow offsetXSlider, SliderRow offsetYSlider) {
        this.editor = editor;
        this.toggle = toggle;
        this.radiusSlider = radiusSlider;
        this.offsetXSlider = offsetXSlider;
        this.offsetYSlider = offsetYSlider;
    }

    /**
     * fillType and gradient are ignored, so a gradient pick still applies only the plain color
     * value.
     */
    @Override
    public void onRangeChanged(int fillType, int color, BackgroundGradient gradient) {
        // setInnerShadow takes radius, dx, colour, enabled, dy.
        editor.currentText().setInnerShadow(radiusSlider.getBarValue(), offsetXSlider.getBarValue(), color, toggle.getState(), offsetYSlider.getBarValue());
    }
}
