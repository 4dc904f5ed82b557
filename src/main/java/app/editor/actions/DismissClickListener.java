/*
 * Click handler for a dialog button. Mode 0 discards a new project's save folder and then leaves
 * through the activity's back handling. Every other mode only closes the dialog.
 */
package app.editor.actions;

import android.app.Dialog;
import android.view.View;

import java.io.File;

import cydetec.waeditor.wamaker.MainActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode; public final MainActivity activity; public final Dialog dialog;
    public DismissClickListener(MainActivity activity, Dialog dialog, int i) { this.mode = i; this.activity = activity; this.dialog=dialog; }
    @Override
    public void onClick(View view) {
        switch (this.mode){
            default -> this.dialog.dismiss();
            case 0 -> { MainActivity act = this.activity;
                // The folder is deleted only when the activity is not in edit mode and a save
                // folder path is set.
                if (!act.isEditMode && act.saveFolderPath != null) {
                    MainActivity.deleteQuietly(new File(act.saveFolderPath));
                }
                this.dialog.dismiss(); MainActivity.callSuperBackPressed(act); }
        }
    }
}
