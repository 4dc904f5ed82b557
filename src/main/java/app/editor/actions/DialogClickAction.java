/*
 * Click listener for a dialog that runs a MainInitTask once the user answers. Mode 0 runs the task
 * directly.
 */
package app.editor.actions;

import android.content.DialogInterface;

import cydetec.waeditor.wamaker.MainActivity;

public final class DialogClickAction implements DialogInterface.OnClickListener {
    
    public final int mode;
    public final MainActivity activity;
    public final Runnable onDone;

    /**
     * The task arrives as a MainInitTask but is stored only as a Runnable, so onClick needs
     * nothing beyond run().
     */
    public DialogClickAction(MainActivity activity, MainInitTask r1, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.onDone = r1;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                onDone.run();
                break;
            default:
                // Any mode other than 0 calls doAction(1) before the task, so the task runs after
                // that call has returned.
                activity.doAction(1);

                onDone.run();
                break;
        }
    }
}
