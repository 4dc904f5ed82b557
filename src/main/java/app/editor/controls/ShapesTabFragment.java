/*
 * Shapes tab. It inflates its layout and gives each option_ui directly inside the shape_selected
 * panel a RatingClickListener with code 6. It keeps the view so TabPageListener can later call
 * togglePanels to match the panels to the selected shape.
 */
package app.editor.controls;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import digitalclock.wallplive.dispaod.R;

import app.curve.ShapeView;
import animation.RatingClickListener;

import cydetec.waeditor.wamaker.controls.widgets.option_ui;

public class ShapesTabFragment extends Fragment {

    public View view;


    public void togglePanels(int currentShape, boolean multiSelect) {
        View addButton = this.view;
        Log.e("MYYY", "togglePanels: " + multiSelect + "___" + currentShape);
        // Before onCreateView has run, the view is null and the call does nothing.
        if (addButton != null) {
            View selectedPanel = this.view.findViewById(R.id.shape_selected);
            View addButton2 = this.view.findViewById(R.id.ui_shape_reselect);
            int shapeTypeDefault = ShapeView.defaultValue;
            // The reselect button is visible only for shape types 1 and 2; 8 is GONE and 0 is
            // VISIBLE.
            addButton2.setVisibility(currentShape != 2 && currentShape != 1 ? 8 : 0);
            Log.e("MY__TEST", "togglePanels: " + multiSelect + "____" + currentShape);
            // The shape_selected panel is shown only when multiSelect is true.
            selectedPanel.setVisibility(!multiSelect ? 8 : 0);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.view = layoutInflater.inflate(R.layout.fragment_shapes_tab, viewGroup, false);
        ViewGroup selectedPanel = (ViewGroup) this.view.findViewById(R.id.shape_selected);
        for (int i = 0; i < selectedPanel.getChildCount(); i++) {
            View child = selectedPanel.getChildAt(i);
            if (child instanceof option_ui) {
                ((option_ui) child).setActionEvent(new RatingClickListener(6, this, (option_ui) child));
            }
        }
        return this.view;
    }
}
