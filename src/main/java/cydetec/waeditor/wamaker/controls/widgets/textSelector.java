/*
 * A text view that draws two draggable bitmap handles and highlights the text between two
 * character offsets, while also applying per-range typefaces kept in a ColorSet. setSelectableText
 * loads the text as spannable and selects all of it. Touches near a handle drag it, snap it to the
 * nearest character on the line beneath it and redo the highlight. setFontToSelected stores the
 * current offsets with a font, and applySelection rebuilds every typeface span from that store.
 * Handle points are kept in text coordinates, which sit one handle width to the right of the
 * view's own coordinates.
 */
package cydetec.waeditor.wamaker.controls.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import digitalclock.wallplive.dispaod.R;

import java.util.List;

import app.editor.actions.UiTask;

import listeners.LayoutListener;

import textstyle.ColorSet;
import textstyle.SelectionRange;

import animation.BackgroundDrawable;

import fonts.TypefaceSpan;
import fonts.FontChoice;

public class textSelector extends AppCompatTextView {
  public Bitmap startHandle;
  /**
   * -1 while no handle is being dragged; otherwise holds startHandleId or endHandleId.
   */
  public int activeHandle = -1;
  public final int startHandleId = 1;
  public Bitmap endHandle;
  public final int endHandleId = 2;
  /**
   * Top-left corner of the start handle in text coordinates, that is, with the one-handle-width
   * left padding removed.
   */
  public final PointF startPoint = new PointF(0.0f, 0.0f);
  public PointF startTouchPoint = new PointF(0.0f, 0.0f);
  public final PointF endPoint = new PointF(0.0f, 0.0f);
  public PointF endTouchPoint = new PointF(0.0f, 0.0f);
  /**
   * Last finger position, shifted by any snap, so the next move delta is measured from where the
   * handle actually sits; null when no drag is active.
   */
  public PointF dragAnchor = null;
  /**
   * Size of each handle bitmap; its width is also the left and right padding, and its height the
   * bottom padding.
   */
  public final Rect handleBounds = new Rect(0, 0, dpToPx(25), dpToPx(25));
  public final int handlePadding = dpToPx(4);
  /**
   * Character offsets into the text; applySelection reorders them so start never exceeds end.
   */
  public int selectionStart = 0;
  public int selectionEnd = 1;
  public boolean showBackground = false;
  /**
   * When set, this scroll view is told not to intercept touches once a handle is grabbed, so a
   * vertical drag moves the handle instead of scrolling.
   */
  public ScrollView parentScroll = null;

  public ColorSet fonts = new ColorSet();

  public void invalidate() {
    super.invalidate();
  }

  public void postInvalidate() {
    super.postInvalidate();
  }

  public void invalidate(Rect dirty) {
    super.invalidate(dirty);
  }

  public void postInvalidate(int left, int top, int right, int bottom) {
    super.postInvalidate(left, top, right, bottom);
  }

  public void invalidate(int l, int t, int r, int b) {
    super.invalidate(l, t, r, b);
  }

