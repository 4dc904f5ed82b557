/*
 * Click handler that dismisses the dialog, then ends the activity in the way mode selects.
 */
package p9;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Exit button of the no-internet dialog. Mode 1 (the dialog with a cancel choice) leaves the app,
 * mode 2 (the close icon of the other dialog) leaves the screen that asked.
 */
public final class ExitClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Activity activity;
    public final int mode;

    public ExitClickListener(Dialog dialog, Activity activity, int mode) {
        this.dialog = dialog;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Only mode 1 uses finishAffinity, which also finishes the activities beneath this one in
        // the task; any other value, not just 2, finishes this activity alone.
        if (mode == 1) {
            activity.finishAffinity();
        } else {
            activity.finish();
        }
    }
}
