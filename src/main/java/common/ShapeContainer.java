/*
 * A FrameLayout that keeps text and shape layers in two id-keyed maps and allows one selection
 * across both. Selecting a shape clears every text's flag and selecting a text clears every
 * shape's, and each then redraws. It also produces random five-character references from a shared
 * SecureRandom.
 */
package common;

import android.content.Context;
import android.widget.FrameLayout;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import shape.view.ShapeEditView;
import shape.view.TouchListener;

import text.sticker.TextStickerView;
import text.sticker.TouchEventListener;

/**
 * The player's layer container: holds the restored text and shape layers of a PixelView, keyed by
 * the ids the loader gives them (counters start at -1, so the first layer gets 0), and keeps which
 * one of each kind is selected (-1 for none).
 */
public final class ShapeContainer extends FrameLayout implements TouchListener, TouchEventListener {
    public static final SecureRandom random = new SecureRandom();
    /**
     * Both maps must be assigned before selectShape or selectText is called, because those methods
     * iterate them.
     */
    public HashMap<Integer, TextStickerView> textViews;
    public HashMap<Integer, ShapeEditView> shapeViews;
    public int textCounter;
    public int selectedTextId;
    public int shapeCounter;
    public int selectedShapeId;

    public ShapeContainer(Context context) {
        super(context);
    }

    /** A new five-character layer reference. */
    public static String newReference() {
        StringBuilder sb = new StringBuilder(5);
        for (int i = 0; i < 5; i++) {
            // nextInt(62) gives indexes 0 to 61, which is exactly the alphabet's length, so any of
            // the 62 characters can appear; five picks give 62^5, or 916,132,832, possible
            // references.
            sb.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".charAt(random.nextInt(62)));
        }
        return sb.toString();
    }

    /** Selects the shape with this id (or none for an unknown id) and clears the text selection. */
    public final void selectShape(int shapeId) {
        selectedTextId = -1;
        for (Map.Entry<Integer, TextStickerView> entry : textViews.entrySet()) {
            entry.getValue().selected = false;
        }
        for (Map.Entry<Integer, ShapeEditView> entry : shapeViews.entrySet()) {
            // The Integer key is unboxed for ==, so values are compared rather than references; an
            // unknown id leaves every shape unselected.
            entry.getValue().selected = entry.getKey() == shapeId;
        }
        // Keeps the stored id consistent with the flags: it is -1 when no shape matched.
        selectedShapeId = shapeViews.containsKey(shapeId) ? shapeId : -1;
        // invalidate redraws the container, which makes the selection change visible.
        invalidate();
    }

    /** Selects the text with this id (or none for an unknown id) and clears the shape selection. */
    public final void selectText(int textId) {
        selectedShapeId = -1;
        for (Map.Entry<Integer, ShapeEditView> entry : shapeViews.entrySet()) {
            entry.getValue().selected = false;
        }
        for (Map.Entry<Integer, TextStickerView> entry : textViews.entrySet()) {
            entry.getValue().selected = entry.getKey() == textId;
        }
        selectedTextId = textViews.containsKey(textId) ? textId : -1;
        invalidate();
    }
}
