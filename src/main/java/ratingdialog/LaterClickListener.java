/*
 * Click handler that stores a postponement in the helper's preferences, then closes the rate-us
 * dialog.
 */
package ratingdialog;

import android.view.View;

/**
 * "Later" of the rate-us dialog: remembers the postponement and its time, and closes.
 */
public final class LaterClickListener implements View.OnClickListener {
    public final RatingDialogHelper helper;

    public LaterClickListener(RatingDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        // A missing later_count reads as 1, so the first tap stores 2; apply writes in the
        // background, so the dialog closes without waiting for the disk.
        int count = helper.preferences.getInt("later_count", 1);
        helper.preferences.edit()
                .putBoolean("later_click", true)
                .putInt("later_count", count + 1)
                .putLong("launch_date_time", System.currentTimeMillis())
                .apply();
        helper.dialog.dismiss();
    }
}
