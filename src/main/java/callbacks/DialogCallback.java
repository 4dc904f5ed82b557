/*
 * Kind decides what each method does: applyMask acts only for kinds 7 and 3, which read the same
 * three mask fields from their own view class, and onRangeChanged acts only for kind 8. Any other
 * kind makes both methods return without effect. target is cast per kind, and extra is used only
 * as the clearing Paint.
 */
package callbacks;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;

import app.editor.actions.BackgroundGradient;
import app.editor.actions.FileUtils;
import app.editor.controls.EditorFragment;
import text.sticker.TextStickerView;
import textoverlay.TextOverlayView;
import widgets.RangeListener;

/**
 * Callback chosen by kind. Kinds 7 (a TextOverlayView) and 3 (a TextStickerView) cut the text
 * layer's bezier mask out of its freshly drawn text (applyMask, called by StyledTextView with the
 * clearing paint given here): inside the paths, or outside them when the mask keeps the inside.
 * Kind 8 takes the colour of the 3D depth picker of an option panel.
 */
public final class DialogCallback implements RangeListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public DialogCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    public void applyMask(Canvas canvas) {
        ArrayList<Path> paths;
        RectF bounds;
        boolean maskIn;
        if (kind == 7) {
            TextOverlayView view = (TextOverlayView) target;
            paths = view.bezierMaskPath;
            bounds = view.bezierBounds;
            maskIn = view.bezierMaskIn;
        } else if (kind == 3) {
            TextStickerView view = (TextStickerView) target;
            paths = view.bezierMaskPath;
            bounds = view.bezierBounds;
            maskIn = view.bezierMaskIn;
        } else {
            return;
        }
        // A mask with no paths or no bounds leaves the canvas untouched.
        if (paths == null || bounds == null) {
            return;
        }
        Paint clear = (Paint) extra;
        // With maskIn, each path is cleared separately; otherwise one combined path, built from
        // all paths and the bounds' left, top, right and bottom, is cleared in a single draw.
        if (maskIn) {
            for (Path path : paths) {
                canvas.drawPath(path, clear);
            }
        } else {
            canvas.drawPath(FileUtils.buildPath(paths, bounds.left, bounds.top, bounds.right, bounds.bottom), clear);
        }
    }

    @Override
    public void onRangeChanged(int fillType, int color, BackgroundGradient gradient) {
        if (kind != 8) {
            return;
        }
        TextOverlayView text = ((EditorFragment) target).currentText();
        if (text == null) {
            return;
        }
        text.threeDDepthFillType = fillType;
        // Fill type 2 with a gradient stores a copy of it and leaves the solid colour unchanged;
        // every other case, including type 2 with a null gradient, stores color and leaves the
        // gradient as it was.
        if (fillType == 2 && gradient != null) {
            text.threeDDepthGradient = gradient.copy();
        } else {
            text.threeDDepthColor = color;
        }
        text.markDirty();
    }
}
