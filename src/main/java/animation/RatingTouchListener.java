/*
 * Stops the rate-us dialog's intro animation the moment the stars are touched, reading the
 * animator from the helper. A missing or already finished animator is left alone.
 */
package animation;

import android.view.MotionEvent;
import android.view.View;

import ratingdialog.RatingDialogHelper;

/**
 * A touch on the stars of the rate-us dialog (kind 1) stops the intro animation; the bar handles
 * the touch itself.
 */
public final class RatingTouchListener implements View.OnTouchListener {
    public final RatingDialogHelper helper;
    public final int kind;

    public RatingTouchListener(RatingDialogHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (helper.animator != null && helper.animator.isRunning()) {
            // The listeners are removed first so that the cancel below does not trigger their
            // cancel and end callbacks.
            helper.animator.removeAllListeners();
            helper.animator.cancel();
        }
        // Returning false leaves the touch unconsumed, so the rating bar still follows the finger.
        return false;
    }
}
