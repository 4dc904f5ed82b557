/*
 * Runs one small action chosen by taskId, casting target to the type that action expects. The
 * actions refresh the object layer after a save result, record that a project was saved, or
 * recompute a text selector's handle points. Any other id sends a back press to a subscription
 * screen.
 */
package app.editor.actions;

import android.content.SharedPreferences;

import receivers.IndexedTask;


import cydetec.waeditor.wamaker.MainActivity;
import cydetec.waeditor.wamaker.controls.widgets.textSelector;
import cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity;

public final class UiTask implements Runnable {
    /**
     * target's runtime type must match taskId, or the cast throws ClassCastException.
     */
    public final int taskId; public final Object target;
    public UiTask(Object target, int taskId) { this.taskId = taskId; this.target = target; }
    @Override
    public void run() {
        switch (taskId) {
            case 0 -> ((SaveCallback) ((IndexedTask) target).owner).activity.objectLayer.refresh();
            case 1 -> ((SaveCallback) ((IndexedTask) target).owner).activity.objectLayer.refresh();
            case 2 -> { MainActivity act = ((ActivityHolder) target).activity;
                // After a save, the pending state is dropped and exitedByUser is reset to false.
                // apply writes the preference asynchronously.
                act.pendingState = null; act.hasSavedProject = true;
                SharedPreferences.Editor editor = act.appPrefs.prefs.edit();
                editor.putBoolean("exitedByUser", false);
                editor.apply(); }
            case 8 -> { textSelector r = (textSelector)target;
                // Each handle point takes the layout's horizontal position and line bottom at its
                // selection offset. Without a layout, only the redraw happens, and any exception
                // keeps the old points.
                if (r.getLayout() != null){
                    try {
                        ((textSelector)target).endPoint.set(((textSelector)target).getLayout().getPrimaryHorizontal(((textSelector)target).selectionEnd), ((textSelector)target).getLayout().getLineBottom((((textSelector)target).getLayout()).getLineForOffset(((textSelector)target).selectionEnd)));
                        ((textSelector)target).startPoint.set(((textSelector)target).getLayout().getPrimaryHorizontal(((textSelector)target).selectionStart), ((textSelector)target).getLayout().getLineBottom(((textSelector)target).getLayout().getLineForOffset(((textSelector)target).selectionStart)));
                    } catch (Exception ignored){}
                }r.postInvalidate(); }
            default -> ((SubscriptionActivity) target).onBackPressed();
        }
    }
}
