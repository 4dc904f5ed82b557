/*
 * Shows a short toast saying a download failed, built as a Runnable so it can be posted to the UI
 * thread, where a Toast must be made.
 */
package app.editor.actions;

import android.content.Context;
import android.widget.Toast;

import digitalclock.wallplive.dispaod.R;

/**
 * Reports a failed download; posted to the UI thread by the code that downloads.
 */
public class DownloadErrorRunnable implements Runnable {
    /**
     * Used for the toast's resources and display. It is held until run is called.
     */
    public final Context context;

    public DownloadErrorRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Toast.makeText(context, R.string.download_failed, Toast.LENGTH_SHORT).show();
    }
}
