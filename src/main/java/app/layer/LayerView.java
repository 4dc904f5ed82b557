/*
 * Draws one row of a layers panel and handles touches on it; the row is bound to either a text
 * overlay or a shape view. onSizeChanged divides the row into a content preview, a drag handle,
 * two buttons and a selection knob, which onDraw paints and updateTouchZone hit-tests into the
 * numeric touchZone. Dragging the handle moves the row through setConfinedY, which keeps it inside
 * the visible ScrollView area and auto-scrolls at the edges. On release, the row's position
 * becomes the layer's new order in the canvas. Other zones act only if the finger lifts in the
 * zone where it went down.
 */
package app.layer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Map;

import components.ComponentType;

import app.editor.actions.BaseShapeView;
import editor.LayerList;
import app.editor.actions.FileUtils;

import app.curve.Selectable;
import app.curve.ShapeView;

import app.preferences.IntOps;

import textoverlay.Layer;
import textoverlay.TextOverlayView;

import cydetec.waeditor.wamaker.MainActivity;
import cydetec.waeditor.wamaker.layers.LayersHolder;

public final class LayerView extends View implements Layer, Selectable {

    /**
     * One scroll unit for computeDuration: 10dp truncated to whole pixels and then stored as a
     * float.
     */
    public static final float unitSize = (int) FileUtils.dpToPx(10);
    public Paint dotPaint;
    public Paint highlightPaint;
    public Paint fillPaint;
    public Paint borderPaint;
    public Paint backgroundPaint;
    public Paint selectionPaint;
    public Paint pivotPaint;
    public Paint bitmapPaint;
    public Paint pathPaint;
    public RectF bounds;
    public RectF actionArea;
    public RectF contentArea;
    public RectF handleBounds;
    public RectF leftButton;
    public RectF rightButton;
    public RectF knobArea;
    public RectF pivotArea;
    public RectF iconBounds;

    public boolean selected;
    public boolean selectionMode;
    /**
     * Zone of the current gesture: 1 outside or idle, 2 drag handle, 3 row body, 4 left-hand
     * button, 7 right-hand button, 8 action area in selection mode.
     */
    public int touchZone;
    public Drawable leftIcon, lockIcon;
    public String layerName;
    public TextOverlayView textLayer;
    public ShapeView shapeLayer;
    public ComponentType layerType;
    /**
     * Set to force onDraw to rebuild the cached preview TextView; onDraw clears it after
     * rebuilding.
     */
    public boolean textDirty;
    public TextView textView;
    public float dragDelta;
    public float lastRawY;
    /**
     * The running edge auto-scroll animation. It is cancelled before a new one starts and when a
     * drag ends, so two animations never fight over scrollY.
     */
    public AnimatorSet animatorSet;
    public LayerActionListener actionListener;
    public Path selectionPath;
    public PointF knobCenter;
    public float knobRadius;
    /**
     * Pixels removed from the bottom of bounds in onSizeChanged, which leaves a gap below each
     * row.
     */
    public int bottomInset;
    public int cornerRadius;
    /**
     * Inset applied to handleBounds after the buttons and icons have been placed from its uninset
     * edges.
     */
    public int insetPx;
    public float dotRadius;

    public Drawable checkerDrawable;
    public PorterDuffColorFilter normalFilter, lockedFilter;

    /**
     * Short moves get no animation. Otherwise the distance is truncated to whole units before
     * multiplying, so durations step in full seconds with a 200 ms floor. With unitSize 30, a
     * distance of 95 gives 95/30 = 3.17, truncated to 3, so 3000 ms; a distance of 20 gives 0,
     * raised to 200 ms.
     */
    public static long computeDuration(int distance) {
        if (distance < 2) return 0;
        return Math.max(200, (long) (distance / unitSize) * 1000);
    }

    /**
     * Re-centres the shared iconBounds on the target and copies it into the drawable's bounds.
     * iconBounds keeps its own width and height, so it must already be sized; only its position
     * changes.
     */
    public final void positionDrawable(Drawable drawable, RectF target) {
        if (drawable != null && target != null) {
            iconBounds.offset(target.centerX() - iconBounds.centerX(),
                    target.centerY() - iconBounds.centerY());
            drawable.setBounds((int) iconBounds.left, (int) iconBounds.top,
                    (int) iconBounds.right, (int) iconBounds.bottom);
        }
    }

