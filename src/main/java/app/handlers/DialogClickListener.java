package app.handlers;

import android.app.Dialog;
import android.view.View;

import digitalclock.wallplive.dispaod.activities.PreviewActivity;

import kotlin.jvm.internal.Intrinsics;


// Click listener for PreviewActivity dialogs; the action value selects which dialog it serves.

public final class DialogClickListener implements View.OnClickListener {

    public final int action;
    public final Dialog dialog;
    public final PreviewActivity activity;

    public DialogClickListener(Dialog dialog, PreviewActivity mActivity, int action) {
        this.action = action;
        this.dialog = dialog;     // Hold the dialog being interacted with
        this.activity = mActivity;// Hold reference to the used PreviewActivity
    }

    @Override
    public void onClick(View view) {
        // Action 0 serves the delete confirmation. Every other value, including the 1 passed by
        // ActivityResultHandler, serves the wallpaper-applied OK button.
        switch(action) {
            case 0:
                DialogClickListener.onDeleteFileDialog$lambda_$_3(
                        this.dialog,
                        this.activity,
                        view);
                break;
            default:
                DialogClickListener.onDeleteFileDialog$lambda_$_2(
                        this.dialog,
                        this.activity,
                        view);
                break;
        }
    }

    /**
     * Handles the confirm button of the delete dialog:
     * dismisses the dialog and launches the delete coroutine for the activity.
     */
    private static void onDeleteFileDialog$lambda_$_3(Dialog dialog, PreviewActivity activity, View view) {
        int defaultValue = PreviewActivity.defaultValue;
        Intrinsics.checkParameterIsNotNull(dialog, "$deleteDialog");
        Intrinsics.checkParameterIsNotNull(activity, "this$0");
        // The dialog is dismissed before the delete coroutine is launched, so it closes without
        // waiting for the delete work.
        dialog.dismiss();
        // The delete runs in a coroutine of the activity, outside the click callback.
        new DeleteCreationCoroutine(activity).launch();
    }

    /**
     * Handles the OK button of the wallpaper-applied dialog:
     * closes the dialog and finishes the activity.
     */
    private static void onDeleteFileDialog$lambda_$_2(
            Dialog dialog,
            PreviewActivity activity,
            View view) {
        int defaultValue = PreviewActivity.defaultValue;
        Intrinsics.checkParameterIsNotNull(dialog, "$applyDialog");
        Intrinsics.checkParameterIsNotNull(activity, "this$0");
        // Closing the dialog also finishes the activity. This is the only way out of that
        // non-cancelable dialog.
        dialog.cancel();
        activity.finish();
    }
}
