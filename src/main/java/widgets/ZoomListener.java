package widgets;

/**
 * Told when the zoom of a ZoomWidget changes.
 */
public interface ZoomListener {
}
