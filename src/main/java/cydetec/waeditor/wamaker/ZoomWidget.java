/*
 * A FrameLayout that scales and moves its child through the View scale and translation properties,
 * with no new layout pass. Touch routing depends on the mode: in zoom mode, a second finger makes
 * this view intercept the gesture and feed it to a ScaleGestureDetector, whose callbacks call
 * setZoom. Every zoom change goes through notifyZoom, which updates the ZoomButton's panel, tells
 * the registered listeners and redraws.
 */
package cydetec.waeditor.wamaker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import cydetec.waeditor.wamaker.controls.widgets.ZoomButton;
import widgets.ZoomListener;

/**
 * Pinch and pan zoom container. In zoom mode (switched by its ZoomButton) two fingers scale and
 * move the child view between 1x and 5x; out of zoom mode touches go to the child as usual.
 */
public class ZoomWidget extends FrameLayout implements ZoomListener {
    public static final float MAX_ZOOM = 5.0f;
    public View child;
    public boolean inZoomMode = false;
    public ZoomButton zoomButton;
    /**
     * Every listener added here is told of each factor change, resets included.
     */
    public final ArrayList<ZoomListener> zoomListeners = new ArrayList<>();
    /**
     * Stays within 1 and MAX_ZOOM, because every change goes through setZoom's clamp or resetZoom.
     */
    private float zoomFactor = 1.0f;
    /**
     * Last focus point of the pinch, so each scale step pans by how far the midpoint between the
     * fingers moved.
     */
    private float lastFocusX;
    private float lastFocusY;
    private final ScaleGestureDetector scaleDetector;

    public ZoomWidget(Context context) {
        this(context, null);
    }

    public ZoomWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Seeds the focus point so that the first onScale step has zero pan.
                lastFocusX = detector.getFocusX();
                lastFocusY = detector.getFocusY();
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scale factors multiply: 2x followed by a 1.5 step asks for 3x, while 4x followed
                // by the same step asks for 6x and is clamped to 5x.
                setZoom(zoomFactor * detector.getScaleFactor(),
                        detector.getFocusX() - lastFocusX, detector.getFocusY() - lastFocusY);
                lastFocusX = detector.getFocusX();
                lastFocusY = detector.getFocusY();
                return true;
            }
        });
    }

    /** The view that is zoomed; it stays where the layout put it. */
    public void setChild(View view) {
        this.child = view;
    }

    /** The button that switches zoom mode; it shows the zoom factor. */
    public void setNotifyOnChange(ZoomButton button) {
        this.zoomButton = button;
        // Links both ways so the button can reach this widget, and shows the current factor at
        // once.
        button.zoomWidget = this;
        button.zoomPanel.setZoom(zoomFactor);
    }

    public float getZoomFactor() {
        return zoomFactor;
    }

    /** Back to 1x, centred. */
    public void resetZoom(boolean animate) {
        // The factor is set at once even when animating, so listeners see 1x before the child's
        // 200 ms animation ends.
        zoomFactor = 1.0f;
        if (child != null) {
            if (animate) {
                child.animate().scaleX(1.0f).scaleY(1.0f).translationX(0.0f).translationY(0.0f).setDuration(200).start();
            } else {
                child.setScaleX(1.0f);
                child.setScaleY(1.0f);
                child.setTranslationX(0.0f);
                child.setTranslationY(0.0f);
            }
        }
        notifyZoom();
    }

    private void setZoom(float zoom, float dx, float dy) {
        zoomFactor = Math.max(1.0f, Math.min(MAX_ZOOM, zoom));
        if (child != null) {
            child.setScaleX(zoomFactor);
            child.setScaleY(zoomFactor);
            // The child may move by at most the part that sticks out of this view.
            float maxX = Math.max(0.0f, (child.getWidth() * zoomFactor - getWidth()) / 2.0f);
            float maxY = Math.max(0.0f, (child.getHeight() * zoomFactor - getHeight()) / 2.0f);
            // Worked example: a 1000 px child in a 1000 px view at 2x gives maxX = (2000 - 1000) /
            // 2 = 500, so the translation stays within -500 to 500; at 1x maxX is 0, which
            // recentres the child.
            child.setTranslationX(Math.max(-maxX, Math.min(maxX, child.getTranslationX() + dx)));
            child.setTranslationY(Math.max(-maxY, Math.min(maxY, child.getTranslationY() + dy)));
        }
        notifyZoom();
    }

    private void notifyZoom() {
        if (zoomButton != null) {
            zoomButton.zoomPanel.setZoom(zoomFactor);
        }
        for (ZoomListener listener : zoomListeners) {
            listener.onZoomChanged(zoomFactor);
        }
        invalidate();
    }

    /** Zoom mode switched by the ZoomButton. */
    @Override
    public void onZoomModeChanged(boolean zoomOn) {
        // Only a real change updates the button and redraws, so a repeated call does nothing.
        if (inZoomMode != zoomOn) {
            inZoomMode = zoomOn;
            if (zoomButton != null) {
                zoomButton.setZoomOn(zoomOn);
            }
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // && binds before ||, so single-finger touches still reach the child in zoom mode, and
        // only a multi-finger event makes this view take the gesture.
        return inZoomMode && event.getPointerCount() > 1 || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (inZoomMode) {
            // In zoom mode every event goes to the detector and is consumed; panning comes only
            // from the pinch focus moving, not from a single finger.
            scaleDetector.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