  public textSelector(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public textSelector(Context context) {
    super(context, null);
    init();
  }

  public ColorSet getFontsIds() {
    return this.fonts;
  }

  public final int dpToPx(int dp) {
    return (int) TypedValue.applyDimension(1, (float) dp, getResources().getDisplayMetrics());
  }

  public final void init() {
    setGravity(17);
    // The side and bottom padding leave room to draw handles beyond the text edges; onDraw and
    // onTouchEvent shift by the same width.
    setPadding(this.handleBounds.width(), 0, this.handleBounds.width(), this.handleBounds.height());
    Resources res1 = getResources();
    this.startHandle = BitmapFactory.decodeResource(res1, R.drawable.handle_blue_new);
    this.endHandle = BitmapFactory.decodeResource(res1, R.drawable.handle_r_blue_new);
  }

  public void setFonts(ColorSet fonts) {
    // A null set is replaced with an empty one so applySelection can always iterate over it.
    this.fonts = fonts == null ? new ColorSet() : fonts;
  }

  public final void applySelection() {
    // The cast requires the text to be set as spannable, as setSelectableText does; any other text
    // type throws ClassCastException.
    SpannableString text = (SpannableString) getText();
    // Existing typeface spans are cleared first so the spans are rebuilt from fonts rather than
    // stacked.
    for (Object span : text.getSpans(0, getText().length(), TypefaceSpan.class)) {
      text.removeSpan((TypefaceSpan) span);
    }
    for (SelectionRange range : (List<SelectionRange>) fonts.items) {
      // Ranges are clamped to the text: on 20 characters a range of 5..40 becomes 5..20, and a
      // range starting at or past the end is skipped.
      int start = Math.max(0, range.range.getStart());
      int end = Math.min(range.range.getEnd(), getText().length());
      if (start < getText().length()) {
        // Exclusive-inclusive means text inserted right at the end of the range takes the same
        // typeface.
        text.setSpan(new TypefaceSpan(range.font.typeface), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
      }
    }
    int start = this.selectionStart;
    int end = this.selectionEnd;
    // Example: offsets 9 and 3 become start 3 and end 9.
    this.selectionStart = Math.min(start, end);
    this.selectionEnd = Math.max(start, end);
    highlightSelection();
    // Queued on the view's message queue instead of running right away.
    post(new UiTask(this, 8));
  }

  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.save();
    // Shifts past the left padding so handle points line up with the text layout coordinates.
    canvas.translate((float) this.handleBounds.width(), 0);
    Paint paint = new Paint();
    paint.setDither(true);
    paint.setAntiAlias(true);
    paint.setFilterBitmap(true);
    // No handles are drawn for empty text.
    if (getText().length() != 0) {
      RectF endRect = new RectF(this.handleBounds);
      // The end handle's right edge sits at endPoint.x, while the start handle's left edge sits at
      // startPoint.x.
      endRect.offsetTo(this.endPoint.x - ((float) this.handleBounds.width()), this.endPoint.y);
      canvas.drawBitmap(this.endHandle, null, endRect, paint);
      RectF startRect = new RectF(this.handleBounds);
      startRect.offsetTo(this.startPoint.x, this.startPoint.y);
      canvas.drawBitmap(this.startHandle, null, startRect, paint);
    }
    canvas.restore();
  }

  public boolean onTouchEvent(MotionEvent event) {
    // Converts the touch into the same shifted coordinates as the handle points.
    PointF pointer = new PointF(event.getX() - ((float) this.handleBounds.width()), event.getY());
    switch (event.getAction() & 255) {
      // Picks the handle under the finger, if any, and records the finger position as the drag
      // anchor.
      case 0:
        RectF startHandleCurrentLocation = new RectF(this.handleBounds);
        startHandleCurrentLocation.offsetTo(this.startPoint.x, this.startPoint.y);
        // Hit areas reach one text line above the handle and 10 dp to each side, so a handle can
        // also be grabbed from the text over it.
        startHandleCurrentLocation.top -= getLineHeight();
        startHandleCurrentLocation.right += (float) dpToPx(10);
        startHandleCurrentLocation.left -= (float) dpToPx(10);
        RectF endHandleCurrentLocation = new RectF(this.handleBounds);
        endHandleCurrentLocation.offsetTo(this.endPoint.x - ((float) this.handleBounds.width()), this.endPoint.y);
        endHandleCurrentLocation.top -= getLineHeight();
        endHandleCurrentLocation.left -= (float) dpToPx(10);
        endHandleCurrentLocation.right += (float) dpToPx(10);
        if (endHandleCurrentLocation.contains(pointer.x, pointer.y)) {
          this.activeHandle = this.endHandleId;
          this.dragAnchor = new PointF(pointer.x, pointer.y);
          if (this.parentScroll != null) {
            this.parentScroll.requestDisallowInterceptTouchEvent(true);
          }
        }
        // This is checked after the end handle, so where both hit areas overlap, the start handle
        // wins.
        if (startHandleCurrentLocation.contains(pointer.x, pointer.y)) {
          this.activeHandle = this.startHandleId;
          this.dragAnchor = new PointF(pointer.x, pointer.y);
          if (this.parentScroll != null) {
            this.parentScroll.requestDisallowInterceptTouchEvent(true);
            break;
          }
        }
        break;
      case 1:
        // Releasing ends any drag, so later moves are ignored until a handle is grabbed again.
        this.activeHandle = -1;
        this.dragAnchor = null;
        break;
      case 2:
        if (this.activeHandle == this.startHandleId) {
          // The handle moves by the finger's change since the anchor, not to the finger itself, so
          // grabbing it off-centre does not make it jump.
          PointF change = new PointF(pointer.x - this.dragAnchor.x, pointer.y - this.dragAnchor.y);
          this.startPoint.offset(change.x, change.y);
          // Samples half a line above the handle's top, which falls inside the text line the
          // handle hangs under.
          this.startTouchPoint = new PointF(this.startPoint.x, (this.startPoint.y - ((float) 0)) - ((float) (getLineHeight() / 2)));
          int line = getLayout().getLineForVertical((int) this.startTouchPoint.y);
          float y = getLayout().getLineBottom(line);
          // Snaps x to the left edge of the character nearest the sampled point and y to the
          // bottom of that line; dragging this handle updates selectionEnd.
          float x = getLayout().getPrimaryHorizontal(getLayout().getOffsetForHorizontal(line, this.startTouchPoint.x));
          this.selectionEnd = getLayout().getOffsetForHorizontal(line, x);
          // While the offset stays after selectionStart, the handle just snaps, and the anchor is
          // shifted by the snap distance so the next move continues from the snapped spot.
          if (this.selectionEnd > this.selectionStart) {
            highlightSelection();
            change = new PointF(x - this.startPoint.x, y - this.startPoint.y);
            this.startPoint.set(x, y);
            this.dragAnchor = new PointF(pointer.x, pointer.y);
            this.dragAnchor.offset(change.x, change.y);
            break;
          }
          // Otherwise the handle has crossed the other offset, and it is held at the later line
          // and the larger x of the two handles.
          int startLine = getLayout().getLineForVertical((int) this.endPoint.y - (getLineHeight() / 2));
          startLine = Math.max(line, startLine);
          y = getLayout().getLineBottom(startLine);
          float mX = Math.max(this.endPoint.x, this.startPoint.x);
          this.selectionEnd = getLayout().getOffsetForHorizontal(startLine, mX);
          // Keeps at least one character selected: if both offsets are 7, the end becomes 8 and
          // the handle moves to the x of offset 8.
          if (this.selectionEnd == this.selectionStart) {
            this.selectionEnd++;
            mX = getLayout().getPrimaryHorizontal(this.selectionEnd);
          }
          highlightSelection();
          change = new PointF(mX - this.startPoint.x, y - this.startPoint.y);
          this.startPoint.set(mX, y);
          this.dragAnchor = new PointF(pointer.x, pointer.y);
          this.dragAnchor.offset(change.x, change.y);
          break;
        } else if (this.activeHandle == this.endHandleId) {
          PointF change = new PointF(pointer.x - this.dragAnchor.x, pointer.y - this.dragAnchor.y);
          this.endPoint.offset(change.x, change.y);
          this.endTouchPoint = new PointF(this.endPoint.x, (this.endPoint.y - ((float) 0)) - ((float) (getLineHeight() / 2)));
          int line = getLayout().getLineForVertical((int) this.endTouchPoint.y);
          float y = getLayout().getLineBottom(line);
          float x = getLayout().getPrimaryHorizontal(getLayout().getOffsetForHorizontal(line, this.endTouchPoint.x));
          this.selectionStart = getLayout().getOffsetForHorizontal(line, x);
          if (this.selectionStart < this.selectionEnd) {
            highlightSelection();
            change = new PointF(x - this.endPoint.x, y - this.endPoint.y);
            this.endPoint.set(x, y);
            this.dragAnchor = new PointF(pointer.x, pointer.y);
            this.dragAnchor.offset(change.x, change.y);
            break;
          }
          int startLine = getLayout().getLineForVertical((int) this.startPoint.y - (getLineHeight() / 2));
          startLine = Math.min(line, startLine);
          y = getLayout().getLineBottom(startLine);
          float mX = Math.min(this.endPoint.x, this.startPoint.x);
          this.selectionStart = getLayout().getOffsetForHorizontal(startLine, mX);
          if (this.selectionStart == this.selectionEnd) {
            // At offset 0 this gives -1, which highlightSelection clamps back to 0.
            this.selectionStart--;
            mX = getLayout().getPrimaryHorizontal(this.selectionStart);
          }
          highlightSelection();
          change = new PointF(mX - this.endPoint.x, y - this.endPoint.y);
          this.endPoint.set(mX, y);
          this.dragAnchor = new PointF(pointer.x, pointer.y);
          this.dragAnchor.offset(change.x, change.y);
          break;
        }
        break;
    }
    // Redraws after every event so the handles follow the finger; returning true keeps the view
    // receiving the rest of the gesture.
    super.invalidate();
    return true;
  }

  public final void highlightSelection() {
    SpannableString text = (SpannableString) getText();
    // Only one highlight span exists at a time, because old ones are removed before the new one is
    // added.
    for (Object span : text.getSpans(0, getText().length(), BackgroundColorSpan.class)) {
      text.removeSpan((BackgroundColorSpan) span);
    }
    // The offsets are clamped to 0..length and ordered, so out-of-range or reversed values still
    // produce a valid span.
    text.setSpan(new BackgroundColorSpan(Color.parseColor("#3300A3FF")), Math.min(Math.max(this.selectionStart, 0), Math.min(this.selectionEnd, getText().length())), Math.max(Math.max(this.selectionStart, 0), Math.min(this.selectionEnd, getText().length())), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  public void setParentTouchInterceptor(ScrollView scroll) {
    this.parentScroll = scroll;
  }

  public final void setSelectableText(String text) {
    // The spannable buffer type is required by the casts in applySelection and highlightSelection.
    setText(text, TextView.BufferType.SPANNABLE);
    // setShowBackground must be called before this method for the background to be applied.
    if(this.showBackground){
      setBackgroundDrawable(new BackgroundDrawable(this));
    }
    this.selectionStart = 0;
    // New text starts fully selected.
    this.selectionEnd = getText().length();
    getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 4));
  }

  public void setShowBackground(boolean show){
    this.showBackground = show;
  }

  public void requestLayout() {
    super.requestLayout();
  }

  public void setFontToSelected(String fontPath) {
    ColorSet colorSet = this.fonts;
    int start = this.selectionStart;
    int end = this.selectionEnd;

    // First tries the path as an app asset and then as a file; if both fail, the default typeface
    // is kept.
    Typeface font = Typeface.DEFAULT;
    try {
      font = Typeface.createFromAsset(getContext().getAssets(), fontPath);
    } catch (Exception e) {
      try {
        font = Typeface.createFromFile(fontPath);
      } catch (Exception e2) {
      }
    }
    FontChoice fontChoice = new FontChoice(font, fontPath);
    // Stores the current offsets with the font, after which applySelection re-applies every stored
    // range and redoes the highlight.
    colorSet.addRange(new SelectionRange(start, end, fontChoice));
    applySelection();
  }
}
