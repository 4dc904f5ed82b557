/*
 * On tap, increments rate_count and sets never_show before dismissing the dialog. The count starts
 * from 1 when unset, so the first tap stores 2. With a cached reviewInfo, the review flow launches
 * at once. Otherwise a new review request is made, and its completion goes to TaskCompleteListener
 * with kind 2.
 */
package listeners;

import android.app.Activity;
import android.view.View;

import app.handlers.TaskCompleteListener;
import ratingdialog.RatingDialogHelper;

/**
 * "Rate now" of the rate-us dialog (kind 5): counts the rating, closes the dialog and starts the
 * Play in-app review. Without a review ready, the review is asked again and, whatever the answer,
 * the store page opens (DialogCallback.onRatingNotShown).
 */
public final class RateNowClickListener implements View.OnClickListener {
    public final int kind;
    public final RatingDialogHelper helper;
    public final Activity activity;

    public RateNowClickListener(int kind, RatingDialogHelper helper, Activity activity) {
        this.kind = kind;
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int count = helper.preferences.getInt("rate_count", 1);
        helper.preferences.edit().putInt("rate_count", count + 1).putBoolean("never_show", true).apply();
        helper.dialog.dismiss();
        if (helper.reviewInfo != null) {
            helper.reviewManager.launchReviewFlow(activity, helper.reviewInfo);
        } else {
            helper.reviewManager.requestReviewFlow().addOnCompleteListener(new TaskCompleteListener(helper, 2));
        }
    }
}
