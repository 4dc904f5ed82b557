/*
 * Holds the editor canvas's shape and text layers as child views, tracks them in two id-keyed
 * maps, and keeps selection, touch routing, child order and the layers panel in step. Shapes and
 * texts are found either by integer id or by a random string reference, and the reference is what
 * the layers panel and the history stack use. Selection is held as one shape id and one text id,
 * with -1 meaning none, and each change updates the selection listener's tool tabs. Touches are
 * hit-tested once on ACTION_DOWN, and the chosen child receives the rest of that gesture. Removals
 * and creations are recorded in the history stack only when a selection listener is set.
 */
package editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import components.ComponentType;
import app.editor.actions.BaseShapeView;
import app.editor.actions.FileUtils;
import app.editor.actions.SelectionListener;
import app.editor.actions.TouchEvent;
import app.editor.controls.ControlsFragment;
import app.editor.controls.ShapesTabFragment;
import app.editor.controls.TextTabFragment;
import wallpaper.cropping.ImageSource;
import shapes.ShapeTouchListener;
import app.curve.ShapeView;
import textoverlay.LayerHost;
import textoverlay.TextOverlayView;
import cydetec.waeditor.wamaker.MainActivity;
import cydetec.waeditor.wamaker.layers.LayersHolder;

/**
 * Every child must be a BaseShapeView, because touch handling casts each child to that type
 * without checking.
 */
public final class LayerList extends RelativeLayout implements LayerHost, ShapeTouchListener {
    /**
     * Last shape id handed out; addShape pre-increments it, so the first shape gets id 1.
     */
    public int nextId;
    /**
     * When true, the next real size change rescales every layer position to the new size, and then
     * the flag is cleared.
     */
    public boolean needsRescale;
    public SelectionListener selectionListener;
    /**
     * Key into shapes of the selected shape, or -1 when no shape is selected; setSelectedShape is
     * what keeps it consistent with the map.
     */
    public int selectedShapeId;
    /**
     * Key into texts of the selected text, or -1 when none; setSelectedText keeps it consistent
     * with the map.
     */
    public int selectedTextId;
    public LayerContainer layersListener;
    /**
     * Child index chosen on ACTION_DOWN for the current gesture, or -1 when no child took the
     * touch; it is reset to -1 when the gesture ends.
     */
    public int touchedIndex;
    /**
     * Shape layers keyed by id; each value is also a child view, and its shapeReference is the key
     * the layers panel works with.
     */
    public HashMap<Integer, ShapeView> shapes;
    public HashMap<Integer, TextOverlayView> texts;
    public int nextTextId;
    public static final SecureRandom random = new SecureRandom();
    public static final Object lock = new Object();
    public int focusedId;

    public LayerList(Context context) {
        super(context);
    }

    /**
     * Builds a 5-character reference from a 62-symbol alphabet, giving 62^5 = 916,132,832 possible
     * values; nothing here checks it against references already in use.
     */
    public static String generateRandomId() {
        StringBuilder sb = new StringBuilder(5);
        for (int i = 0; i < 5; i++) {
            sb.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".charAt(random.nextInt(62)));
        }
        return sb.toString();
    }

    /**
     * Returns the view's pivot point in parent coordinates: its position plus its pivot offset.
     */
    public static PointF centerOf(BaseShapeView view) {
        return new PointF(view.getX() + view.getPivotX(), view.getY() + view.getPivotY());
    }

    @Override
    public final void addView(View view, int index, ViewGroup.LayoutParams params) {
        // The two-argument addView used by addShape reaches this override, so the layers panel
        // rebuilds after each add when it has been marked dirty.
        super.addView(view, index, params);
        if (layersListener != null) {
            LayersHolder fragment = (LayersHolder) layersListener;
            if (fragment.dirty) {
                fragment.rebuildLayers();
            }
        }
    }

    public ComponentType getCurrentSelectedType() {
        // When both ids are set, text wins over shape; the select methods clear the other kind
        // first, so normally only one is set.
        return this.selectedTextId != -1 ? ComponentType.text : this.selectedShapeId != -1 ? ComponentType.shape : null;
    }

