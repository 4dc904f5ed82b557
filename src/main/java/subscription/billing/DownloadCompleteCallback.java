/*
 * Completes a background or sticker download on the UI thread, choosing its steps by the code the
 * loader passes. Backgrounds (0 fresh, 1 from disk) open in a crop dialog set to the activity's
 * image aspect ratio. Stickers (2 fresh, any other value such as 3 from disk) go into the editor's
 * selected object layer at a square preview size, and then the activity finishes. Fresh downloads
 * also dismiss the loading dialog, and they skip the image when isLoading shows the download was
 * cancelled.
 */
package subscription.billing;

import android.app.Dialog;

import java.io.File;

import app.editor.actions.ActivityHolder;
import app.media.callbacks.MultiCallback;
import cropper.ImageCropDialog;
import wallpaper.cropping.ImageSource;

import cydetec.waeditor.wamaker.newadd.activities.WABgStickerChangeActivity;

public final class DownloadCompleteCallback implements Runnable {
    public final int action;
    public final WABgStickerChangeActivity activity;
    public final File file;

    public DownloadCompleteCallback(WABgStickerChangeActivity wABgStickerChangeActivity, File file, int n) {
        this.action = n;
        this.activity = wABgStickerChangeActivity;
        this.file = file;
    }

    @Override
    public final void run() {
        switch (this.action) {
            default: {
                MultiCallback stickerManager = MultiCallback.getInstance();
                ImageSource imageSource = new ImageSource(this.file.getAbsolutePath());
                // Width and height both equal getPreviewDimenPx(240), because 512 / Math.max(512,
                // 512) is 1. If that call returns 480, then 480 * 512 / 512 = 480.
                int n2 = this.activity.getPreviewDimenPx(240) * 512 / Math.max(512, 512);
                int n3 = this.activity.getPreviewDimenPx(240) * 512 / Math.max(512, 512);
                ActivityHolder activityHolder = (ActivityHolder) stickerManager.target;
                // The editor target may be absent; then nothing is resized, but the activity still
                // finishes.
                if (activityHolder != null) {
                    activityHolder.activity.objectLayer.resizeSelected(1, imageSource, n2, n3);
                }
                this.activity.finish();
                return;
            }
            case 2: {
                // isLoading true means the user cancelled, so no sticker is added. The dialog is
                // still dismissed and the screen closed.
                if (!this.activity.isLoading) {
                    MultiCallback stickerManager = MultiCallback.getInstance();
                    ImageSource imageSource = new ImageSource(this.file.getAbsolutePath());
                    int n4 = this.activity.getPreviewDimenPx(240) * 512 / Math.max(512, 512);
                    int n5 = this.activity.getPreviewDimenPx(240) * 512 / Math.max(512, 512);
                    ActivityHolder activityHolder = (ActivityHolder) stickerManager.target;
                    if (activityHolder != null) {
                        activityHolder.activity.objectLayer.resizeSelected(1, imageSource, n4, n5);
                    }
                }
                Dialog dialog = this.activity.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                this.activity.finish();
                return;
            }
            case 1: {
                ImageSource imageSource = new ImageSource();
                imageSource.setPath(this.file.getAbsolutePath());
                // From disk: the loader showed no loading dialog for this file, so none is
                // dismissed. The crop result goes to MultiCallback with code 13.
                ImageCropDialog imageCropDialog = new ImageCropDialog(this.activity.hostActivity, imageSource, null, 0, false, false, false, false, true);
                imageCropDialog.applyAspectRatio(this.activity.imageWidth, this.activity.imageHeight);
                imageCropDialog.listener = new MultiCallback(this, 13);
                imageCropDialog.show();
                return;
            }
            case 0: 
        }
        Dialog dialog = this.activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Fresh background: the dialog is dismissed first, and the crop dialog opens only if the
        // download was not cancelled. Its result goes to MultiCallback with code 16.
        if (!this.activity.isLoading) {
            ImageSource imageSource = new ImageSource();
            imageSource.setPath(this.file.getAbsolutePath());
            ImageCropDialog imageCropDialog = new ImageCropDialog(this.activity.hostActivity, imageSource, null, 0, false, false, false, false, true);
            imageCropDialog.applyAspectRatio(this.activity.imageWidth, this.activity.imageHeight);
            imageCropDialog.listener = new MultiCallback(this, 16);
            imageCropDialog.show();
        }
    }
}
