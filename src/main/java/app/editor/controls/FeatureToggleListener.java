/*
 * Reacts to a checkbox change, and the meaning of its two Object fields depends on mode. Modes 0
 * to 8 treat editor as the editor fragment and layout as a section shown only while checked. Each
 * then switches one feature on the current text, the current shape, or the main activity. Any
 * other mode treats editor as a selection holder and layout as a list item, adding or removing
 * that item in the host panel's selected list and refreshing its count label.
 */
package app.editor.controls;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import digitalclock.wallplive.dispaod.R;
import selection.SelectableItem;
import selection.SelectionHolder;
import selection.SelectionHost;
import selection.SelectionPanel;

import java.util.ArrayList;

public final class FeatureToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The runtime type of this field depends on mode. A mismatched mode and argument pair fails
     * with a ClassCastException at the cast.
     */
    public final Object editor;
    public final Object layout;
    public final int mode;

    public FeatureToggleListener(int mode, Object editor, Object layout) {
        this.mode = mode;
        this.editor = editor;
        this.layout = layout;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (mode) {
            case 0: {
                ((LinearLayout) layout).setVisibility((isChecked) ? View.VISIBLE : View.GONE);
                
((EditorFragment) editor).
currentText().setAmbientUpdateColor(isChecked);
                return;
            }
            case 1: {
                ((LinearLayout) layout).setVisibility((isChecked) ? View.VISIBLE : View.GONE);
                
((EditorFragment) editor).
currentText().setShadow_3d_enabled(isChecked);
                return;
            }
            case 2: {
                ((LinearLayout) layout).setVisibility((isChecked) ? View.VISIBLE : View.GONE);
                
((EditorFragment) editor).
currentText().set3dEnabled(isChecked);
                return;
            }
            // The lighting setter needs every lighting setting, so the current values are read
            // back and only the enabled flag changes. The light angle comes from the emboss angle
            // getter.
            case 3: {
                ((LinearLayout) layout).setVisibility((isChecked) ? View.VISIBLE : View.GONE);
                
((EditorFragment) editor)
.currentText().set3dLighting(isChecked, ((EditorFragment) editor).currentText().getEmbossLightAngle(), ((EditorFragment) editor).currentText().getThreeDLightingIntensity(), ((EditorFragment) editor).currentText().getThreeDLightingShadow(), ((EditorFragment) editor).currentText().getThreeDLightingSpecularHardness());
                return;
            }
            // Uses the same read-back pattern as mode 3, passing the emboss angle, intensity,
            // ambient, hardness and bevel unchanged.
            case 4: {
                ((LinearLayout) layout).setVisibility((isChecked) ? View.VISIBLE : View.GONE);
                
((EditorFragment) editor)
.currentText().setEmboss(isChecked, ((EditorFragment) editor).currentText().getEmbossLightAngle(), ((EditorFragment) editor).currentText().getEmbossIntensity(), ((EditorFragment) editor).currentText().getEmbossAmbient(), ((EditorFragment) editor).currentText().getEmbossHardness(), ((EditorFragment) editor).currentText().getEmbossBevel());
                return;
            }
            // The activity's vignette view follows the checkbox directly, apart from the section
            // being shown.
            case 5: {
                ((LinearLayout) layout).setVisibility((!isChecked) ? View.GONE : View.VISIBLE);
                
((EditorFragment) editor).
mainActivity.vignetteView.setVisibility((isChecked) ? View.VISIBLE : View.GONE);
                return;
            }
            case 6: {
                ((LinearLayout) layout).setVisibility((!isChecked) ? View.GONE : View.VISIBLE);
                
((EditorFragment) editor).
mainActivity.bgShowInAmbient = isChecked;
                // The flag is stored on the activity and also shown through the view found by id
                // bg_ambient_temp.
                if (isChecked) {
                    
((EditorFragment) editor).
mainActivity.findViewById(R.id.bg_ambient_temp).setVisibility(View.VISIBLE);
                } else {
                    
((EditorFragment) editor).
mainActivity.findViewById(R.id.bg_ambient_temp).setVisibility(View.GONE);
                }
                return;
            }
            case 7: {
                ((LinearLayout) layout).setVisibility((isChecked) ? View.VISIBLE : View.GONE);
                
((EditorFragment) editor).
currentShape().setColorOverlayEnabled(isChecked);
                return;
            }
            case 8: {
                ((LinearLayout) layout).setVisibility((isChecked) ? View.VISIBLE : View.GONE);
                
((EditorFragment) editor).
currentShape().setAmbientUpdateColor(isChecked);
                return;
            }
        }
        // Otherwise editor is the item's holder and layout the item; update the selection and its counter.
        if (isChecked) {
            // Both branches use the same casts. The holder's host must be a SelectionPanel for
            // them to succeed.
            SelectionHost host = ((SelectionHolder) editor).host;
            SelectableItem item = (SelectableItem) layout;
            SelectionPanel panel = (SelectionPanel) host;
            ArrayList selected = panel.selectedItems;
            // add appends even if the item is already in the list, and remove below takes out only
            // its first occurrence.
            selected.add(item);
            panel.countView.setVisibility(View.VISIBLE);
            panel.countView.setText("" + selected.size());
        } else {
            SelectionHost host = ((SelectionHolder) editor).host;
            SelectableItem item = (SelectableItem) layout;
            SelectionPanel panel = (SelectionPanel) host;
            ArrayList selected = panel.selectedItems;
            selected.remove(item);
            // The counter stays visible after a removal, so an empty selection shows 0.
            panel.countView.setVisibility(View.VISIBLE);
            panel.countView.setText("" + selected.size());
        }
    }
}
