/*
 * Keeps the tab buttons and tab contents in step with the ViewPager. When a page is selected, it
 * underlines the matching button and refreshes that page from the host activity's state. The
 * shapes page gets the selected shape's type, the text page learns whether a text is selected, and
 * the background page enables its crop option only in one edit mode.
 */
package app.editor.controls;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import digitalclock.wallplive.dispaod.R;

import app.curve.ShapeView;
import editor.LayerList;

import cydetec.waeditor.wamaker.MainActivity;
import cydetec.waeditor.wamaker.controls.widgets.option_ui;

public final class TabPageListener implements ViewPager.OnPageChangeListener {

    public final ControlsFragment controls;

    public TabPageListener(ControlsFragment controls) {
        this.controls = controls;
    }

    /**
     * Nothing to do here; all the work is in onPageSelected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageSelected(int position) {
        ControlsFragment controls = this.controls;
        // Relies on tabViews being in page order, so position indexes the matching button.
        controls.underLineTab((LinearLayout) controls.tabViews.get(position));
        // The sticker button is the shapes page's button.
        int indexOf = controls.tabViews.indexOf(controls.stickerTabButton);
        ShapeView currValue = null;
        boolean z5 = false;
        if (position == indexOf) {
            if (controls.shapesTab != null) {
                MainActivity activity = controls.activity;
                ShapeView selected;
                if (activity != null) {
                    LayerList layer = activity.objectLayer;
                    int selectedId = layer.selectedShapeId;
                    // -1 means no shape is selected; otherwise the id indexes the shapes list.
                    if (selectedId != -1) {
                        selected = (ShapeView) layer.shapes.get(selectedId);
                    } else {
                        selected = null;
                    }
                } else {
                    selected = null;
                }
                if (selected != null) {
                    MainActivity activity2 = controls.activity;
                    if ((activity2 != null ? activity2.objectLayer : null) != null) {
                        ShapesTabFragment shapesTab2 = controls.shapesTab;
                        // Reaching here needs a non-null selected shape, so the id is not -1 and
                        // z5 is true. togglePanels is therefore always told a shape is selected.
                        // With nothing selected it is not called, and the panels keep their last
                        // state.
                        if ((activity2 != null ? activity2.objectLayer : null).selectedShapeId != -1) {
                            z5 = true;
                        }
                        if (activity2 != null) {
                            LayerList layer2 = activity2.objectLayer;
                            int selectedId2 = layer2.selectedShapeId;
                            if (selectedId2 != -1) {
                                currValue = (ShapeView) layer2.shapes.get(selectedId2);
                            }
                        }
                        shapesTab2.togglePanels(currValue.getShapeType(), z5);
                    }
                }
            }
        } else if (position == controls.tabViews.indexOf(controls.textTabButton)) {
            TextTabFragment textTabFragment = controls.textTab;
            if (textTabFragment != null) {
                MainActivity activity3 = controls.activity;
                if ((activity3 != null ? activity3.objectLayer : null) != null) {
                    // The text panels follow whether a text id is selected.
                    textTabFragment.setTextSelected((activity3 != null ? activity3.objectLayer : null).selectedTextId != -1);
                }
            }
        } else if (position == controls.tabViews.indexOf(controls.wallTabButton)) {
            BgTabFragment bgTabFragment = controls.bgTab;
            if (bgTabFragment != null) {
                MainActivity activity5 = controls.activity;
                if (activity5 != null) {
                    boolean z6 = false;
                    // Crop is clickable only while the background edit mode is 4; any other mode
                    // disables it.
                    if (activity5.backgroundState.editMode == 4) {
                        z6 = true;
                    }
                    View view = bgTabFragment.view;
                    // The background tab's view is null until it has been created, and the crop
                    // option may be absent, so both are checked.
                    if (view != null) {
                        option_ui optionUi = (option_ui) view.findViewById(R.id.ui_bg_crop);
                        if (optionUi != null) {
                            optionUi.setClickEnabled(z6);
                        }
                    }
                }
            }
        }
    }
}
