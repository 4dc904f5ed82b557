package app.editor.actions;

import widgets.ZoomListener;

/**
 * An overlay tool of the canvas; it is told when the canvas zoom changes.
 */
public interface ToolListener extends ZoomListener {
}
