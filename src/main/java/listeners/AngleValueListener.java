/*
 * On each slider change, writes the value to the label and then applies it to every reference in
 * the editor's current selection. Each reference is looked up as a text first and, only when no
 * text matches, as a shape. References that match neither are skipped.
 */
package listeners;

import app.curve.ShapeView;
import app.editor.controls.EditorFragment;
import callbacks.IntBoolCallback;
import editor.LayerList;
import textoverlay.TextOverlayView;
import widgets.UnitValueRow;

/**
 * Angle slider of the multi-select panel (68): turns every selected text and shape to the slider's
 * angle and shows it on the label.
 */
public final class AngleValueListener implements IntBoolCallback {
    public final EditorFragment editor;
    public final UnitValueRow label;

    public AngleValueListener(EditorFragment editor, UnitValueRow label) {
        this.editor = editor;
        this.label = label;
    }

    @Override
    public void onValueChanged(int value, boolean fromUser) {
        label.setValue(value);
        // The label still updates when there is no selection or activity; only the rotation is
        // skipped.
        if (editor.references == null || editor.mainActivity == null) {
            return;
        }
        LayerList layer = editor.mainActivity.objectLayer;
        // fromUser is not checked, so moves of the slider made in code rotate the objects too.
        for (Object reference : editor.references) {
            TextOverlayView text = layer.findTextByReference((String) reference);
            if (text != null) {
                text.setRotationDegrees(value);
                continue;
            }
            ShapeView shape = layer.findShapeByReference((String) reference);
            if (shape != null) {
                shape.setRotationAngle(value, false);
            }
        }
    }
}
