package app.editor.actions;

/**
 * Host of a ControlsView.
 */
public interface ControlsListener {
}
