/*
 * Confirm-button listener for project recovery. It loads the entry chosen in RecoverDialogListener
 * from that listener's folder.
 */
package app.editor.actions;

import android.content.DialogInterface;
import android.util.Log;

import java.io.File;

import cydetec.waeditor.wamaker.MainActivity;

public final class RecoverClickListener implements DialogInterface.OnClickListener {
    
    public final RecoverDialogListener owner;
    public final int index;

    public RecoverClickListener(RecoverDialogListener owner, int index) {
        this.owner = owner;
        this.index =index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activity = owner.activity;
        // Joins the folder and the chosen name. For example, folder "/a/b" and name "p1" give
        // "/a/b/p1".
        final  String path = owner.folder + File.separator + owner.names[index];
        Log.e("My_Test", "11: " + path);
        // The project loads synchronously on the thread that delivers the click.
        new ProjectLoader(activity,path,1).run();
    }
}
