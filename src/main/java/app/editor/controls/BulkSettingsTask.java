/*
 * Applies a batch of text style settings, captured when the task is built, to the editor's current
 * text when it runs. The four display toggles are always written. Only flag 1 goes on to set the
 * ambient color and color set and refresh the layout.
 */
package app.editor.controls;

import textstyle.ColorSet;

public final class BulkSettingsTask implements Runnable {
    public final EditorFragment editor;
    public final int flag;
    public final int color;
    public final boolean normal;
    public final boolean ambient;
    public final boolean tint;
    public final boolean ambientUpdateColor;
    public final ColorSet colors;

    public BulkSettingsTask(EditorFragment editor, boolean normal, boolean ambient, boolean tint, boolean ambientUpdateColor, int flag, int color, ColorSet colors) {
        this.editor = editor;
        this.normal = normal;
        this.ambient = ambient;
        this.tint = tint;
        this.ambientUpdateColor = ambientUpdateColor;
        this.flag = flag;
        this.color = color;
        this.colors = colors;
    }

    @Override
    public void run() {
        
editor
.currentText().setNormal(normal);
        
editor
.currentText().setAmbient(ambient);
        
editor
.currentText().setTint(tint);
        
editor
.currentText().setAmbientUpdateColor(ambientUpdateColor);
        // Colors are only applied for fill type 1.
        if (flag != 1) return;
        
editor
.currentText().setTextAmbientColor(color);
        
editor
.currentText().setColors(colors);
        
// The refresh comes after both color writes, so the layout is rebuilt with the new colors. Other
// flag values return early and get no refresh from this task.
editor
.currentText().refreshLayout();
    }
}
