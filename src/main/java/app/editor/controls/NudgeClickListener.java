/*
 * Handles a tap for a slider row, doing the action number fixed at construction. Some actions
 * forward the tap to the slider's own plus or minus button, and some set the bar to zero. The rest
 * move the current shape, the current text, or the referenced items by the bar's value along one
 * axis.
 */
package app.editor.controls;

import android.view.View;

import widgets.SliderRow;

// Each action either steps the slider, resets it, or moves the selected item by the slider value.
public final class NudgeClickListener implements View.OnClickListener {
    public final SliderRow target;
    public final int action;
    public final EditorFragment editor;

    public NudgeClickListener(EditorFragment editor, SliderRow target, int action) {
        this.action = action;
        this.editor = editor;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            // Actions 0, 13 and 21 click the plus button, and 1, 14 and 22 the minus button. The
            // slider therefore applies its own step.
            case 0: {
                target.plusButton.performClick();
                return;
            }
            case 1: {
                target.minusButton.performClick();
                return;
            }
            case 2: {
                // Moves every item in editor.references together on the object layer. With a bar
                // of 5, action 2 shifts them by 0 on x and -5 on y, and action 3 by +5 on y.
                editor.mainActivity.objectLayer.moveItems(editor.references, 0.0f, -target.getBarValue());
                return;
            }
            case 3: {
                editor.mainActivity.objectLayer.moveItems(editor.references, 0.0f, target.getBarValue());
                return;
            }
            // Actions 4 to 8 and 15 all reset the bar to zero.
            case 4: {
                target.setBarValue(0);
                return;
            }
            case 5: {
                target.setBarValue(0);
                return;
            }
            case 6: {
                target.setBarValue(0);
                return;
            }
            case 7: {
                target.setBarValue(0);
                return;
            }
            case 8: {
                target.setBarValue(0);
                return;
            }
            case 9: {
                
// Actions 9 to 12 read the current shape's position and write it back shifted by the bar value.
// Actions 9 and 11 subtract from x and y, and 10 and 12 add. A bar of 0 leaves the shape where it
// is.
editor
.currentShape().setX(editor.currentShape().getX() - target.getBarValue());
                return;
            }
            case 10: {
                
editor
.currentShape().setX(editor.currentShape().getX() + target.getBarValue());
                return;
            }
            case 11: {
                
editor
.currentShape().setY(editor.currentShape().getY() - target.getBarValue());
                return;
            }
            case 12: {
                
editor
.currentShape().setY(editor.currentShape().getY() + target.getBarValue());
                return;
            }
            case 13: {
                target.plusButton.performClick();
                return;
            }
            case 14: {
                target.minusButton.performClick();
                return;
            }
            case 15: {
                target.setBarValue(0);
                return;
            }
            // Actions 16 to 19 do the same for the current text. Actions 16 and 18 subtract the
            // bar value from x and y, and 17 and 19 add it.
            case 16: {
                
editor
.currentText().setX(editor.currentText().getX() - target.getBarValue());
                return;
            }
            case 17: {
                
editor
.currentText().setX(editor.currentText().getX() + target.getBarValue());
                return;
            }
            case 18: {
                
editor
.currentText().setY(editor.currentText().getY() - target.getBarValue());
                return;
            }
            case 19: {
                
editor
.currentText().setY(editor.currentText().getY() + target.getBarValue());
                return;
            }
            case 20: {
                // Action 20 moves the referenced items by minus the bar value on x.
                editor.mainActivity.objectLayer.moveItems(editor.references, -target.getBarValue(), 0.0f);
                return;
            }
            case 21: {
                target.plusButton.performClick();
                return;
            }
            case 22: {
                target.minusButton.performClick();
                return;
            }
        }
        // Any action not listed moves the referenced items by plus the bar value on x, the
        // counterpart of action 20.
        editor.mainActivity.objectLayer.moveItems(editor.references, target.getBarValue(), 0.0f);
    }
}