    public ShapeView getCurrentShape() {
        return this.selectedShapeId != -1 ? (ShapeView) this.shapes.get(this.selectedShapeId) : null;
    }

    public TextOverlayView getCurrentText() {
        return this.selectedTextId != -1 ? (TextOverlayView) this.texts.get(this.selectedTextId) : null;
    }

    private ShapeView getCurrentOrFirstShape() {
        if (this.shapes.size() > 0) {
            // With no shape selected, this looks up key 0.
            int shapeId = this.selectedShapeId == -1 ? 0 : this.selectedShapeId;
            return (ShapeView) this.shapes.get(shapeId);
        }
        return null;
    }

    private TextOverlayView getCurrentOrFirstText() {
        if (this.texts.size() > 0) {
            int textId = this.selectedTextId == -1 ? 0 : this.selectedTextId;
            return (TextOverlayView) this.texts.get(textId);
        }
        return null;
    }

    public BaseShapeView getSelectedComponent() {
        // Text is checked first, matching getCurrentSelectedType; with nothing selected this
        // returns null from getCurrentShape.
        return this.selectedTextId != -1 ? (BaseShapeView) this.texts.get(Integer.valueOf(this.selectedTextId)) : getCurrentShape();
    }

    public String getSelectedReference() {
        if (this.selectedTextId != -1) {
            return ((TextOverlayView) this.texts.get(this.selectedTextId)).textReference;
        } else if (this.selectedShapeId != -1) {
            return ((ShapeView) this.shapes.get(this.selectedShapeId)).shapeReference;
        }
        // Returns the string "0" when nothing is selected, so callers always receive a non-null
        // reference.
        return "0";
    }

    /**
     * Averages the pivot points of every shape and text whose reference is in refs, e.g. pivots at
     * (0,0) and (100,50) give (50,25). If no reference matches, count stays zero and the float
     * division yields NaN.
     */
    public final PointF getSelectionCenter(ArrayList refs) {
        PointF sum = new PointF(0.0f, 0.0f);
        int count = 0;

        for (Map.Entry entry : this.shapes.entrySet()) {
            int key = (Integer) entry.getKey();
            if (refs.contains(((ShapeView) this.shapes.get(key)).shapeReference)) {
                sum.x += ((ShapeView) this.shapes.get(key)).getPivotX() + ((ShapeView) this.shapes.get(key)).getX();
                sum.y += ((ShapeView) this.shapes.get(key)).getPivotY() + ((ShapeView) this.shapes.get(key)).getY();
                count++;
            }
        }

        for (Map.Entry entry : this.texts.entrySet()) {
            int key = (Integer) entry.getKey();
            if (refs.contains(((TextOverlayView) this.texts.get(key)).textReference)) {
                sum.x += ((TextOverlayView) this.texts.get(key)).getPivotX() + ((TextOverlayView) this.texts.get(key)).getX();
                sum.y += ((TextOverlayView) this.texts.get(key)).getPivotY() + ((TextOverlayView) this.texts.get(key)).getY();
                count++;
            }
        }

        return new PointF(sum.x / count, sum.y / count);
    }

    /**
     * Swaps the selected shape's type and image; it does nothing when the source is invalid or no
     * shape is selected.
     */
    public final void resizeSelected(int shapeType, ImageSource imageSource, int width, int height) {
        if (!imageSource.isValid() || this.selectedShapeId == -1) {
            return;
        }

        ((ShapeView) this.shapes.get(this.selectedShapeId)).cropRect = new RectF(0.0f, 0.0f, 100.0f, 100.0f);
        ShapeView shapeView = (ShapeView) this.shapes.get(this.selectedShapeId);
        shapeView.shapeType = shapeType;
        shapeView.imageSource = imageSource;
        // Crop is reset to the full 0-100 range and the cached bitmap and path masks are cleared,
        // so the view has to rebuild them from the new image.
        shapeView.cropRect = new RectF(0.0f, 0.0f, 100.0f, 100.0f);
        shapeView.flipHorizontal = false;
        shapeView.currBitmap = null;
        shapeView.bmpPathMasks = null;
        // Clamps the size to the shape's minimum, e.g. a requested width of 20 with minWidth 50
        // becomes 50.
        shapeView.shapeWidth = Math.max((float) width, (float) shapeView.minWidth);
        shapeView.shapeHeight = Math.max((float) height, (float) shapeView.minHeight);
        shapeView.requestLayout();
        shapeView.markDirty();
    }

