package cydetec.waeditor.wamaker;

/**
 * Pinch and pan zoom container of the editor canvas.
 */
public class ZoomWidget extends android.widget.FrameLayout {
}
