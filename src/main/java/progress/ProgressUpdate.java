/*
 * Runnable that writes percent into the picker activity's progress label, e.g. 42 as "42%"; it
 * must run on the UI thread, and target must be that activity or the cast throws.
 */
package progress;

import cydetec.waeditor.wamaker.newadd.activities.WABgStickerChangeActivity;

/**
 * Shows the download progress of a background or sticker in the picker's loading dialog.
 */
public final class ProgressUpdate implements Runnable {
    public final Object target;
    public final int percent;

    public ProgressUpdate(Object target, int percent) {
        this.target = target;
        this.percent = percent;
    }

    @Override
    public void run() {
        ((WABgStickerChangeActivity) target).progressText.setText(percent + "%");
    }
}
