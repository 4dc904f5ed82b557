package textoverlay;

/**
 * The canvas that holds text layers and gets their touches.
 */
public interface LayerHost {
}
