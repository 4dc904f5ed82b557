package cropper;

import android.view.View;

import app.editor.controls.EditorFragment;

/**
 * Applies a ratio later. Mode 0 expects an ImageCropDialog and fits its crop. Any other mode
 * expects an EditorFragment and sets its current text's 3D rotation (x and y). A target that
 * does not match its mode throws ClassCastException.
 */
public final class AspectRunnable implements Runnable {
    public final int mode;
    public final View.OnCreateContextMenuListener target;
    public final int ratioWidth;
    public final int ratioHeight;

    public AspectRunnable(View.OnCreateContextMenuListener target, int ratioWidth, int ratioHeight, int mode) {
        this.mode = mode;
        this.target = target;
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
    }

    public final void run() {
        int mode = this.mode;
        int height = this.ratioHeight;
        int width = this.ratioWidth;
        View.OnCreateContextMenuListener target = this.target;

        switch (mode) {
            case 0:
                ((ImageCropDialog) target).preview.fitCropToSize(width, height);
                break;
            default:
                EditorFragment fragment = (EditorFragment) target;
                int defaultValue = EditorFragment.defaultValue;
                fragment.currentText().setTextRotation(width, height);
                break;
        }
    }
}
