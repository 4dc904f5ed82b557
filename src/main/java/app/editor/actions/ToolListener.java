package app.editor.actions;

/**
 * Listener of an overlay tool.
 */
public interface ToolListener {
}
