/*
 * Animator listener that clears the helper's star bar whenever an animation ends.
 */
package ratingdialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of the rate-us intro animation (kind 1): the stars empty again for the user to choose.
 */
public final class RatingAnimatorListener extends AnimatorListenerAdapter {
    public final RatingDialogHelper helper;
    public final int kind;

    public RatingAnimatorListener(RatingDialogHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Zero stars leaves nothing filled, so the value shown by the animation is not left
        // standing as a rating.
        helper.ratingBar.setRating(0f);
    }
}