    /**
     * Linear search by reference with null-safe equality, so a null reference matches a shape
     * whose reference is null; if references repeat, the match returned depends on HashMap
     * iteration order.
     */
    public final ShapeView findShapeByReference(String reference) {
        for (Map.Entry entry : this.shapes.entrySet()) {
            int key = (Integer) entry.getKey();
            String shapeRef = ((ShapeView) this.shapes.get(key)).shapeReference;
            if (shapeRef == null ? reference == null : shapeRef.equals(reference)) {
                return (ShapeView) this.shapes.get(key);
            }
        }
        return null;
    }

    public final TextOverlayView findTextByReference(String reference) {
        for (Map.Entry entry : this.texts.entrySet()) {
            int key = (Integer) entry.getKey();
            String textRef = ((TextOverlayView) this.texts.get(key)).textReference;
            if (textRef == null ? reference == null : textRef.equals(reference)) {
                return (TextOverlayView) this.texts.get(key);
            }
        }
        return null;
    }

    /**
     * Multi-select ids 71 (false) and 72 (true): sets the locked flag of every shape and text
     * whose reference is selected in the layers panel.
     */
    public final void verifyEmpty(boolean hasShapes) {
        // With no layers listener the list is empty, so nothing changes.
        ArrayList<String> refs = layersListener != null ? ((LayersHolder) layersListener).getSelectedReferences() : new ArrayList<>();
        for (Map.Entry entry : this.shapes.entrySet()) {
            int key = (Integer) entry.getKey();
            String shapeRef = ((ShapeView) this.shapes.get(key)).shapeReference;
            if (refs.contains(shapeRef)) {
                ((ShapeView) this.shapes.get(key)).setLocked(hasShapes);
            }
        }

        for (Map.Entry entry : this.texts.entrySet()) {
            int key = (Integer) entry.getKey();
            String textRef = ((TextOverlayView) this.texts.get(key)).textReference;
            if (refs.contains(textRef)) {
                ((TextOverlayView) this.texts.get(key)).setLocked(hasShapes);
            }
        }
    }

    /**
     * Moves a child to a new z-position; an out-of-range target is ignored. Detaching and
     * reattaching bypasses the overridden addView and removeView, so the panel gets only a
     * position update here instead of a rebuild.
     */
    public final void moveChildTo(BaseShapeView view, int targetIndex) {
        if (targetIndex >= 0 && targetIndex < getChildCount()) {
            int currentIndex = indexOfChild(view);
            detachViewFromParent(view);
            attachViewToParent(view, targetIndex, view.getLayoutParams());
            invalidate();
            if (this.layersListener != null) {
                ((LayersHolder) this.layersListener).updateLayerPositions(true);
            }
        }
    }

