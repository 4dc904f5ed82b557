/*
 * Copies each animated value into the rate-us dialog's rating bar, so the bar tracks the helper's
 * animator frame by frame.
 */
package animators;

import android.animation.ValueAnimator;

import ratingdialog.RatingDialogHelper;

/**
 * Intro animation of the rate-us dialog (kind 7): the stars fill one by one.
 */
public final class RatingAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RatingDialogHelper helper;
    public final int kind;

    public RatingAnimationUpdateListener(RatingDialogHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an int animator. A value of 3 becomes rating 3.0, so the stars rise in
        // whole steps.
        helper.ratingBar.setRating(((Integer) animation.getAnimatedValue()).floatValue());
    }
}
