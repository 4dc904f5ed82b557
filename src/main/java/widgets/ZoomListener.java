/*
 * Both callbacks have empty default bodies, so an implementer overrides only the one it needs.
 */
package widgets;

/**
 * Told about a ZoomWidget: when its zoom mode is switched and when its zoom factor changes.
 */
public interface ZoomListener {
    default void onZoomModeChanged(boolean zoomOn) {
    }

    default void onZoomChanged(float zoomFactor) {
    }
}
