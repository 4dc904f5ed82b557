/*
 * Dismisses the dialog it was built with and then, if a PendingCallback was given, calls its
 * onCancelled, so the waiting step stops.
 */
package dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button of the no-internet dialog. Mode 0 is the dialog with a cancel choice, mode 1 the
 * one without (its cancel button is hidden); both close the dialog and tell the waiting step.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final PendingCallback callback;
    public final Dialog dialog;
    public final int mode;

    public CancelClickListener(PendingCallback callback, Dialog dialog, int mode) {
        this.callback = callback;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // With a null callback nothing waits, so only the dismissal happens.
        if (callback != null) {
            callback.onCancelled();
        }
    }
}
