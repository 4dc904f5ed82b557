/*
 * Picks its behaviour from kind at click time and casts owner and item to the types that kind
 * expects. A listener built with the wrong pair therefore throws ClassCastException on its first
 * click, not when it is made. Kinds not handled below do nothing.
 */
package animation;

import android.view.View;

import app.editor.actions.MainInitTask;
import app.editor.controls.EditorFragment;
import app.editor.controls.ShapesTabFragment;
import app.editor.controls.TextTabFragment;
import components.ComponentType;
import cydetec.waeditor.wamaker.MainActivity;
import cydetec.waeditor.wamaker.controls.widgets.option_ui;
import cydetec.waeditor.wamaker.controls.widgets.option_ui_new;
import widgets.ColorPicker;
import widgets.OptionMenu;

/**
 * Click listener chosen by kind. Kinds 6 to 8 connect the tool buttons of the
 * editor tabs to MainActivity.doActionFor: the button's action id (its "style", the optAction
 * attribute) with the tab's component type (6 shape tab, 7 and 8 text tab). Kind 10 shows or
 * hides a panel's colour picker; kind 11 closes an OptionMenu and runs the picked item's task.
 */
public final class RatingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public RatingClickListener(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6: {
                // getActivity is null while the fragment is detached, and then the click is
                // dropped. The cast assumes the tab is hosted by MainActivity.
                MainActivity activity = (MainActivity) ((ShapesTabFragment) owner).getActivity();
                if (activity != null) {
                    activity.doActionFor(((option_ui) item).style, ComponentType.shape);
                }
                return;
            }
            case 7: {
                MainActivity activity = (MainActivity) ((TextTabFragment) owner).getActivity();
                if (activity != null) {
                    activity.doActionFor(((option_ui) item).style, ComponentType.text);
                }
                return;
            }
            // Same as kind 7, except the button is an option_ui_new, which carries its own style
            // field.
            case 8: {
                MainActivity activity = (MainActivity) ((TextTabFragment) owner).getActivity();
                if (activity != null) {
                    activity.doActionFor(((option_ui_new) item).style, ComponentType.text);
                }
                return;
            }
            case 10: {
                ColorPicker picker = (ColorPicker) item;
                // Only VISIBLE counts as shown. A picker that is INVISIBLE or GONE becomes
                // VISIBLE, and a shown one becomes GONE so that it frees its layout space.
                picker.setVisibility(picker.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
            }
            // The menu is dismissed before the picked task runs.
            case 11: {
                ((OptionMenu) owner).dismiss();
                ((MainInitTask) item).run();
                return;
            }
            default:
        }
    }
}
