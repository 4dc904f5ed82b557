/*
 * Cancel action of the text emboss panel. The constructor stores the emboss values from before the
 * panel opened, and run writes them back to the text that is current at that time.
 */
package app.editor.controls;

import textoverlay.TextOverlayView;

/**
 * Cancel of the emboss panel (47): the emboss settings go back to their values from before.
 */
public final class EmbossRestoreTask implements Runnable {
    public final EditorFragment editor;
    public final boolean enabled;
    public final int lightAngle;
    public final int intensity;
    public final int ambient;
    public final int hardness;
    public final int bevel;
    public final boolean includeStroke;

    public EmbossRestoreTask(EditorFragment editor, boolean enabled, int lightAngle, int intensity, int ambient, int hardness, int bevel, boolean includeStroke) {
        this.editor = editor;
        this.enabled = enabled;
        this.lightAngle = lightAngle;
        this.intensity = intensity;
        this.ambient = ambient;
        this.hardness = hardness;
        this.bevel = bevel;
        this.includeStroke = includeStroke;
    }

    @Override
    public void run() {
        // Looked up when run is called, not when built, and not checked for null, so a text must
        // be selected.
        TextOverlayView text = editor.currentText();
        // The six main settings go back in one call. includeStroke is restored separately after
        // it.
        text.setEmboss(enabled, lightAngle, intensity, ambient, hardness, bevel);
        text.setEmbossIncludeStroke(includeStroke);
    }
}
