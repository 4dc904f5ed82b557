/*
 * Shows one row (a LayerView) for each text or shape layer on the editor canvas, stacked in the
 * reverse of the canvas's child order so the topmost canvas layer is listed first. rebuildLayers
 * clears the rows and walks MainActivity.workArea.canvasLayout. For each TextOverlayView or
 * ShapeView child it builds and styles a row, registers the row as that layer's listener, and then
 * calls updateLayerPositions to set each row's y. refresh records the expanded state in dirty
 * before rebuilding. onMeasure sizes the panel to hold every row but never smaller than the layers
 * scroll view, and getSelectedReferences collects the names of rows marked selected.
 */
package cydetec.waeditor.wamaker.layers;

import app.layer.LayerActionListener;
import app.layer.LayerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import digitalclock.wallplive.dispaod.R;

import components.ComponentType;

import java.util.ArrayList;

import app.editor.actions.FileUtils;
import editor.LayerContainer;
import editor.LayerList;

import app.curve.ShapeView;

import textoverlay.TextOverlayView;

import cydetec.waeditor.wamaker.MainActivity;

public class LayersHolder extends FrameLayout implements LayerActionListener, LayerContainer {
    /**
     * Set by refresh to whatever expanded holds at that moment.
     */
    public boolean dirty;
    /** True while the layers panel is shown; the canvas then rebuilds the rows as layers change. */
    public boolean expanded;
    /**
     * Row height, gap between rows and side margin, in pixels converted from dp.
     * updateLayerPositions and onMeasure both compute with them, so the row layout and the panel
     * height stay consistent.
     */
    public static final int itemHeight = (int) FileUtils.dpToPx(74);
    public static final int itemSpacing = (int) FileUtils.dpToPx(5);
    public static final int sidePadding = (int) FileUtils.dpToPx(10);


    public LayersHolder(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // FrameLayout skips onDraw by default; clearing the flag makes the system call onDraw for
        // this panel.
        setWillNotDraw(false);
    }

