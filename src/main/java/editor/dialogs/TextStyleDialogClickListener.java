/*
 * Saves the current text overlay as a text style when a dialog button is clicked. It builds a
 * folder under the app's files path named by the current time in seconds and snapshots the overlay
 * into a Bundle on the calling thread. It then shows a progress dialog and writes the bundle as
 * JSON into data.qc from a background task.
 */
package editor.dialogs;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import digitalclock.wallplive.dispaod.R;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.actions.BundleJson;

import tasks.AsyncTaskRunner;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

import textoverlay.TextOverlayView;

import cydetec.waeditor.wamaker.MainActivity;

/**
 * Dialog button listener whose behaviour depends on type. It needs a MainActivity and a
 * TextOverlayView, or the cast throws. (Types 0 and 1 served the permission library's screens,
 * which the editor no longer uses.)
 */
public final class TextStyleDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final AppCompatActivity activity;
    public final Object object;

    public TextStyleDialogClickListener(AppCompatActivity activityRef, Object object, int type) {
        this.type = type;
        this.activity = activityRef;
        this.object = object;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String str;
        String timestamp;
        int type = this.type;
        Object target = this.object;
        AppCompatActivity activityRef = this.activity;
        switch (type) {
            // Every type and every button reach this branch, because the switch has no other cases
            // and which is never read.
            default:

                    // The timestamp is in seconds since the epoch, so two saves within the same
                    // second share one folder, and the later write replaces the earlier data.qc.
                    timestamp = Long.toString(System.currentTimeMillis() / 1000);
                    MainActivity mainActivity = (MainActivity) activityRef;
                    StringBuilder sb = new StringBuilder();
                    sb.append(mainActivity.getFilesDirPath());
                    str = "/wallpaper/textstyles/";
                    sb.append(str);
                    sb.append(timestamp);
                    String dirPath = sb.toString();
                    File file = new File(dirPath);
                    File file2 = new File(file, "data.qc");
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(mainActivity.getFilesDirPath());
                    sb2.append(str);
                    sb2.append(timestamp);
                    sb2.append("/res");
                    new File(sb2.toString());
                    file2.delete();
                    // The overlay is read here on the calling thread, and the background task only
                    // works with the resulting bundle.
                    Bundle bundle = ((TextOverlayView) target).toBundle();
                    ProgressDialog progressDialog = new ProgressDialog(mainActivity);
                    progressDialog.setMessage(mainActivity.getString(R.string.pending_saving));
                    progressDialog.show();
                    // The style is written as a project file (local fonts copied into its res
                    // folder) off the UI thread; the dialog closes when it is done.
                    AsyncTaskRunner.execute(() -> {
                        try {
                            // mkdirs creates the timestamp folder and any missing parents. If
                            // creation fails, opening the FileWriter throws, and the catch below
                            // handles it.
                            file.mkdirs();
                            // Assets are relocated against the style folder's absolute path before
                            // the bundle is turned into JSON.
                            String json = BundleJson.toJson(MainActivity.relocateBundleAssets(bundle, file.getAbsolutePath(), 1)).toString();
                            BufferedWriter writer = new BufferedWriter(new FileWriter(file2));
                            writer.write(json);
                            writer.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The dismiss is posted after the try block, so the progress dialog closes
                        // whether the write succeeded or threw.
                        AsyncTaskRunner.post(progressDialog::dismiss);
                    });
                    return;

        }
    }
}
