package app.editor.controls;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import textoverlay.TextOverlayView;
import widgets.SliderRow;

public final class ToggleVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final EditorFragment editor;
    public final SliderRow slider;
    public final LinearLayout layout;

    public ToggleVisibilityListener(EditorFragment editor, LinearLayout layout, SliderRow slider) {
        this.editor = editor;
        this.layout = layout;
        this.slider = slider;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The reflection options stay visible only while reflection is on.
        layout.setVisibility((isChecked) ? View.VISIBLE : View.GONE);
        TextOverlayView text = editor.currentText();
        int barValue = slider.getBarValue();
        // The size is read from the slider at toggle time. Both fields are set before
        // markDirty, so the redraw sees the new pair.
        text.reflectionEnabled = isChecked;
        text.reflectionOffset = barValue;
        text.markDirty();
    }
}
