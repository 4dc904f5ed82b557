/*
 * Holds a MainActivity reference; MainInitTask wraps the activity in one before passing it to
 * UiTask.
 */
package app.editor.actions;

import cydetec.waeditor.wamaker.MainActivity;

public final class ActivityHolder {
    
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
