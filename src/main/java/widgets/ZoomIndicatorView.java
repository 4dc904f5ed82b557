/*
 * Zoom readout that draws a dark rounded rectangle with the zoom percentage centered in its right
 * part. Its width comes from the owning ZoomButton's buttonSize, and its height from the normal
 * measure pass. A touch down dims the rectangle, and a touch up or cancel restores it and notifies
 * the click callback. setZoom formats the factor as a whole percent and redraws.
 */
package widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import app.editor.actions.FileUtils;

import cydetec.waeditor.wamaker.controls.widgets.ZoomButton;

public final class ZoomIndicatorView extends View {
  /**
   * Alpha values out of 255 for the rectangle fill; the pressed value of 170 is about 67% opacity.
   */
  private static final int zoomIndicatorAlphaNormal = 255;
  private static final int zoomIndicatorAlphaPressed = 170;
  public final float cornerRadius =
          FileUtils.dpToPx(5);

  public String zoomValue = "100%";
  public RectF zoomRect, textRect;

  public final Rect textBounds = new Rect();
  public boolean pressedState = false;
  public final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final ZoomButton widget;

  public final View.OnClickListener callback;

  public ZoomIndicatorView(ZoomButton zoomButton, Context context, View.OnClickListener clickReceiver) {
    super(context);
    widget = zoomButton;
    rectPaint.setColor(Color.parseColor("#1F1F1F"));

    textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
            12, Resources.getSystem().getDisplayMetrics()));
    textPaint.setColor(Color.WHITE);

    callback = clickReceiver;
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // The rectangle starts 20 dp from the left edge, leaving that strip unpainted, and the text
    // area spans from 38 dp to the right edge. For example, with w of 200 px and density 2, the
    // rectangle spans 40 to 200 and the text centers at 138.
    zoomRect = new RectF(
            FileUtils.dpToPx(20), 0, w, h);
    textRect = new RectF(
            FileUtils.dpToPx(38), 0, zoomRect.right, h);

  }

  @Override
  public final void onDraw(Canvas c) {
    super.onDraw(c);

    if(zoomRect != null){

      Paint zoomPaint = rectPaint;
      zoomPaint.setAlpha(this.pressedState ? zoomIndicatorAlphaPressed :
              zoomIndicatorAlphaNormal);

      RectF zoomRect = this.zoomRect;
      float zoomRadius = this.cornerRadius;
      c.drawRoundRect(zoomRect,zoomRadius,zoomRadius,zoomPaint);

      Paint textPaint = this.textPaint;
      String text = this.zoomValue;

      int length = text.length();
      Rect bgBounds = this.textBounds;
      textPaint.getTextBounds(text,0,length,bgBounds);

      // Text bounds are relative to the baseline origin, so subtracting their center from the text
      // rect's center places the glyphs' visual middle at that center on both axes.
      float cx = textRect.centerX() - bgBounds.centerX();
      float cy = textRect.centerY() - bgBounds.centerY();
      c.drawText(this.zoomValue, cx,cy, textPaint);
    }


  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Keeps the measured height and replaces the width with the button size.
    setMeasuredDimension(widget.buttonSize,getMeasuredHeight());
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    boolean result = true;
    // Returns true for every event, so the view receives the rest of the gesture after the down
    // event.
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        pressedState = true;

        invalidate();
        return result;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        pressedState = false;
        invalidate();

        callback.onClick(this);
        return result;
    }
    return result;
  }

  public void setZoom(float zoomVal) {
    StringBuilder sb = new StringBuilder();

    // The cast truncates, so 1.256 shows 125% and 0.999 shows 99%.
    sb.append((int) (zoomVal * 100.0f));
    sb.append('%');
    zoomValue = sb.toString();
    invalidate();
  }
}
