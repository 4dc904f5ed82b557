/*
 * Click handler shared by the rate-us buttons; every kind closes the dialog.
 */
package ratingdialog;

import android.view.View;

/**
 * Buttons of the rate-us dialog, by kind: 0 close, 1 never (stops asking).
 */
public final class RatingDialogClickListener implements View.OnClickListener {
    public final RatingDialogHelper helper;
    public final int kind;

    public RatingDialogClickListener(RatingDialogHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 1 stores never_show as true first; any other kind just dismisses.
        if (kind == 1) {
            helper.preferences.edit().putBoolean("never_show", true).apply();
        }
        helper.dialog.dismiss();
    }
}
