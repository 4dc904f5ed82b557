/*
 * Dismisses its own dialog, then runs EditorUtils.checkInternetAndShowDialog with the same
 * activity, cancel flag and callback; onConnected fires only when that check returns true and a
 * callback exists.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.editor.util.EditorUtils;

/**
 * Retry (or "Ok") button of the no-internet dialog: closes it and checks again. The check shows
 * a new dialog while the internet is still missing; once it is back the waiting step goes on.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final Activity activity;
    public final boolean isShowCancel;
    public final Boolean isShowOk;
    public final PendingCallback callback;
    public final Dialog dialog;
    public final int mode;

    public RetryClickListener(Activity activity, boolean isShowCancel, Boolean isShowOk, PendingCallback callback, Dialog dialog, int mode) {
        this.activity = activity;
        this.isShowCancel = isShowCancel;
        this.isShowOk = isShowOk;
        this.callback = callback;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before the check so any dialog the check shows does not sit on top of this
        // one.
        dialog.dismiss();
        // A null isShowOk counts as false, which avoids a NullPointerException from unboxing.
        boolean ok = isShowOk != null && isShowOk;
        if (EditorUtils.checkInternetAndShowDialog(activity, isShowCancel, ok, callback) && callback != null) {
            callback.onConnected();
        }
    }
}
