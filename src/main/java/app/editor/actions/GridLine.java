package app.editor.actions;

/**
 * One guide line of a ControlsView, at a fraction of the area.
 */
public class GridLine {
}
