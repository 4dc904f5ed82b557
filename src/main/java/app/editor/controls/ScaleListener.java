/*
 * Scales every selected shape and text as one group around the selection's centre as a slider
 * moves. The slider reading becomes a percentage, and the scale stored by the previous call turns
 * that absolute percentage into a relative factor, so views that already carry the old scale are
 * stretched only by the difference. Shapes get new positions and sizes, texts new positions and
 * text sizes.
 */
package app.editor.controls;

import android.graphics.PointF;

import app.curve.ShapeView;
import editor.LayerList;
import callbacks.IntBoolCallback;
import textoverlay.TextOverlayView;
import widgets.UnitValueRow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ScaleListener implements IntBoolCallback
{
    public final EditorFragment editor;
    public final UnitValueRow seekBar;
    /**
     * Absolute group scale applied by the last change; starts at 1.0, matching unscaled views.
     */
    public float scale;

    public ScaleListener(EditorFragment f, UnitValueRow seekBar)
    {
        this.editor = f;
        this.seekBar = seekBar;
        this.scale = 1.0f;
    }

    @Override
    public final void onValueChanged(int progress, boolean fromUser)
    {
        // steps of 5% below 20, steps of 6% above
        final int actualProgress = progress < 20 ? progress * 5 : (progress * 6) - 20;
        seekBar.setValue(actualProgress);
        // Progress 25 maps to 130, so groupScaleFactor is 1.3; with scale still 1.0, scaleFactor
        // is 1.3, and moving back to 20 (100) gives 1.0 / 1.3.
        float groupScaleFactor = ((float) actualProgress) / 100.0f;
        float scaleFactor = groupScaleFactor / this.scale;
        LayerList mainCanvas = editor.mainActivity.objectLayer;

        ArrayList references = editor.references;

        // The centre is taken once before any view moves, so every view scales around the same
        // point.
        PointF mainCenter = mainCanvas.getSelectionCenter(references);
        HashMap shapeViews = mainCanvas.shapes;
        Iterator shapeiterator = shapeViews.entrySet().iterator();
        while(shapeiterator.hasNext())
        {
            Map.Entry pair = (Map.Entry) shapeiterator.next();
            Integer key = (Integer) pair.getKey();
            ShapeView shapeView = (ShapeView)shapeViews.get(key);
            reset:
            {
                if(references.contains(shapeView.shapeReference))
                {
                    PointF shapeCenter = LayerList.centerOf(shapeView);

                    // A centre at x 200 with the group centre at 100 and factor 1.3 moves to 230;
                    // the pivot is subtracted to turn that centre into the view's x.
                    shapeView.setX(((shapeCenter.x - mainCenter.x) * scaleFactor + mainCenter.x) - shapeView.getPivotX());
                    shapeView.setY(((shapeCenter.y - mainCenter.y) * scaleFactor + mainCenter.y) - shapeView.getPivotY());

                    // scale the shape size, not below its minimum
                    float currentCellWidth = shapeView.shapeWidth;
                    float nextCellWidth = currentCellWidth * scaleFactor;
                    float currentCellHeight = shapeView.shapeHeight;
                    float nextCellHeight = currentCellHeight * scaleFactor;

                    // When the size would not change, as with factor 1.0, the labelled break skips
                    // the relayout and dirty marking.
                    if(currentCellWidth == nextCellWidth && currentCellHeight == nextCellHeight)
                        break reset;

                    shapeView.shapeWidth = Math.max(shapeView.minWidth, nextCellWidth);
                    shapeView.shapeHeight = Math.max(shapeView.minHeight, nextCellHeight);
                    shapeView.requestLayout();
                    shapeView.markDirty();
                }

            }
        }

        HashMap textViews = mainCanvas.texts;
        Iterator textiterator = textViews.entrySet().iterator();
        while(textiterator.hasNext())
        {
            Map.Entry pair = (Map.Entry) textiterator.next();
            Integer key = (Integer) pair.getKey();
            TextOverlayView textView = (TextOverlayView) textViews.get(key);
            if (references.contains(textView.textReference))
            {
                // Text size is multiplied with no lower limit, unlike shape sizes.
                textView.setTextSize(textView.getTextSize() * scaleFactor);
                PointF shapeCenter = LayerList.centerOf(textView);

                textView.setX(((shapeCenter.x - mainCenter.x) * scaleFactor + mainCenter.x) - textView.getPivotX());
                textView.setY(((shapeCenter.y - mainCenter.y) * scaleFactor + mainCenter.y) - textView.getPivotY());
            }
        }
        // Saved last, so the next call divides by this value.
        scale = groupScaleFactor;
    }

}
