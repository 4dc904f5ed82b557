package app.editor.actions;

/**
 * Told when the canvas selection changes.
 */
public interface SelectionListener {
}
