/*
 * Dismisses the given dialog on any click. kind is stored but does not change the behaviour, so
 * the class can close any dialog.
 */
package p9;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of a dialog (kind 1: the battery-optimization dialog of the AOD settings).
 */
public final class DialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogCancelListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
