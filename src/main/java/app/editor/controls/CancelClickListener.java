/*
 * Cancel button of an option panel. It runs the fragment's applyAction to put back the earlier
 * values and then closes the option panels. When messageId is negative it first asks for
 * confirmation, and the yes button reaches cancel through MiscDialogClickListener type 2.
 */
package app.editor.controls;

import android.app.AlertDialog;
import android.view.View;

import cydetec.waeditor.wamaker.MainActivity;
import digitalclock.wallplive.dispaod.R;
import editor.dialogs.MiscDialogClickListener;

/**
 * Cancel button of an option panel: puts back the values from before the panel opened (its
 * applyAction) and closes the panel. Panels of negative tool ids, whose work cannot be kept half
 * done, ask first (MiscDialogClickListener type 2 calls cancel).
 */
public final class CancelClickListener implements View.OnClickListener {
    public final int messageId;
    public final int mode;
    public final EditorFragment fragment;

    public CancelClickListener(int messageId, int mode, EditorFragment fragment) {
        this.messageId = messageId;
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MainActivity activity = fragment.mainActivity;
        // Only a negative messageId asks first. The dialog needs an activity, so without one the
        // panel is cancelled straight away.
        if (messageId < 0 && activity != null) {
            // Yes leads to cancel, and No closes the dialog and leaves the panel open with its
            // changes.
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.confirm_stop_op)
                    .setPositiveButton(android.R.string.yes, new MiscDialogClickListener(this, 2))
                    .setNegativeButton(android.R.string.no, null)
                    .show();
            return;
        }
        cancel();
    }

    public void cancel() {
        // Read at click time, so it restores whatever the panel stored when it opened. Without one
        // the panel just closes.
        Runnable restore = fragment.applyAction;
        if (restore != null) {
            restore.run();
        }
        MainActivity activity = fragment.mainActivity;
        if (activity != null) {
            // Closing comes after the restore, so the values are already back when the panels go
            // away. The temporary ambient background view is hidden as well.
            activity.closeOptionPanels();
            activity.findViewById(R.id.bg_ambient_temp).setVisibility(View.GONE);
        }
    }
}
