/*
 * Cancel action of the shape ambient panel. The constructor captures the panel's values from
 * before it opened, and run writes them back to the shape that is current when it runs.
 */
package app.editor.controls;

import app.curve.ShapeView;
import app.editor.actions.BackgroundGradient;

/**
 * Cancel of the shape ambient panel (355): the show-in-normal and show-in-ambient flags, the tint
 * flags, the ambient colour and the colour overlay go back to their values from before.
 */
public final class AmbientShapeRestoreTask implements Runnable {
    /**
     * Read only when run is called, so the restore applies to whatever shape is current then, not
     * to a shape captured here.
     */
    public final EditorFragment editor;
    /**
     * Each field is a value from before the panel opened. None is read from the shape later.
     */
    public final boolean showInNormal;
    public final boolean showInAmbient;
    public final boolean tint;
    public final boolean ambientUpdateColor;
    public final int ambientColor;
    public final boolean overlayEnabled;
    public final int overlayFillType;
    public final int overlayColor;
    public final BackgroundGradient overlayGradient;

    public AmbientShapeRestoreTask(EditorFragment editor, boolean showInNormal, boolean showInAmbient, boolean tint, boolean ambientUpdateColor,
                                   int ambientColor, boolean overlayEnabled, int overlayFillType, int overlayColor, BackgroundGradient overlayGradient) {
        this.editor = editor;
        this.showInNormal = showInNormal;
        this.showInAmbient = showInAmbient;
        this.tint = tint;
        this.ambientUpdateColor = ambientUpdateColor;
        this.ambientColor = ambientColor;
        this.overlayEnabled = overlayEnabled;
        this.overlayFillType = overlayFillType;
        this.overlayColor = overlayColor;
        this.overlayGradient = overlayGradient;
    }

    @Override
    public void run() {
        // No null check, so this must run only while a shape is selected. Otherwise a
        // NullPointerException follows.
        ShapeView shape = editor.currentShape();
        shape.setNormal(showInNormal);
        shape.setAmbient(showInAmbient);
        shape.setTint(tint);
        shape.setAmbientUpdateColor(ambientUpdateColor);
        shape.setAmbientColor(ambientColor);
        // The overlay is restored in one call. Its argument order differs from the field order:
        // fill type, colour, gradient, then the enabled flag.
        shape.setColorOverlay(overlayFillType, overlayColor, overlayGradient, overlayEnabled);
    }
}
