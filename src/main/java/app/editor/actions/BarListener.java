package app.editor.actions;

/**
 * Listener of a slider bar.
 */
public interface BarListener {
}
