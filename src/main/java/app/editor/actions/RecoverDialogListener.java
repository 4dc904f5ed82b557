/*
 * List-item listener for the recovery dialog: choosing an entry opens a yes/no confirmation, and
 * only "yes" loads it.
 */
package app.editor.actions;

import android.app.AlertDialog;
import android.content.DialogInterface;

import digitalclock.wallplive.dispaod.R;

import cydetec.waeditor.wamaker.MainActivity;

public final class RecoverDialogListener implements DialogInterface.OnClickListener {
    
    public final MainActivity activity;
    public final String folder;
    /**
     * Entry names shown in the list; the clicked index is later used to pick from this array.
     */
    public final String[] names;

    public RecoverDialogListener(MainActivity activity, String folder, String[] names) {
        this.activity = activity;
        this.folder = folder;
        this.names = names;

    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(R.string.confirm_operation);
        builder.setMessage(R.string.confirm_recover);

        // The clicked index is kept in the new listener, so confirming loads that same entry.
        DialogInterface.OnClickListener l =new RecoverClickListener(this,index);

        builder.setPositiveButton(android.R.string.yes, l);
        // A null listener means "no" only closes the dialog and nothing is loaded.
        builder.setNegativeButton(android.R.string.no, null);
        builder.show();

    }
}
