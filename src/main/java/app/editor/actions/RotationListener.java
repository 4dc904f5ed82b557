package app.editor.actions;

/**
 * Told when a text layer is rotated by touch.
 */
public interface RotationListener {
}
