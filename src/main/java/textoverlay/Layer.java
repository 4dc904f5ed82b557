package textoverlay;

/**
 * A row of the layers panel, told when its text layer changes.
 */
public interface Layer {
}
