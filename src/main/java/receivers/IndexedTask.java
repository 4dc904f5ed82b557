/*
 * Runnable whose kind picks the work: 6 reruns refreshTemplates on SearchMainActivity, 9 and 10
 * finish an editor save, and any other kind does nothing. owner must be the type the chosen kind
 * casts to, or run throws ClassCastException.
 */
package receivers;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import app.editor.actions.SaveCallback;
import cydetec.waeditor.wamaker.MainActivity;
import digitalclock.wallplive.dispaod.R;

import digitalclock.wallplive.dispaod.searchclass.activities.SearchMainActivity;

/**
 * Retry task with an owner and a flag. Kind 6: the no-internet dialog of SearchMainActivity retries
 * its request with the same flag (owner is the activity, flag is refreshTemplates' argument).
 * The editor half also posts this class (kinds 9 and 10 from SaveCallback, flag = saved); its
 * branches belong to that half.
 */
public final class IndexedTask implements Runnable, dialogs.PendingCallback {
    public final int kind;
    public final Object owner;
    public final boolean flag;

    public IndexedTask(int kind, Object owner, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                ((SearchMainActivity) owner).refreshTemplates(flag);
                return;
            case 9:
            case 10: {
                SaveCallback save = (SaveCallback) owner;
                MainActivity activity = save.activity;
                // The progress dialog is closed on both outcomes, and only while it still shows.
                if (save.dialog != null && save.dialog.isShowing()) {
                    save.dialog.dismiss();
                }
                // flag false means the save failed: a short toast, and the editor stays open.
                if (!flag) {
                    Toast.makeText(activity.getApplicationContext(), R.string.error_save_project, Toast.LENGTH_SHORT).show();
                    return;
                }
                // On success the result holds the saved folder path and isSave true; setResult
                // comes before finish so the caller receives it with RESULT_OK.
                Intent result = new Intent();
                result.putExtra("result_key", activity.saveFolderPath);
                result.putExtra("isSave", true);
                activity.setResult(Activity.RESULT_OK, result);
                activity.finish();
                return;
            }
            default:
                return;
        }
    }
}
