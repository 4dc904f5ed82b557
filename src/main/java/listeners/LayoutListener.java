/*
 * Registered on a view's tree observer with a target and a kind; only kind 4 acts.
 */
package listeners;

import android.view.ViewTreeObserver;

import cydetec.waeditor.wamaker.controls.widgets.textSelector;

/**
 * Runs once after a view's next layout. Kind 4: a textSelector applies its font spans and
 * selection, which need the laid-out text.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int kind;

    public LayoutListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        if (kind == 4) {
            textSelector selector = (textSelector) target;
            // Removes itself before applying, so the selection is applied once and not on every
            // later layout pass. The cast requires target to be a textSelector whenever kind is 4.
            selector.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            selector.applySelection();
        }
    }
}
