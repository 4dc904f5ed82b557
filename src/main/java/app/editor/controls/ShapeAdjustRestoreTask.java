/*
 * Keeps the editor and four filter values; run fetches the current shape only when it executes, so
 * the values land on whichever shape is current then.
 */
package app.editor.controls;

/**
 * Cancel of the shape filter panel (91): hue, brightness, saturation and contrast back to their
 * values from before.
 */
public final class ShapeAdjustRestoreTask implements Runnable {
    public final EditorFragment editor;
    public final int hue;
    public final int brightness;
    public final int saturation;
    public final int contrast;

    /**
     * Arguments come in hue, brightness, saturation, contrast order, which run reorders for the
     * call.
     */
    public ShapeAdjustRestoreTask(EditorFragment editor, int hue, int brightness, int saturation, int contrast) {
        this.editor = editor;
        this.hue = hue;
        this.brightness = brightness;
        this.saturation = saturation;
        this.contrast = contrast;
    }

    @Override
    public void run() {
        // setFilterValues takes hue, saturation, brightness, contrast.
        editor.currentShape().setFilterValues(hue, saturation, brightness, contrast);
    }
}
