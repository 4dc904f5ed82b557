/*
 * Saves a project bundle and reports the outcome. Each mode calls saveProjectData and posts a
 * thumbnail step regardless of the result. If saving threw, it deletes the target folder, then
 * posts an IndexedTask with the success flag. Mode 0 uses the wallpaper MultiCallback kind 7 and
 * task 9; other modes use the media MultiCallback kind 6 and task 10.
 */
package app.editor.actions;

import android.app.Dialog;
import android.os.Bundle;

import receivers.IndexedTask;

import tasks.ActionCallback;
import tasks.AsyncTaskRunner;


import java.io.File;

import cydetec.waeditor.wamaker.MainActivity;

public final class SaveCallback implements ActionCallback {
    public final int mode; public final MainActivity activity;
    public final Bundle bundle; public final Dialog dialog;
    public final File file;

    /**
     * The String argument is not stored.
     */
    public SaveCallback(MainActivity activity,Bundle bundle , String str, File file, Dialog dialog, int i) {
        this.mode = i; this.activity = activity; this.bundle = bundle; this.file = file; this.dialog = dialog;
    }

    @Override
    public void execute() {
        switch (this.mode){
            case 0 -> {
                boolean success;
                try {
                    this.activity.saveProjectData(this.bundle);
                    success = true;
                } catch (Exception exception) { success = false; }
                // The thumbnail is written on the UI thread (MultiCallback kind 7).
                AsyncTaskRunner.post(() -> new app.wallpaper.callbacks.MultiCallback(this, 7).updateView());
                // When saving threw, the target folder is removed so the failed project is not
                // left on disk.
                if (!success) {
                    MainActivity.deleteDirectory(this.file);
                }
                // The IndexedTask receives this callback and the success flag.
                AsyncTaskRunner.post(new IndexedTask(9, this, success));
            }
            default -> {
                boolean success;
                try {
                    this.activity.saveProjectData(this.bundle);
                    success = true;
                } catch (Exception exception) { success = false; }

                // The thumbnail is written on the UI thread.
                AsyncTaskRunner.post(() -> new app.media.callbacks.MultiCallback(this, 6).saveThumbnail());
                if (!success) {
                    // Same cleanup as in mode 0.
                    MainActivity.deleteDirectory(this.file);
                }
                AsyncTaskRunner.post(new IndexedTask(10, this, success));
            }
        }

    }
}