    // Rescales layer positions once to the new view size.
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs only when the size actually changed and a rescale is pending; e.g. x = 100 with
        // oldw = 500 and w = 1000 becomes 200.
        if ((w != oldw || h != oldh) && this.needsRescale) {
            for (Map.Entry entry : this.shapes.entrySet()) {
                int key = (Integer) entry.getKey();
                ShapeView shape = (ShapeView) this.shapes.get(key);
                // Shapes stay where they are if any old or new dimension is zero, because the
                // division has no meaningful ratio.
                if (h != 0 && w != 0 && oldw != 0 && oldh != 0) {
                    shape.setX((shape.getX() / oldw) * w);
                    shape.setY((shape.getY() / oldh) * h);
                }
            }

            for (Map.Entry entry : this.texts.entrySet()) {
                int key = (Integer) entry.getKey();
                TextOverlayView text = (TextOverlayView) this.texts.get(key);
                if (h != 0 && w != 0) {
                    // For texts a zero old dimension is replaced by the new one, making the ratio
                    // 1 and leaving the position unchanged.
                    int divisorW = oldw == 0 ? w : oldw;
                    int divisorH = oldh == 0 ? h : oldh;
                    text.setX((text.getX() / divisorW) * w);
                    text.setY((text.getY() / divisorH) * h);
                }
            }

            this.needsRescale = false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            TouchEvent te = new TouchEvent();
            int hitIndex = -1;

            // Walks children from last to first, so the topmost drawn child gets the first chance
            // to claim the touch; the first child whose handleTouch returns true ends the search.
            for (int i = getChildCount() - 1; i >= 0; i--) {
                te.update(event, getChildAt(i));
                if (((BaseShapeView) getChildAt(i)).handleTouch(te)) {
                    hitIndex = i;
                    break;
                }
            }

            this.touchedIndex = hitIndex;
            // Returning true on DOWN keeps the rest of the gesture coming to this layout even when
            // no child was hit.
            return true;
        }

        // Move and other non-terminal events go only to the child picked on DOWN; when
        // touchedIndex is -1, dispatchTouchToChild ignores them.
        if (event.getActionMasked() != MotionEvent.ACTION_UP && event.getActionMasked() != MotionEvent.ACTION_CANCEL) {
            dispatchTouchToChild(event, this.touchedIndex);
        } else {
            // A tap that lands on no child clears both the text and the shape selection.
            if (this.touchedIndex == -1) {
                setSelectedText(-1);
                setSelectedShape(-1);
            } else {
                dispatchTouchToChild(event, this.touchedIndex);
            }

            this.touchedIndex = -1;
        }