    public final void rebuildLayers() {
        // Every rebuild starts from an empty panel; without this, rows from earlier calls would
        // stay and be duplicated.
        removeAllViews();

         LayerList container = (LayerList) MainActivity.workArea.canvasLayout;
        // With no canvas the panel is left empty.
        if (container == null) return;

        for (int childIndex = 0; childIndex < container.getChildCount(); ++childIndex) {
            // Children that are neither text nor shape leave referenceId null and get no row.
            String referenceId = null;
            ComponentType layerType = null;

            if (container.getChildAt(childIndex) instanceof TextOverlayView) {
                referenceId = ((TextOverlayView) container.getChildAt(childIndex)).textReference;
                layerType = ComponentType.text;
            } else if (container.getChildAt(childIndex) instanceof ShapeView) {
                referenceId = ((ShapeView) container.getChildAt(childIndex)).shapeReference;
                layerType = ComponentType.shape;
            }

            if (referenceId != null) {
                // All rows are full width minus the side margins and a fixed height. FrameLayout
                // places them all at the top, and only the setY calls in updateLayerPositions
                // separate them vertically.
                FrameLayout.LayoutParams layoutParams =
                        new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayersHolder.itemHeight);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                layoutParams.leftMargin = LayersHolder.sidePadding;
                layoutParams.rightMargin = LayersHolder.sidePadding;

                LayerView layerItem = new LayerView(this.getContext());

                // Create the row's paints
                layerItem.bitmapPaint      = new Paint(Paint.ANTI_ALIAS_FLAG);
                layerItem.borderPaint      = new Paint(Paint.ANTI_ALIAS_FLAG);
                layerItem.insetPx          = (int) FileUtils.dpToPx(5);
                layerItem.bottomInset      = (int) FileUtils.dpToPx(5);
                layerItem.backgroundPaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
                layerItem.fillPaint        = new Paint(Paint.ANTI_ALIAS_FLAG);
                layerItem.highlightPaint   = new Paint(Paint.ANTI_ALIAS_FLAG);
                layerItem.dotPaint         = new Paint(Paint.ANTI_ALIAS_FLAG);
                Paint boundaryPaint        = new Paint(Paint.ANTI_ALIAS_FLAG);
                layerItem.pivotPaint       = new Paint(Paint.ANTI_ALIAS_FLAG);
                layerItem.selectionPaint   = new Paint(Paint.ANTI_ALIAS_FLAG);
                layerItem.pathPaint        = new Paint(Paint.ANTI_ALIAS_FLAG);

                // SRC_ATOP tints an icon's opaque pixels with the given colour. normalFilter is
                // applied to the delete icon further down, and lockedFilter is stored on the row.
                layerItem.normalFilter = new PorterDuffColorFilter(
                        Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
                layerItem.lockedFilter = new PorterDuffColorFilter(
                        Color.parseColor("#EDFF8C"), PorterDuff.Mode.SRC_ATOP);

                layerItem.touchZone      = 1;
                layerItem.selected       = false;
                layerItem.selectionPath  = new Path();
                layerItem.textDirty      = true;
                layerItem.iconBounds     = new RectF(0.0f, 0.0f,
                        (int) FileUtils.dpToPx(30), (int) FileUtils.dpToPx(30));

                layerItem.cornerRadius = 25;
                layerItem.textLayer    = null;
                layerItem.shapeLayer   = null;
                layerItem.layerName    = referenceId;
                layerItem.layerType    = layerType;
                layerItem.selectionMode= false;

                // The canvas is looked up again to resolve the reference string to the actual
                // layer view the row will track.
                LayerList referenceContainer = (LayerList) MainActivity.workArea.canvasLayout;
                if (referenceContainer != null) {
                    if (layerType == ComponentType.shape) {
                        layerItem.shapeLayer = referenceContainer.findShapeByReference(referenceId);
                        // The row is registered as the layer's listener, so the layer can call
                        // back into its own row.
                        layerItem.shapeLayer.setLayersListener(layerItem);
                    } else if (layerType == ComponentType.text) {
                        layerItem.textLayer = referenceContainer.findTextByReference(referenceId);
                        layerItem.textLayer.setLayersListener(layerItem);
                    }
                }

                layerItem.bitmapPaint.setFilterBitmap(true);
                layerItem.bitmapPaint.setDither(true);
                // 230 of 255 makes the row's bitmaps about 90% opaque.
                layerItem.bitmapPaint.setAlpha(230);

                layerItem.borderPaint.setColor(Color.parseColor("#aa000000"));
                layerItem.borderPaint.setStyle(Paint.Style.STROKE);
                layerItem.borderPaint.setStrokeWidth(FileUtils.dpToPx(1));

                layerItem.checkerDrawable = ContextCompat.getDrawable(layerItem.getContext(), R.drawable.checkered_bg);

                layerItem.leftIcon = ContextCompat.getDrawable(layerItem.getContext(), R.drawable.layers_delete_new);
                layerItem.lockIcon = ContextCompat.getDrawable(layerItem.getContext(), R.drawable.layers_lock_new);

                layerItem.leftIcon.setColorFilter(layerItem.normalFilter);

                // An alpha byte of 00 makes the row background fully transparent.
                layerItem.backgroundPaint.setColor(Color.parseColor("#001F1F1F"));

                layerItem.fillPaint.setStrokeWidth(FileUtils.dpToPx(1));
                layerItem.fillPaint.setStyle(Paint.Style.STROKE);
                layerItem.fillPaint.setColor(Color.parseColor("#404040"));

                layerItem.highlightPaint.setColor(Color.parseColor("#454545"));

                layerItem.dotPaint.setColor(Color.parseColor("#454545"));

                boundaryPaint.setColor(Color.parseColor("#d1d1d1"));
                boundaryPaint.setStrokeWidth(FileUtils.dpToPx(1));

                layerItem.selectionPaint.setStrokeWidth(FileUtils.dpToPx(3));
                layerItem.selectionPaint.setColor(Color.parseColor("#6d6d6d"));
                layerItem.selectionPaint.setStyle(Paint.Style.STROKE);

                layerItem.pivotPaint.setColor(Color.parseColor("#dddddd"));

                layerItem.pathPaint.setColor(Color.parseColor("#2d939c"));
                layerItem.pathPaint.setStrokeWidth(FileUtils.dpToPx(3));
                layerItem.pathPaint.setStyle(Paint.Style.STROKE);

                // Row actions are reported back to this holder through its LayerActionListener
                // implementation.
                layerItem.setLayerActionListener(this);
                addView(layerItem, layoutParams);
            }
        }
        // New rows are placed at once without animation, since they have no earlier position to
        // move from.
        updateLayerPositions(false);
    }

