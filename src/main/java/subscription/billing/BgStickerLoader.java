/*
 * Downloads a chosen background or sticker into app-private storage, and routes the result of the
 * photo picker. run picks a folder by action, with 1 using .bg and any other value using .sticker.
 * A file already on disk goes straight to DownloadCompleteCallback. Otherwise the loading dialog
 * is shown, the bytes are streamed with progress updates, and the finished file is passed on with
 * a code that gives its kind and whether it came from disk. The activity's isLoading flag, set by
 * BgStickerCancelListener, stops the loop.
 */
package subscription.billing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import app.wallpaper.callbacks.MultiCallback;
import cropper.ImageCropDialog;
import wallpaper.cropping.ImageSource;
import progress.ProgressUpdate;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import cydetec.waeditor.wamaker.newadd.activities.WABgStickerChangeActivity;

public final class BgStickerLoader implements ActivityResultCallback, Runnable {
    /**
     * Selects the work that run does: 1 for a background, any other value for a sticker.
     */
    public final int action;
    public final WABgStickerChangeActivity activity;

    public BgStickerLoader(WABgStickerChangeActivity wABgStickerChangeActivity, int n) {
        this.action = n;
        this.activity = wABgStickerChangeActivity;
    }

    @Override
    public final void run() {
        // Running byte count for whichever branch runs. It is a long so that downloaded * 100
        // cannot overflow on large files.
        long downloaded = 0L;
        switch (this.action) {
            case 1: {
                File file = null;
                try {
                    // The cache name joins selectedTemplateUrl and selectedTemplateKey with an
                    // underscore, while the bytes are fetched from selectedTemplateName. A later
                    // run with the same name finds the file and skips the download.
                    String url = this.activity.selectedTemplateUrl + "_" + this.activity.selectedTemplateKey;
                    File file2 = new File(this.activity.hostActivity.getFilesDir(), ".bg");
                    if (!file2.exists()) {
                        file2.mkdirs();
                    }
                    // A previously downloaded file is reused.
                    if ((file = new File(file2, url)).exists()) {
                        // Code 1 tells DownloadCompleteCallback that the background came from
                        // disk, so it opens the crop dialog without a loading dialog to dismiss.
                        this.activity.runOnUiThread(new DownloadCompleteCallback(this.activity, file, 1));
                        return;
                    }
                    this.activity.runOnUiThread(new ShowDialogRunnable(this.activity, 0));
                    URL uRL = new URL(this.activity.selectedTemplateName);
                    URLConnection uRLConnection = uRL.openConnection();
                    uRLConnection.connect();
                    // getContentLength returns -1 when the server sends no length. Progress is
                    // then not reported, but the download still runs.
                    int n = uRLConnection.getContentLength();
                    Log.e("bgSet", "bgSet: " + n);
                    InputStream inputStream = new BufferedInputStream(uRL.openStream(), 4096);
                    OutputStream outputStream = new FileOutputStream(file.getAbsolutePath());
                    byte[] byArray = new byte[4096];
                    int n3;
                    while ((n3 = inputStream.read(byArray)) != -1) {
                        // The flag is checked before each write, so a cancel stops at the next
                        // chunk, and the chunk just read is not written.
                        if (this.activity.isLoading) break;
                        downloaded += (long) n3;
                        if (n > 0) {
                            // Percent done in long arithmetic: 8192 of 16384 bytes gives 8192 *
                            // 100 / 16384 = 50.
                            Log.e("bgSet", "bgSet: " + downloaded * 100L / (long) n);
                            int n4 = (int) (downloaded * 100L / (long) n);
                            this.activity.runOnUiThread(new ProgressUpdate((Object) this.activity, n4));
                        }
                        outputStream.write(byArray, 0, n3);
                    }
                    outputStream.flush();
                    outputStream.close();
                    inputStream.close();
                    // A cancelled download leaves a partial file, which is removed so the exists
                    // check above cannot reuse it. DownloadCompleteCallback still runs, and it
                    // skips the crop dialog because isLoading is set.
                    if (this.activity.isLoading) {
                        file.delete();
                    }
                }
                catch (IOException iOException) {
                    // On an I/O error the partial file is removed, and MultiCallback code 17 is
                    // posted to the UI instead of DownloadCompleteCallback.
                    iOException.printStackTrace();
                    if (file != null) {
                        file.delete();
                    }
                    this.activity.runOnUiThread(new MultiCallback(this.activity, 17));
                    return;
                }
                try {
                    // Code 0 marks a freshly downloaded background. The try keeps an exception
                    // from the post from escaping run.
                    this.activity.runOnUiThread(new DownloadCompleteCallback(this.activity, file, 0));
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            default: 
        }
        // Sticker branch: the same steps as the background branch, but with the .sticker folder,
        // dialog action 1, and completion codes 3 for a file on disk and 2 for a fresh download.
        File file = null;
        try {
            String url = this.activity.selectedTemplateUrl + "_" + this.activity.selectedTemplateKey;
            File file3 = new File(this.activity.hostActivity.getFilesDir(), ".sticker");
            if (!file3.exists()) {
                file3.mkdirs();
            }
            // A previously downloaded file is reused.
            if ((file = new File(file3, url)).exists()) {
                this.activity.runOnUiThread(new DownloadCompleteCallback(this.activity, file, 3));
                return;
            }
            this.activity.runOnUiThread(new ShowDialogRunnable(this.activity, 1));
            URL uRL = new URL(this.activity.selectedTemplateName);
            URLConnection uRLConnection = uRL.openConnection();
            uRLConnection.connect();
            int n = uRLConnection.getContentLength();
            Log.e("bgSet", "bgSet:---11--- " + n);
            InputStream inputStream = new BufferedInputStream(uRL.openStream(), 4096);
            OutputStream outputStream = new FileOutputStream(file.getAbsolutePath());
            byte[] byArray = new byte[4096];
            int read;
            while ((read = inputStream.read(byArray)) != -1) {
                if (this.activity.isLoading) break;
                downloaded += (long) read;
                if (n > 0) {
                    int n6 = (int) (downloaded * 100L / n);
                    this.activity.runOnUiThread(new ProgressUpdate((Object) this.activity, n6));
                }
                outputStream.write(byArray, 0, read);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
            if (this.activity.isLoading) {
                file.delete();
            }
        }
        catch (IOException iOException) {
            iOException.printStackTrace();
            if (file != null) {
                file.delete();
            }
            this.activity.runOnUiThread(new MultiCallback(this.activity, 17));
            return;
        }
        try {
            this.activity.runOnUiThread(new DownloadCompleteCallback(this.activity, file, 2));
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(Object o) {
        // The picker passes a null Uri when nothing was chosen, and then nothing happens.
        Uri uri = (Uri) o;
        if (uri != null) {
            Log.d("PhotoPicker", "Selected URI: " + uri);
            switch (this.activity.pickerMode) {
                default: {
                    Toast.makeText(this.activity, "Something went wrong!", 0).show();
                    return;
                }
                case 13: {
                    // pickerMode 13 copies the picked image to cache and decodes it fully, only to
                    // check that it is a readable image. The bitmap is then recycled, and the path
                    // opens in the crop dialog at the activity's image aspect ratio.
                    String string2 = this.activity.copyUriToCache(uri);
                    Log.e("saveUriToFile", ": " + string2);
                    Bitmap bitmap = BitmapFactory.decodeFile(string2);
                    if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                        Toast.makeText(this.activity.hostActivity, "Image not supported", 0).show();
                        return;
                    }
                    bitmap.recycle();
                    ImageSource imageSource = new ImageSource();
                    imageSource.setPath(string2);
                    ImageCropDialog imageCropDialog = new ImageCropDialog(this.activity, imageSource, null, 0, false, false, false, false, true);
                    imageCropDialog.applyAspectRatio(this.activity.imageWidth, this.activity.imageHeight);
                    // CropResultListener action 1 applies the cropped area through
                    // applyStickerFromShape and then finishes the activity.
                    imageCropDialog.listener = new CropResultListener(this.activity, string2, 1);
                    imageCropDialog.show();
                    return;
                }
                case 21: 
            }
            // pickerMode 21 hands the Uri straight to the shared callback as a gallery sticker and
            // closes the screen without cropping.
            app.media.callbacks.MultiCallback.getInstance().addGallerySticker(uri);
            this.activity.finish();
        }
    }
}
