/*
 * Key listener that closes the rate-us dialog on Back.
 */
package ratingdialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back key on the rate-us dialog closes it.
 */
public final class RatingDialogKeyListener implements DialogInterface.OnKeyListener {
    public final RatingDialogHelper helper;

    public RatingDialogKeyListener(RatingDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the key release is handled, so one press dismisses once; returning true consumes
        // it, while other keys return false and keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            helper.dialog.dismiss();
            return true;
        }
        return false;
    }
}
