/*
 * Switches which buttons of a RatingDialogHelper are visible as the user picks stars, by setting
 * the visibility of its thank, close and yes texts.
 */
package callbacks;

import android.view.View;

import com.willy.ratingbar.BaseRatingBar;

import ratingdialog.RatingDialogHelper;

/**
 * A rating chosen in the rate-us dialog (kind 3): four or five stars offer "Rate now"; fewer stars
 * thank the user and offer "Close".
 */
public final class RatingChangeListener implements BaseRatingBar.OnRatingChangeListener {
    public final RatingDialogHelper helper;
    public final int kind;

    public RatingChangeListener(RatingDialogHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        // Changes made from code and a cleared rating return early, so setting stars in code or
        // resetting to 0 leaves the buttons as they are.
        if (!fromUser || rating <= 0) {
            return;
        }
        // The threshold is inclusive: a rating of 4.0 shows only the yes text, and 3.9 shows the
        // thank and close texts.
        if (rating >= 4) {
            helper.thankText.setVisibility(View.GONE);
            helper.closeText.setVisibility(View.GONE);
            helper.yesText.setVisibility(View.VISIBLE);
        } else {
            helper.thankText.setVisibility(View.VISIBLE);
            helper.yesText.setVisibility(View.GONE);
            helper.closeText.setVisibility(View.VISIBLE);
        }
    }
}
