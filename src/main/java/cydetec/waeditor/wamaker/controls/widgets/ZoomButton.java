/*
 * A frame that holds a zoom toggle button on top of a zoom indicator panel. Each click flips
 * zoomOn through setZoomOn, which acts only when the state really changes. When zoom turns on, the
 * button slides to the frame's left edge and the panel fades in; when it turns off, the button
 * returns to centre and the panel fades and shrinks out. Tapping the panel asks the attached
 * zoomWidget, if one is set, to reset its zoom. zoomListener and zoomWidget are both assigned from
 * outside and may be null.
 */
package cydetec.waeditor.wamaker.controls.widgets;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import digitalclock.wallplive.dispaod.R;

import androidx.appcompat.content.res.AppCompatResources;

import app.editor.actions.FileUtils;

import cydetec.waeditor.wamaker.ZoomWidget;

import widgets.ZoomListener;
import widgets.ZoomIndicatorView;
import animators.RatingAnimatorListener;

public class ZoomButton extends FrameLayout implements View.OnClickListener {
  public boolean zoomOn = false;
  public final int buttonSize;
  public final ImageButton button;
  public final ZoomIndicatorView zoomPanel;
  public ZoomListener zoomListener;
  public ZoomWidget zoomWidget;

  public ZoomButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.buttonSize = (int) FileUtils.dpToPx(76);
    this.button = new ImageButton(getContext());
    this.button.setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.top_bar_button1));

    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) FileUtils.dpToPx(38), (int) FileUtils.dpToPx(38));
    params.gravity = Gravity.CENTER;
    this.button.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.action_zoom));
    ((BitmapDrawable) this.button.getDrawable()).setAntiAlias(true);

    this.zoomPanel = new ZoomIndicatorView(this, getContext(), v -> {
      // A tap on the zoom badge resets the zoom.
      if (this.zoomWidget != null) {
        this.zoomWidget.resetZoom(true);
      }
    });

    FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(-1, (int) FileUtils.dpToPx(30));
    panelParams.gravity = Gravity.CENTER;

    // The panel starts hidden and appears only once zoom is switched on.
    this.zoomPanel.setVisibility(View.GONE);

    this.button.setOnClickListener(this);

    // The panel is added first so the button is drawn above it.
    addView(this.zoomPanel, panelParams);
    addView(this.button, params);
  }

  public void setZoomOn(boolean on) {
    boolean oldZoomOn = this.zoomOn;
    this.zoomOn = on;
    // Calling again with the same state does nothing, so the listener never gets a repeated
    // notification.
    if (oldZoomOn != on) {
      this.button.setSelected(on);
      ZoomListener listener = this.zoomListener;
      if (listener != null) {
        // Pass the new state on to the zoom widget, which keeps its own button in sync
        listener.onZoomModeChanged(this.zoomOn);
      }
      if (this.zoomOn) {
        this.button.animate().x(0.0f).setDuration(100).start();
        this.zoomPanel.setAlpha(0.0f);
        this.zoomPanel.setVisibility(View.VISIBLE);
        this.zoomPanel.animate().alpha(1.0f).scaleX(1.0f).setDuration(150L).setListener(null).start();
        // Returning here skips the collapse animation below.
        return;
      }
      // Centres the button horizontally: for a 200 px frame and a 40 px button, x = 100 - 20 = 80.
      this.button.animate().x(((float) getWidth()) / 2.0f  - ((float) this.button.getWidth() / 2.0f)).setDuration(100).start();
      // The panel fades to transparent while shrinking to 60% of its width; unlike the show path,
      // this animation carries a listener.
      this.zoomPanel.animate().alpha(0.0f).scaleX(0.6f).setDuration(150L).setListener(new RatingAnimatorListener(this, 3)).start();
    }
  }

  public void setZoomListener(ZoomListener zoomObserver) {
    this.zoomListener = zoomObserver;
  }

  public void onClick(View v) {
    setZoomOn(!this.zoomOn);
  }
}
