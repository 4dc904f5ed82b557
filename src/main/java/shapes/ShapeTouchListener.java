package shapes;

/**
 * The canvas that holds shape layers and gets their touches.
 */
public interface ShapeTouchListener {
}