        return true;
    }

    public final void dispatchTouchToChild(MotionEvent event, int childIndex) {
        // Out-of-range indexes, including -1, are ignored.
        if (childIndex >= 0 && childIndex < getChildCount()) {
            BaseShapeView child = (BaseShapeView) getChildAt(childIndex);
            View childView = getChildAt(childIndex);
            TouchEvent te = new TouchEvent();
            te.update(event, childView);
            child.handleTouch(te);
        }
    }

    /**
     * keepInList picks the overridden removeView, which rebuilds a dirty layers panel, over the
     * plain ViewGroup removal that skips that step.
     */
    public final void removeText(int id, boolean keepInList) {
        if (id != -1) {
            if (this.selectionListener != null) {
                // The delete is recorded while the view is still attached, so indexOfChild gives
                // its real position for undo.
                TextOverlayView text = (TextOverlayView) this.texts.get(id);
                MainActivity.historyStack.pushDelete(text.toBundle(), indexOfChild(text), text.textReference, ComponentType.text);
            }

            View view = (View) this.texts.get(id);
            if (keepInList) {
                removeView(view);
            } else {
                super.removeView(view);
            }

            // The map entry is dropped after the view, and the selection is cleared only if this
            // text was the selected one.
            this.texts.remove(id);
            if (id == this.selectedTextId) {
                setSelectedText(-1);
            }
        }
    }

    @Override
    public final void removeView(View view) {
        super.removeView(view);
        if (layersListener != null) {
            LayersHolder fragment = (LayersHolder) layersListener;
            if (fragment.dirty) {
                fragment.rebuildLayers();
            }
        }
    }

    /**
     * The text selection is cleared first, so afterwards at most the shape id is set; selectText
     * below does the mirror order.
     */
    public final void selectShape(int shapeId) {
        if (selectionListener != null) {
            ((MainActivity) selectionListener).selectTool("shape");
        }
        setSelectedText(-1);
        setSelectedShape(shapeId);
    }

    public final void selectText(int textId) {
        if (selectionListener != null) {
            ((MainActivity) selectionListener).selectTool("text");
        }
        setSelectedShape(-1);
        setSelectedText(textId);
    }

    public void setLayersListener(LayerContainer listener) {
        this.layersListener = listener;
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Marks only shapeId as selected and clears every other shape. An id of -1, or an id not in
     * the map, leaves no shape selected and sets selectedShapeId to -1.
     */
    public final void setSelectedShape(int shapeId) {
        HashMap<Integer, ShapeView> shapes = this.shapes;
        if (shapeId == -1) {
            for (Map.Entry entry : shapes.entrySet()) {
                int key = (Integer) entry.getKey();
                if (((ShapeView) shapes.get(key)).selected) {
                    ((ShapeView) shapes.get(key)).setSelectedState(false);
                }
            }
        } else {
            for (Map.Entry entry : shapes.entrySet()) {
                int key = (Integer) entry.getKey();
                if (key == shapeId) {
                    if (!((ShapeView) shapes.get(key)).selected) {
                        ((ShapeView) shapes.get(key)).setSelectedState(true);
                    }
                } else if (((ShapeView) shapes.get(key)).selected) {
                    ((ShapeView) shapes.get(key)).setSelectedState(false);
                }
            }
        }

        if (shapes.containsKey(shapeId)) {
            this.selectedShapeId = shapeId;
        } else {
            this.selectedShapeId = -1;
        }

        if (this.selectionListener != null) {
            // Type 0 is reported when nothing is selected.
            int shapeType = this.selectedShapeId == -1 ? 0 : ((ShapeView) shapes.get(Integer.valueOf(this.selectedShapeId))).getShapeType();
            boolean hasSelection = this.selectedShapeId != -1;
            MainActivity activity = (MainActivity) this.selectionListener;
            ControlsFragment controls = activity.toolsFragment;
            ShapesTabFragment shapesTab = controls.shapesTab;
            if (shapesTab != null) {
                shapesTab.togglePanels(shapeType, hasSelection);
                // A new selection switches the tools pager to page 1 unless the sticker tab button
                // is already selected; clearing the selection unselects that button.
                if (hasSelection && !controls.stickerTabButton.isSelected()) {
                    controls.viewPager.setCurrentItem(1);
                }
                if (!hasSelection) {
                    controls.stickerTabButton.setSelected(false);
                }
            }
            activity.refreshSelectionUi();
        }
    }

    /**
     * Same pattern as setSelectedShape, but selection shows as visible handles, and an unknown id
     * or -1 leaves selectedTextId at -1.
     */
    public final void setSelectedText(int textId) {
        HashMap<Integer, TextOverlayView> texts = this.texts;
        if (textId == -1) {
            for (Map.Entry entry : texts.entrySet()) {
                int key = (Integer) entry.getKey();
                if (((TextOverlayView) texts.get(key)).handlesVisible) {
                    ((TextOverlayView) texts.get(key)).setHandlesVisible(false);
                }
            }
        } else {
            for (Map.Entry entry : texts.entrySet()) {
                int key = (Integer) entry.getKey();
                if (key == textId) {
                    if (!((TextOverlayView) texts.get(key)).handlesVisible) {
                        ((TextOverlayView) texts.get(key)).setHandlesVisible(true);
                    }
                } else if (((TextOverlayView) texts.get(key)).handlesVisible) {
                    ((TextOverlayView) texts.get(key)).setHandlesVisible(false);
                }
            }
        }

        if (texts.containsKey(textId)) {
            this.selectedTextId = textId;
        } else {
            this.selectedTextId = -1;
        }

        if (this.selectionListener != null) {
            boolean hasSelection = this.selectedTextId != -1;
            MainActivity activity = (MainActivity) this.selectionListener;
            TextTabFragment textTab = activity.toolsFragment.textTab;
            if (textTab != null) {
                textTab.setTextSelected(hasSelection);
            }
            activity.refreshSelectionUi();
        }
    }

    /**
     * Shifts every shape and text whose reference is in refs by the same delta, so a
     * multi-selection keeps its layout.
     */
    public final void moveItems(ArrayList refs, float deltaX, float deltaY) {
        HashMap<Integer, ShapeView> shapes = this.shapes;
        for (Map.Entry entry : shapes.entrySet()) {
            int key = (Integer) entry.getKey();
            ShapeView shape = (ShapeView) shapes.get(key);
            if (refs.contains(shape.shapeReference)) {
                shape.setX(shape.getX() + deltaX);
                shape.setY(shape.getY() + deltaY);
            }
        }

        HashMap<Integer, TextOverlayView> texts = this.texts;
        for (Map.Entry entry : texts.entrySet()) {
            int key = (Integer) entry.getKey();
            TextOverlayView text = (TextOverlayView) texts.get(key);
            if (refs.contains(text.textReference)) {
                text.setX(text.getX() + deltaX);
                text.setY(text.getY() + deltaY);
            }
        }
    }

    /** Redraws every layer and the layers panel's rows. */
    public final void refresh() {
        invalidateAll();
        if (layersListener != null) {
            ((LayersHolder) layersListener).refresh();
        }
    }

    /**
     * postInvalidate is used, so this may be called from a non-UI thread.
     */
    public final void invalidateAll() {
        for (Map.Entry entry : this.shapes.entrySet()) {
            int key = (Integer) entry.getKey();
            ((ShapeView) this.shapes.get(key)).postInvalidate();
        }

        for (Map.Entry entry : this.texts.entrySet()) {
            int key = (Integer) entry.getKey();
            ((TextOverlayView) this.texts.get(key)).postInvalidate();
        }
    }

    /**
     * Mirror of removeText for shapes: the history entry uses saveState and is pushed before the
     * view is detached so its index is still valid.
     */
    public final void removeShape(int id, boolean keepInList) {
        if (id != -1) {
            HashMap<Integer, ShapeView> shapes = this.shapes;
            if (this.selectionListener != null) {
                ShapeView shape = (ShapeView) shapes.get(id);
                MainActivity.historyStack.pushDelete(shape.saveState(), indexOfChild(shape), shape.shapeReference, ComponentType.shape);
            }

            View view = (View) shapes.get(id);
            if (keepInList) {
                removeView(view);
            } else {
                super.removeView(view);
            }

            this.shapes.remove(id);
            if (id == this.selectedShapeId) {
                setSelectedShape(-1);
            }
        }
    }

    public final void addShape(int shapeType, ImageSource imageSource, float width, float height) {
        // The id is taken before the view exists, so ids are never reused even after removals.
        int shapeId = ++this.nextId;
        String reference = generateRandomId();
        ShapeView shapeView = new ShapeView(getContext());
        shapeView.init();
        shapeView.shapeType = shapeType;
        shapeView.imageSource = imageSource;
        shapeView.shapeReference = reference;
        shapeView.setWillNotDraw(false);
        shapeView.setDrawingCacheEnabled(false);
        shapeView.shapeWidth = width;
        shapeView.shapeHeight = height;
        shapeView.currBitmap = null;
        // The shape is put into the map and selected before it is attached; setSelectedShape only
        // needs the map entry.
        shapes.put(shapeId, shapeView);
        shapeView.index = shapeId;
        setSelectedText(-1);
        setSelectedShape(shapeId);
        shapeView.setTouchEventListener(this);

        // New shapes start at the work area's centre point, used as the view's top-left position.
        PointF position = MainActivity.workArea.getCenterPoint();
        shapeView.setX(position.x);
        shapeView.setY(position.y);

        // -2 is WRAP_CONTENT for both dimensions; this call also triggers the panel rebuild in the
        // overridden addView.
        addView(shapeView, new RelativeLayout.LayoutParams(-2, -2));

        if (selectionListener != null) {
            // The create is recorded after the view is attached, and only when a selection
            // listener is set.
            MainActivity.historyStack.pushCreate(reference, ComponentType.shape);
        }
    }
}
