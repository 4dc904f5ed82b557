package editor.dialogs;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import digitalclock.wallplive.dispaod.R;

import permissions.PermissionRequests;

import receivers.ActivityRef;

import tasks.AsyncTaskRunner;

import java.io.File;
import java.util.ArrayList;

import bindings.AppCountBinding;

import textoverlay.TextOverlayView;

import cydetec.mpermission.tedpermission.TedPermissionActivity;
import cydetec.waeditor.wamaker.MainActivity;

/**
 * Dialog button listener whose behaviour depends on type. Types 0 and 1 cast the activity to
 * TedPermissionActivity and the object to an ArrayList; any other type needs a MainActivity and a
 * TextOverlayView, or the cast throws.
 */
public final class TextStyleDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final ActivityRef activity;
    public final Object object;

    public TextStyleDialogClickListener(ActivityRef activityRef, Object object, int type) {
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
        ActivityRef activityRef = this.activity;
        switch (type) {
            case 0:
                TedPermissionActivity tedPermissionActivity = (TedPermissionActivity) activityRef;
                ArrayList arrayList = (ArrayList) target;
                tedPermissionActivity.getClass();
                // The list is copied into a String array of exactly its size. Request code 10 is
                // the value the permission result callback receives for this request.
                PermissionRequests.request(tedPermissionActivity, (String[]) arrayList.toArray(new String[arrayList.size()]), 10);
                return;
            case 1:
                ((TedPermissionActivity) activityRef).n((ArrayList) target);
                return;

            default:

                    // The directory name is the time in whole seconds (e.g. 1234567 ms gives
                    // "1234"), so saves within the same second share one directory.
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
                    // Removes any existing data.qc before the background task is queued.
                    file2.delete();
                    // The overlay state is captured here on the calling thread, before the task
                    // starts.
                    Bundle bundle = ((TextOverlayView) target).toBundle();
                    ProgressDialog progressDialog = new ProgressDialog(mainActivity);
                    progressDialog.setMessage(mainActivity.getString(R.string.pending_saving));
                    progressDialog.show();
                    AsyncTaskRunner.execute(new AppCountBinding(this, bundle, file, file2, progressDialog));
                    return;

        }
    }
}
