/*
 * When a hide animation ends, sets the panel or badge chosen by kind to GONE, so it stops taking
 * layout space once it has faded or slid out. The target must match the type its kind expects, or
 * the cast throws.
 */
package animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import cydetec.waeditor.wamaker.MainActivity;
import cydetec.waeditor.wamaker.controls.widgets.ZoomButton;

/**
 * Ends a hide animation by removing the hidden view from the layout. Kind 2: the editor's layers
 * panel (target MainActivity); kind 3: a zoom button's zoom badge (target ZoomButton).
 */
public final class RatingAnimatorListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public RatingAnimatorListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animator also calls onAnimationEnd after a cancel, so a cancelled hide still removes the
        // view. Other kinds do nothing.
        switch (kind) {
            case 2:
                ((MainActivity) target).layersPanel.setVisibility(View.GONE);
                break;
            case 3:
                ((ZoomButton) target).zoomPanel.setVisibility(View.GONE);
                break;
            default:
        }
    }
}
