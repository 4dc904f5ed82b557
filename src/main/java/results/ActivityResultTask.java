/*
 * Runnable that turns an activity result into a crop session: the image is copied into the editor
 * cache with importImageToCache, opened in ImageCropDialog, and the dialog's result goes to
 * ImageLoadCallback with the cached path. A cancelled result or a missing image ends silently,
 * while any thrown exception ends in an error toast.
 */
package results;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.editor.actions.ImageLoadCallback;
import cropper.ImageCropDialog;
import cydetec.waeditor.wamaker.MainActivity;
import digitalclock.wallplive.dispaod.R;
import wallpaper.cropping.CropState;
import wallpaper.cropping.ImageSource;

/**
 * Handles an image result of the editor on the UI thread: request 16 is the camera photo written
 * to MainActivity.cameraFile, any other request brings an image in the intent's data. The image is
 * copied into the editor's cache and opened in the crop dialog, whose result becomes the
 * background (ImageLoadCallback mode 1). Kind 2 is the editor's result.
 */
public final class ActivityResultTask implements Runnable {
    public final MainActivity activity;
    public final int requestCode;
    public final int resultCode;
    public final Intent data;
    public final int kind;

    public ActivityResultTask(MainActivity activity, int requestCode, int resultCode, Intent data, int kind) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Nothing is read on a non-OK result, even if data holds something.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            String path;
            if (requestCode == 16) {
                // The camera writes to cameraFile itself, so a null or missing file means no photo
                // was taken.
                if (activity.cameraFile == null || !activity.cameraFile.exists()) {
                    return;
                }
                path = activity.importImageToCache(Uri.fromFile(activity.cameraFile));
            } else {
                // data may be null for other requests; a null URI is treated like a cancel.
                Uri uri = data != null ? data.getData() : null;
                if (uri == null) {
                    return;
                }
                path = activity.importImageToCache(uri);
            }
            ImageSource source = new ImageSource();
            source.setPath(path);
            ImageCropDialog dialog = new ImageCropDialog(activity, source, null, 0, false, false, false, false, true);
            CropState state = activity.backgroundState;
            // A background of known size keeps its aspect ratio.
            if (state.sizeKnown) {
                dialog.applyAspectRatio(state.previewWidth, state.previewHeight);
            }
            // The listener is set before show, so no crop result can arrive without it.
            dialog.listener = new ImageLoadCallback(activity, path, 1);
            dialog.show();
        } catch (Exception e) {
            // Errors from the cache copy or the dialog land here, so a bad image shows a toast
            // instead of crashing the editor.
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_load_image), Toast.LENGTH_SHORT).show();
        }
    }
}
