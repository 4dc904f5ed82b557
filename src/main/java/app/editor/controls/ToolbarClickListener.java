/*
 * Each index acts on what the owning EditorFragment is editing or on its host activity. Indexes 0
 * and 3 reset the current text's or shape's perspective corners and sync the on-screen handles.
 * Index 1 starts an action chosen by the fragment's type argument, and index 2 runs an optional
 * extra action and closes the option panels. Indexes 4 to 9 move the current text to the left,
 * center or right, then top, middle or bottom of the work area. Indexes 10, 11 and every other
 * index set the text alignment.
 */
package app.editor.controls;

import android.util.Log;
import android.view.View;

import digitalclock.wallplive.dispaod.R;

import components.ComponentType;

import app.curve.ShapeView;
import textoverlay.TextOverlayView;

import cydetec.waeditor.wamaker.MainActivity;

// Click handler shared by the option panel buttons; actionIndex selects the action.
public final class ToolbarClickListener implements View.OnClickListener {

    public final int actionIndex;
    public final EditorFragment owner;

    public ToolbarClickListener(EditorFragment owner, int actionIndex) {
        this.actionIndex = actionIndex;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (actionIndex) {
            case 0: {
                int n = EditorFragment.defaultValue;
                TextOverlayView textOverlayView = owner.currentText();
                // Corners are normalized and run clockwise from the top-left: (0,0), (1,0), (1,1),
                // (0,1), the unit square.
                textOverlayView.perspectiveP1.set(0.0f, 0.0f);
                textOverlayView.perspectiveP2.set(1.0f, 0.0f);
                textOverlayView.perspectiveP3.set(1.0f, 1.0f);
                textOverlayView.perspectiveP4.set(0.0f, 1.0f);
                textOverlayView.invalidate();
                // The handle overlay is given the view's own corner points, so its handles match
                // the reset values.
                owner.mainActivity.handleOverlay.setPoints(owner.currentText().perspectiveP1, owner.currentText().perspectiveP2, owner.currentText().perspectiveP3, owner.currentText().perspectiveP4);
                break;
            }
            case 1: {
                // Any type other than shape, including a missing one, falls through to background
                // action 31.
                ComponentType componentType = (ComponentType) owner.getArguments().getSerializable("type");
                Log.e("componentType", "onClick: " + componentType);
                if (componentType == ComponentType.shape) {
                    owner.mainActivity.doActionFor(29, ComponentType.shape);
                } else {
                    owner.mainActivity.doActionFor(31, ComponentType.bg);
                }
                break;
            }
            case 2: {
                // The extra action runs before the panels close.
                Runnable extraAction = owner.extraAction;
                if (extraAction != null) {
                    extraAction.run();
                }
                MainActivity activity = owner.mainActivity;
                if (activity != null) {
                    activity.closeOptionPanels();
                    // 8 hides the ambient background view.
                    owner.mainActivity.findViewById(R.id.bg_ambient_temp).setVisibility(8);
                }
                break;
            }
            case 3: {
                int n = EditorFragment.defaultValue;
                ShapeView currValue = owner.currentShape();
                currValue.perspectiveP1.set(0.0f, 0.0f);
                currValue.perspectiveP2.set(1.0f, 0.0f);
                currValue.perspectiveP3.set(1.0f, 1.0f);
                currValue.perspectiveP4.set(0.0f, 1.0f);
                currValue.invalidate();
                owner.mainActivity.handleOverlay.setPoints(owner.currentShape().perspectiveP1, owner.currentShape().perspectiveP2, owner.currentShape().perspectiveP3, owner.currentShape().perspectiveP4);
                break;
            }
            case 4: {
                int n = EditorFragment.defaultValue;
                owner.currentText().setX(0.0f);
                break;
            }
            case 5: {
                int n = EditorFragment.defaultValue;
                // Centers horizontally: with a work area 1080 wide and text 300 wide, x = 540 -
                // 150 = 390.
                owner.currentText().setX(MainActivity.workArea.getAreaWidth() / 2.0f - owner.currentText().width / 2.0f);
                break;
            }
            case 6: {
                int n = EditorFragment.defaultValue;
                // Right edge: the same numbers give x = 1080 - 300 = 780. Text wider than the area
                // gets a negative x.
                owner.currentText().setX(MainActivity.workArea.getAreaWidth() - owner.currentText().width);
                break;
            }
            case 7: {
                int n = EditorFragment.defaultValue;
                owner.currentText().setY(0.0f);
                break;
            }
            case 8: {
                int n = EditorFragment.defaultValue;
                // Vertical centering uses the same formula with heights.
                owner.currentText().setY(MainActivity.workArea.getAreaHeight() / 2.0f - owner.currentText().height / 2.0f);
                break;
            }
            case 9: {
                int n = EditorFragment.defaultValue;
                owner.currentText().setY(MainActivity.workArea.getAreaHeight() - owner.currentText().height);
                break;
            }
            case 10: {
                int n = EditorFragment.defaultValue;
                owner.currentText().setTextAlign(3);
                break;
            }
            case 11: {
                int n = EditorFragment.defaultValue;
                owner.currentText().setTextAlign(17);
                break;
            }
            // Index 12 and any other unmatched index use alignment 5.
            default: {
                int n = EditorFragment.defaultValue;
                owner.currentText().setTextAlign(5);
                break;
            }
        }
    }
}