    // Returns true when the touch is still in the same zone as before.
    public final boolean updateTouchZone(MotionEvent event) {
        int previous = touchZone;
        if (!bounds.contains(event.getX(), event.getY())) {
            touchZone = 1;
        } else if (selectionMode) {
            // The handle is tested before actionArea because both sit at the right end of the row
            // and overlap; a touch on the dots starts a drag rather than toggling selection.
            if (handleBounds != null && handleBounds.contains(event.getX(), event.getY())) {
                touchZone = 2;
            } else if (actionArea.contains(event.getX(), event.getY())) {
                touchZone = 8;
            } else {
                touchZone = 3;
            }
        } else {
            if (handleBounds != null && handleBounds.contains(event.getX(), event.getY())) {
                touchZone = 2;
            } else if (leftButton.contains(event.getX(), event.getY())) {
                touchZone = 4;
            } else if (rightButton.contains(event.getX(), event.getY())) {
                touchZone = 7;
            } else {
                touchZone = 3;
            }
        }
        return previous == touchZone;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bounds != null) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint);

            // Yellow when the bound layer is currently selected in the editor (text handles shown,
            // or shape selected); dark grey otherwise.
            if (layerType == ComponentType.text ? textLayer.handlesVisible : (layerType == ComponentType.shape && shapeLayer.selected)) {
                fillPaint.setColor(Color.parseColor("#EDFF8C"));
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
            } else {
                fillPaint.setColor(Color.parseColor("#404040"));
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
            }

            // Three grip dots stacked in the handle: 12dp above centre, at centre and 12dp below.
            for (int i = 0; i < 3; i++) {
                if (i == 0) {
                    canvas.drawCircle((int) handleBounds.centerX(), (int) (handleBounds.centerY() - (int) FileUtils.dpToPx(12)), dotRadius / 1.1f, dotPaint);
                } else if (i == 2) {
                    canvas.drawCircle((int) handleBounds.centerX(), (int) handleBounds.centerY(), dotRadius / 1.1f, dotPaint);
                } else {
                    canvas.drawCircle((int) handleBounds.centerX(), (int) (handleBounds.centerY() + (int) FileUtils.dpToPx(12)), dotRadius / 1.1f, dotPaint);
                }
            }

            if (!selectionMode) {
                // Only cases 3 and 4 of the table draw something: a pressed highlight on the
                // right-hand or left-hand button area, matching the zone recorded on touch down.
                switch (LayerKindMap.indexMap[IntOps.decrement(touchZone)]) {
                    case 3:
                        canvas.drawRect(rightButton, highlightPaint);
                        break;
                    case 4:
                        canvas.drawRect(leftButton, highlightPaint);
                        break;
                }
                
                if (leftIcon != null) {
                    leftIcon.draw(canvas);
                }

                // The lock icon's tint follows the bound layer's locked flag and is refreshed on
                // every draw.
                if (layerType == ComponentType.text ? textLayer.locked : (layerType == ComponentType.shape && shapeLayer.locked)) {
                    lockIcon.setColorFilter(lockedFilter);
                } else {
                    lockIcon.setColorFilter(normalFilter);
                }
                if (lockIcon != null) {
                    lockIcon.draw(canvas);
                }
            } else {
                // The knob is a rounded square whose corner radius is 20% of its width. While it
                // is pressed (zone 8), a larger pivot circle is drawn behind it. The selection
                // path is added only when the row is selected.
                float knobCornerRadius = knobArea.width() * 0.2f;
                if (touchZone == 8) {
                    canvas.drawCircle(knobCenter.x, knobCenter.y, knobRadius, pivotPaint);
                }
                canvas.drawRoundRect(knobArea, knobCornerRadius, knobCornerRadius, selectionPaint);
                if (selected) {
                    canvas.drawPath(selectionPath, pathPaint);
                }
            }

            if (layerType == ComponentType.shape) {
                if (shapeLayer.getCurrBitmap() != null) {
                    Bitmap bitmap = shapeLayer.getCurrBitmap();
                    RectF content = contentArea;
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // The thumbnail is fitted inside contentArea with its aspect kept,
                    // left-aligned and vertically centred. With contentArea 200x60 and a 100x100
                    // bitmap, scale = min(2, 0.6) = 0.6, so the thumbnail is a 60x60 square at
                    // content.left, centred on content.centerY().
                    float scale = Math.min(content.width() / (float) width, content.height() / (float) height);
                    RectF scaledRect = new RectF(0.0f, 0.0f, width * scale, height * scale);
                    scaledRect.offset(content.left - scaledRect.left, content.centerY() - scaledRect.centerY());
                    if (bitmap.hasAlpha()) {
                        // Backdrop behind bitmaps with transparency
                        int cleft = (int) Math.ceil(scaledRect.left);
                        // Edges round inward (ceil for left and top, floor for right and bottom),
                        // so the checker backdrop never extends past the scaled bitmap's border.
                        int ctop = (int) Math.ceil(scaledRect.top);
                        int cright = (int) Math.floor(scaledRect.right);
                        int cbottom = (int) Math.floor(scaledRect.bottom);
                        checkerDrawable.setBounds(cleft, ctop, cright, cbottom);
                        checkerDrawable.draw(canvas);
                    }
                    // A null source rect draws the whole bitmap, stretched into scaledRect.
                    canvas.drawBitmap(bitmap, null, scaledRect, bitmapPaint);
                    canvas.drawRect(scaledRect, borderPaint);
                }
            } else if (layerType == ComponentType.text) {
                // The preview TextView is built off-screen and cached. It is rebuilt only when the
                // text changed or none exists yet; otherwise each draw reuses it.
                if (textDirty || textView == null) {
                    textView = new TextView(getContext());
                    textView.setPadding(10, 10, 10, 0);
                    textView.setText(textLayer != null ? textLayer.textView.textString.trim() : "empty");
                    if (contentArea != null) {
                        textView.setMaxWidth((int) contentArea.width());
                    }
                    textView.setMaxHeight((int) FileUtils.dpToPx(74));
                    textView.setMaxLines(2);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    // Unit 2 is scaled pixels, and gravity 17 centres the text both horizontally
                    // and vertically.
                    textView.setTextSize(2, 14.0f);
                    textView.setGravity(17);
                    textView.setBackground(getContext().getResources().getDrawable(digitalclock.wallplive.dispaod.R.drawable.layer_text_bg));
                    textView.setTextColor(getContext().getResources().getColor(digitalclock.wallplive.dispaod.R.color.text_color_white));
                    TextView innerView = textView;
                    // The view is never attached to a parent, so it is laid out by hand. Its width
                    // leaves out a square the size of contentArea's height, and its height is 20px
                    // shorter than contentArea.
                    innerView.layout(0, 0, (int) contentArea.width() - (int) contentArea.height(), (int) contentArea.height() - 20);
                    textView.measure(0, 0);
                    textDirty = false;
                }
                // The translation moves the TextView's own origin to the content area. save and
                // restore keep that translation from affecting later drawing.
                canvas.save();
                canvas.translate(contentArea.left, contentArea.centerY() - (int) (int) FileUtils.dpToPx(74) / 3.0f);
                textView.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (bounds == null) bounds = new RectF();
        if (handleBounds == null) handleBounds = new RectF();
        if (contentArea == null) contentArea = new RectF();
        if (actionArea == null) actionArea = new RectF();
        if (leftButton == null) leftButton = new RectF();
        if (rightButton == null) rightButton = new RectF();
        if (knobArea == null) knobArea = new RectF();
        if (pivotArea == null) pivotArea = new RectF();

        // Every region below is derived from these bounds. For example, w=600, h=100 and
        // bottomInset=10 give bounds 600x90.
        bounds.set(0.0f, 0.0f, w, h);
        bounds.bottom -= bottomInset;

        // actionArea is a square, as tall as the row, at its right end; with the example it spans
        // x 510 to 600. The preview content then runs from x=10 up to that square.
        actionArea.set(bounds);
        actionArea.left = (bounds.left + bounds.width()) - bounds.height();
        contentArea.set(bounds);
        contentArea.right = actionArea.left;
        contentArea.left = 10.0f;

        // The handle is a strip half the row height wide at the far right: x 555 to 600 in the
        // example.
        handleBounds.set(bounds);
        handleBounds.left = bounds.width() - bounds.height() / 2.0f;
        handleBounds.right = bounds.width();

        leftButton.set(bounds);
        rightButton.set(bounds);

        // Each button is another half-height-wide strip, placed right to left: leftButton at x 510
        // to 555 beside the handle, rightButton at x 465 to 510. leftButton's bottom uses the
        // handle's bottom before the inset, so in the example it is 88 and rightButton's is 86.
        leftButton.right = handleBounds.left;
        leftButton.left = handleBounds.left - bounds.height() / 2.0f;
        leftButton.top = 2.0f;
        leftButton.bottom = handleBounds.bottom - 2.0f;

        rightButton.right = leftButton.left;
        rightButton.left = leftButton.left - bounds.height() / 2.0f;
        rightButton.top = 2.0f;
        rightButton.bottom = leftButton.bottom - 2.0f;

        // The knob is the middle 30% of actionArea on each axis (x 537 to 568.5 in the example).
        // The pivot circle radius is 1.1 times the knob width, so it spreads beyond the knob.
        knobArea.set((actionArea.width() * 0.35f) + actionArea.left,
                (actionArea.height() * 0.35f) + actionArea.top,
                (actionArea.width() * 0.65f) + actionArea.left,
                (actionArea.height() * 0.65f) + actionArea.top);
        knobCenter = new PointF(knobArea.centerX(), knobArea.centerY());
        knobRadius = knobArea.width() * 1.1f;

        // The icons are positioned before the handle is inset, because the button rectangles do
        // not change afterwards.
        positionDrawable(lockIcon, rightButton);
        positionDrawable(leftIcon, leftButton);

        // The grip dot size scales with the inset handle height: dots are 1/18 of it, divided by
        // 1.1 again when drawn.
        handleBounds.inset(insetPx, insetPx);
        dotRadius = handleBounds.height() / 18.0f;

        pivotArea.set(knobArea);
        pivotArea.inset(FileUtils.dpToPx(2), FileUtils.dpToPx(2));

        selectionPath.reset();
        // contentArea is shrunk last, after actionArea and the buttons no longer need its outer
        // edge.
        contentArea.inset(FileUtils.dpToPx(5), FileUtils.dpToPx(5));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used for dragging because the view itself moves under the
        // finger; its local coordinates would shift with each step.
        float rawY = event.getRawY();
        switch (event.getActionMasked()) {
            // Action codes 0, 1 and 2 are MotionEvent ACTION_DOWN, ACTION_UP and ACTION_MOVE.
            case 0:
                updateTouchZone(event);
                // A drag starts only on the handle. The row is raised above its siblings and shown
                // faded and squashed while it moves.
                if (touchZone == 2) {
                    bringToFront();
                    lastRawY = rawY;
                    dragDelta = 0.0f;
                    animate().alpha(0.7f).setDuration(200L).scaleY(0.75f).setListener(null).start();
                }

                // Redrawn for the button and knob zones so that their pressed highlight appears.
                if (touchZone != 3 && (touchZone != 2)) {
                    invalidate();
                }

                break;
            case 1:
                animate().alpha(1.0f).scaleY(1.0f).setDuration(300L).setListener(null).start();
                if (touchZone == 2) {
                    // Stops any edge auto-scroll so the row's Y is final before it is turned into
                    // a new position.
                    AnimatorSet animatorSet = this.animatorSet;
                    if (animatorSet != null) {
                        animatorSet.cancel();
                    }
                    
                    if (actionListener != null) {
                        LayerList canvasLayout = (LayerList) MainActivity.workArea.canvasLayout;
                        float top = this.getY();
                        BaseShapeView layerView = textLayer != null ? textLayer : shapeLayer;
                        // The row's Y is rounded to the nearest slot, and slots count from the top
                        // of the panel while canvas children count from the bottom. With
                        // itemHeight 100, itemSpacing 10 and top 225: 215/110 = 1.95, plus 0.5
                        // floors to slot 2; with 5 children, 4 − 2 gives index 2. The result is
                        // clamped to 0 or above.
                        int childCount = canvasLayout.getChildCount() - 1;
                        canvasLayout.moveChildTo(layerView,
                                Math.max(0, childCount - (int) Math.floor((top - LayersHolder.itemSpacing) / (LayersHolder.itemHeight + LayersHolder.itemSpacing) + 0.5f)));
                    }
                }

                // The action fires only if the finger lifts in the same zone where it went down,
                // so sliding off a button cancels it.
                if (updateTouchZone(event)) {
                    if (touchZone == 4) {
                        boolean elementRemoved = false;
                        LayerList canvasLayout = (LayerList) MainActivity.workArea.canvasLayout;
                        if (canvasLayout != null) {
                            if (layerType == ComponentType.unspecified || layerType == ComponentType.text) {
                                // The layer is found by matching its reference string against this
                                // row's name. Text overlays are searched when the type is text or
                                // unspecified.
                                for (Object entry : canvasLayout.texts.entrySet()) {
                                    Integer key = (Integer) ((Map.Entry) entry).getKey();
                                    TextOverlayView child = (TextOverlayView) canvasLayout.texts.get(key);

                                    if (child.textReference.equals(layerName)) {
                                        canvasLayout.removeText(key, false);
                                        elementRemoved = true;
                                        // Iteration stops right after the removal, so the loop
                                        // never keeps walking a map it has just changed.
                                        break;
                                    }
                                }
                            }

                            // Shapes are only searched when no text layer matched
                            if (!elementRemoved && ((layerType == ComponentType.unspecified) || layerType == ComponentType.shape)) {

                                for (Object entry : canvasLayout.shapes.entrySet()) {
                                    Integer key = (Integer) ((Map.Entry) entry).getKey();
                                    ShapeView child = (ShapeView) canvasLayout.shapes.get(key);

                                    if (child.shapeReference.equals(layerName)) {
                                        canvasLayout.removeShape(key, false);
                                        break;
                                    }
                                }
                            }
                        }
                        
                        // The row is removed from the panel and the remaining rows are
                        // repositioned even when no canvas element matched. actionListener must
                        // actually be a LayersHolder for this cast.
                        LayersHolder holder = (LayersHolder) actionListener;
                        holder.removeView(this);
                        holder.updateLayerPositions(false);
                    } else if (touchZone == 5) {
                        if (layerType == ComponentType.text) {
                            textLayer.setHidden(!textLayer.hidden);
                        } else if (layerType == ComponentType.shape) {
                            shapeLayer.setHidden(!shapeLayer.hidden);
                        }
                        invalidate();
                    } else if (touchZone == 7) {
                        if (layerType == ComponentType.text) {
                            textLayer.setLocked(!textLayer.locked);
                        } else if (layerType == ComponentType.shape) {
                            shapeLayer.setLocked(!shapeLayer.locked);
                        }
                        invalidate();
                    } else if (touchZone == 8) {
                        // Toggles this row's own selection flag, used in selection mode; the
                        // canvas layer itself is not changed.
                        selected = !selected;
                        invalidate();
                    } else if (touchZone == 3) {
                        if (layerType == ComponentType.text) {
                            // Selects the layer in the canvas only if it is not already selected,
                            // which avoids re-selecting on repeat taps.
                            if (textLayer.touchListener != null && !textLayer.handlesVisible) {
                                ((LayerList) textLayer.touchListener).selectText(textLayer.layerId);
                            }
                        } else if (layerType == ComponentType.shape) {
                            if (shapeLayer.touchEventListener != null && !shapeLayer.selected) {
                                ((LayerList) shapeLayer.touchEventListener).selectShape(shapeLayer.index);
                            }
                        }
                    }
                }

                invalidate();
                // Resets to idle so that the next draw shows no pressed highlight.
                touchZone = 1;
                break;
            case 2:
                if (touchZone == 2) {
                    ScrollView scrollView = (ScrollView) MainActivity.workArea.layersScroll;
                    if (scrollView != null) {
                        // Stops the enclosing ScrollView from taking over the gesture while the
                        // row is dragged.
                        scrollView.requestDisallowInterceptTouchEvent(true);
                    }
                    dragDelta = rawY - lastRawY;
                    setConfinedY(getY() + dragDelta);
                    lastRawY = rawY;
                }

                break;
        }
        // Always consuming the event keeps the later MOVE and UP events of the gesture coming to
        // this view.
        return true;
    }

    // Keeps the view inside the visible scroll area, auto-scrolling when dragged past an edge.
    public void setConfinedY(float y) {
        // Each drag step cancels the previous edge animation, so the auto-scroll restarts from the
        // current state on every move.
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        
        ScrollView scrollView = (ScrollView) MainActivity.workArea.layersScroll;
        ObjectAnimator scrollYAnim;
        ObjectAnimator scrollViewY;
        
        // Visible range for the row's top edge within the scroll content: from one spacing below
        // the current scroll offset down to the last position where a whole row still fits.
        int topPosition = scrollView.getScrollY() + LayersHolder.itemSpacing;
        int bottomPosition = scrollView.getScrollY() + scrollView.getHeight() - LayersHolder.itemHeight - LayersHolder.itemSpacing;
        
        if (y <= (float) topPosition) {
            setY(topPosition);
            int targetScrollY = Math.max(0, topPosition - LayersHolder.itemSpacing);
            
            // Both animations cover the same distance, the current scrollY (topPosition −
            // itemSpacing equals scrollY). They therefore get equal durations, and the row stays
            // at the top edge while the list scrolls to 0 and the row lands in the first slot.
            scrollYAnim = ObjectAnimator.ofInt(scrollView, "scrollY", new int[]{0})
                    .setDuration(computeDuration(Math.max(0, scrollView.getScrollY())));
            scrollYAnim.setInterpolator(new LinearInterpolator());
            
            scrollViewY = ObjectAnimator.ofFloat(this, "Y", new float[]{LayersHolder.itemSpacing})
                    .setDuration(computeDuration(targetScrollY));
            scrollViewY.setInterpolator(new LinearInterpolator());
            
            animatorSet = new AnimatorSet();
            this.animatorSet = animatorSet;
            animatorSet.playTogether(new Animator[]{scrollYAnim, scrollViewY});
            this.animatorSet.start();
        } else if (y >= (float) bottomPosition) {
            setY(bottomPosition);
            // maxScroll is the largest scrollY, and scrollTarget is the Y of the last slot.
            // getParent() must be a LayersHolder here.
            int maxScroll = ((LayersHolder) getParent()).getHeight() - scrollView.getHeight();
            int scrollTarget = (((LayersHolder) getParent()).getHeight() - LayersHolder.itemHeight) - LayersHolder.itemSpacing;
            // scrollTarget − bottomPosition works out to maxScroll − scrollY, the same distance as
            // the scroll animation. The row therefore tracks the bottom edge until both animations
            // finish together.
            int currentTargetY = Math.max(0, scrollTarget - bottomPosition);
            
            scrollYAnim = ObjectAnimator.ofInt(scrollView, "scrollY", new int[]{maxScroll})
                    .setDuration(computeDuration(Math.max(0, maxScroll - scrollView.getScrollY())));
            scrollYAnim.setInterpolator(new LinearInterpolator());
            
            scrollViewY = ObjectAnimator.ofFloat(this, "Y", new float[]{scrollTarget})
                    .setDuration(computeDuration(currentTargetY));
            scrollViewY.setInterpolator(new LinearInterpolator());
            
            animatorSet = new AnimatorSet();
            this.animatorSet = animatorSet;
            animatorSet.playTogether(new Animator[]{scrollYAnim, scrollViewY});
            this.animatorSet.start();
        } else {
            // Inside the visible range, the row simply follows the finger.
            setY(y);
        }
    }

    public void setLayerActionListener(LayerActionListener listener) {
        actionListener = listener;
    }

    /**
     * Switching modes always clears row selection, so each mode starts with the row unselected.
     */
    public void setSelectionMode(boolean mode) {
        selected = false;
        selectionMode = mode;
        invalidate();
    }

    /**
     * The paints, icons, filters, iconBounds and selectionPath are assigned from outside.
     * onSizeChanged and onDraw use several of them without null checks, so they need values before
     * the first layout.
     */
    public LayerView(Context context) {
        super(context);
    }
}