    public final void updateLayerPositions(boolean animate) {
        LayerList container = (LayerList) MainActivity.workArea.canvasLayout;
        // With no canvas or an empty canvas, the rows are left where they are.
        if (container == null || container.getChildCount() == 0) return;

        for (int childIndex = 0; childIndex < this.getChildCount(); ++childIndex) {
            if (this.getChildAt(childIndex) instanceof LayerView) {
                LayerView layerRow = (LayerView) this.getChildAt(childIndex);
                int zOrder;
                float targetY;

                if (layerRow.textLayer != null) {
                    // Reverses the canvas order so the last (topmost) canvas child gets slot 0.
                    // For example, with 3 canvas children, index 0 gives slot 2, and its y is 2 *
                    // (itemHeight + itemSpacing) + itemSpacing.
                    zOrder = (container.getChildCount() - 1) - container.indexOfChild(layerRow.textLayer);
                    if (zOrder >= 0) {
                        targetY = (float) (zOrder * (LayersHolder.itemHeight + LayersHolder.itemSpacing) + LayersHolder.itemSpacing);
                        // Only rows whose y differs are moved, so rows that are already in place
                        // do not restart an animation.
                        if (layerRow.getY() != targetY) {
                            if (animate) {
                                // Slides the row to its slot over 200 ms; it is used when callers
                                // pass animate = true.
                                layerRow.animate().y(targetY).setDuration(200L).start();
                            } else {
                                layerRow.setY(targetY);
                            }
                        }
                    }
                } else if (layerRow.shapeLayer != null) {
                    // The same slot calculation as for text layers, using the shape layer's index
                    // on the canvas.
                    zOrder = (container.getChildCount() - 1) - container.indexOfChild(layerRow.shapeLayer);
                    if (zOrder >= 0) {
                        targetY = (float) (zOrder * (LayersHolder.itemHeight + LayersHolder.itemSpacing) + LayersHolder.itemSpacing);
                        if (layerRow.getY() != targetY) {
                            if (animate) {
                                layerRow.animate().y(targetY).setDuration(200L).start();
                            } else {
                                layerRow.setY(targetY);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Rows are built again when the panel is shown; the canvas keeps them up to date while
     * expanded (dirty).
     */
    public final void refresh() {
        // dirty records whether the panel was expanded when this rebuild happened.
        this.dirty = this.expanded;
        rebuildLayers();
    }

    public ArrayList<String> getSelectedReferences() {
        // The references come back in the holder's child order, which is the canvas order used
        // when the rows were added, not the top-to-bottom order shown on screen.
        ArrayList<String> selectedRefs = new ArrayList<>();
        for (int index = 0; index < this.getChildCount(); index++) {
            if (this.getChildAt(index) instanceof LayerView) {
                LayerView layerView = (LayerView) this.getChildAt(index);
                if (layerView.selected) {
                    selectedRefs.add(layerView.layerName);
                }
            }
        }
        return selectedRefs;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        try {
            super.onMeasure(widthSpec, heightSpec);
            // In the layout preview this returns before MainActivity.workArea is read.
            if (this.isInEditMode()) {
                this.setMeasuredDimension(widthSpec, heightSpec);
                return;
            }

            ScrollView scrollView = (ScrollView) MainActivity.workArea.layersScroll;
            // The height covers every row plus gaps. For example, 3 rows give itemSpacing + 3 *
            // (itemHeight + itemSpacing) = 3 heights + 4 gaps, which matches the last row's y plus
            // its height plus one bottom gap.
            int totalHeight = itemSpacing + (itemHeight + itemSpacing) * this.getChildCount();
            int measuredHeight = totalHeight;
            if (scrollView != null) {
                // The panel is at least as tall as the scroll view, so it fills the visible area
                // even with few rows.
                measuredHeight = Math.max(totalHeight, scrollView.getHeight());
            }
            this.setMeasuredDimension(widthSpec, measuredHeight);
        } catch (Exception e) {
            super.onMeasure(widthSpec, heightSpec);
        }
    }

}
